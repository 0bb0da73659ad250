/*
 * Shows one post's detail screen from three intent extras: the title goes into a collapsing
 * toolbar, the description into a text view, and an image URL is loaded with Glide. The screen
 * also initializes Mobile Ads and loads a banner, and it plays a fade transition when the user
 * goes back.
 */
package com.welririo.walkthrough.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welririo.walkthrough.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import maes.tech.intentanim.CustomIntent;

public class DetailActivity extends AppCompatActivity {
    ImageView im;
    TextView des;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Toolbar toolbar = findViewById(R.id.toolbar_detail);
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout ctl=findViewById(R.id.aa);
        // The "judul", "des" and "gambar" extras use the same keys that DataAdapter puts into the
        // launching intent, so renaming a key on one side breaks it on the other.
        ctl.setTitle(getIntent().getStringExtra("judul"));
        ctl.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.white));
        ctl.setExpandedTitleColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The completion listener is empty and loadAd below does not wait for it, so the banner
        // request goes out right after initialization starts.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        im=findViewById(R.id.imgDetail);
        des=findViewById(R.id.tvKetDetail);
        des.setText(getIntent().getStringExtra("des"));
        // Glide fetches the URL asynchronously and binds the result to im, so the image can appear
        // after the rest of the screen. It is tied to the application context rather than the
        // activity.
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("gambar")).into(im);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super.onBackPressed() has started finishing this
        // activity, so it animates the return to the previous screen.
        CustomIntent.customType(DetailActivity.this,"fadein-to-fadeout");
    }
}
