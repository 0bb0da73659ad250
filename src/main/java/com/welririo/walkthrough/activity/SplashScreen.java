/*
 * Shows a full-screen splash layout for three seconds, then opens MenuActivity and finishes
 * itself. The countdown is created in onCreate, started in onStart and cancelled in onStop, so it
 * runs only while the screen is visible.
 */
package com.welririo.walkthrough.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.welririo.walkthrough.R;

import maes.tech.intentanim.CustomIntent;

public class SplashScreen extends AppCompatActivity {
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_screen);

        // Counts down 3000 ms with 1000 ms ticks. onTick does nothing, so only onFinish matters.
        timer = new CountDownTimer(3000,1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                Intent i = new Intent(getBaseContext(), MenuActivity.class);
                startActivity(i);
                // Finishing the splash removes it from the back stack, so back from the menu does
                // not return here.
                finish();
                CustomIntent.customType(SplashScreen.this,"fadein-to-fadeout");
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // start() restarts the full 3000 ms, so a user who leaves and returns waits the whole
        // three seconds again.
        timer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling in onStop keeps the timer from opening the menu while the app is in the
        // background.
        timer.cancel();
    }
}
