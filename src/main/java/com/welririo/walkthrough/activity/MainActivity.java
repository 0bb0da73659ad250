/*
 * Downloads a JSON post list with Volley and splits each item's HTML content into its first image
 * source and its plain text. It hands the resulting DataBlog list to a DataAdapter only after the
 * whole response is parsed. A failed request shows a toast and leaves the list without an adapter.
 * An interstitial ad is loaded in onCreate, and loadInterstitial shows it, then loads the next
 * one.
 */
package com.welririo.walkthrough.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welririo.walkthrough.R;
import com.welririo.walkthrough.adapter.DataAdapter;
import com.welririo.walkthrough.bloggerapi.BloggerApi;
import com.welririo.walkthrough.data.DataBlog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists the posts that BloggerApi.ServerApi returns; DataAdapter opens the one tapped.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Captures the value of a double-quoted src attribute inside an img tag; for <img alt="x"
     * src="a.png"/> group 1 is a.png. A tag whose src is single-quoted or unquoted does not match.
     */
    private static final Pattern IMG = Pattern.compile("<img[^>]*?src=\"([^\"]*)\"[^>]*>");
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Volley runs the request off the main thread and calls back one of the two listeners on
        // it, so onResponse can set the adapter directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, BloggerApi.ServerApi, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        List<DataBlog> posts = new ArrayList<>();
                        // A missing or non-array items field gives null, which the loop condition
                        // turns into an empty list rather than an exception.
                        JSONArray items = response.optJSONArray("items");
                        for (int i = 0; items != null && i < items.length(); i++) {
                            JSONObject item = items.optJSONObject(i);
                            // The first <img> gives the image, the rest of the content the text.
                            Matcher img = IMG.matcher(item.optString("content"));
                            String gambar = img.find() ? img.group(1) : null;
                            // find() has already moved past the first match, but replaceAll starts
                            // again from the beginning and strips every img tag. For <img
                            // src="w.png"><p>Find the three keys.</p> this gives gambar w.png and
                            // des "Find the three keys."; with no img, gambar stays null.
                            String des = HtmlCompat.fromHtml(img.replaceAll(""),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
                            posts.add(new DataBlog(item.optString("title"), gambar, des));
                        }
                        recyclerView.setAdapter(new DataAdapter(MainActivity.this, posts));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "Could not load the posts", Toast.LENGTH_SHORT).show();
                    }
                });
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Shows the ad loaded earlier, then loads another, so a later call has one ready.
     */
    public void loadInterstitial() {
        interstitialAd.show();
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
