/*
 * Acts as the app's main menu: one handler opens MainActivity, another shows a scrollable privacy
 * policy dialog, and the back key asks for confirmation before closing. The handlers take a View,
 * which is the signature that layout onClick attributes require. The menu holds no state of its
 * own, and each dialog is built fresh on every call.
 */
package com.welririo.walkthrough.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welririo.walkthrough.R;

import maes.tech.intentanim.CustomIntent;

public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    /**
     * Opens MainActivity on top of the menu without finishing the menu, so pressing back from
     * MainActivity returns here.
     */
    public void mp3(View view) {
        Intent i= new Intent(getBaseContext(), MainActivity.class);
        startActivity(i);
        // CustomIntent sets the animation for the transition that startActivity just began, so it
        // must run after that call.
        CustomIntent.customType(MenuActivity.this,"fadein-to-fadeout");
    }

    /**
     * Builds and shows the privacy policy as a plain AlertDialog message. Once shown, the message
     * TextView is made scrollable because the text is longer than the dialog can show.
     */
    public void pp(View view) {
        // show() returns the dialog it created, and that instance is needed below to find the
        // message view.
        AlertDialog alertDialog= new AlertDialog.Builder(this)
                .setTitle("Privacy policy")
                .setMessage("Privacy policy\nPrivacy Policy for These Applications\n" +
                        "Currently the content provided by this Application is free. The policies that must be obeyed as well as how we use the data contained in the application are as follows: Information We Collect, Information Security, Display Advertising.\n" +
                        "Information We Collect\n" +
                        "The list of information that we collect is in the form of \"INTERNET NETWORK STATUS INFORMATION\", \"WIFI STATUS INFORMATION\", \"USER LOCATION INFORMATION\", \"DATA WRITING OF HANDPHONE STORAGE DEVICES\". The third information we collect for the purpose of advertising.\n" +
                        "\n" +
                        "Appearance of advertisements requires checking the internet connection either through Non-Wi-Fi networks or via Wi-Fi. We also collect user location information data with the aim of advertising targets that are relevant to the user country of our application. As for writing data, we do it if needed, for example to save the results of screenshoot in some applications that do require these features. We also store general data such as the most values, the last value, audio settings or other settings in the game or application.\n" +
                        "Some of our applications may collect user data in the form of name, email, image url, Google Plus profile via Google Plus API or similar APIs for the purpose of our user maintenance and we send the latest product information, the latest news and other information related to this application. . As for every user who uses our application, they automatically agree with this policy. We will continue to maintain the confidentiality of this information and we will not share it with third parties.\n" +
                        "\n" +
                        "    Information Security\n" +
                        "Regarding information security, we only use internet network status to capture ad images. And it was emphasized that the retrieval of this status should not interfere with any privacy data held by the user.\n" +
                        "Regarding the user's location information, we only collect it for the purpose of adjusting advertisements to suit the user state of our application or game. We do not provide this information to anyone except to the AdNetwork that we work with. Henceforth the use by the AdNetwork is beyond our responsibility.\n" +
                        "Writing data on the device, we also guarantee that we do not write data that is not related to applications or games. We use this feature to record permanently and the things that are supposed to be recorded can be read again when the application is closed and reopened.\n" +
                        "\n" +
                        "Display Ad\n" +
                        "Our products if in the form of applications or games that are free, then users must be prepared to see advertisements in our products. As for the ads that we show, we have adjusted the categories for children or according to our application targets. But we still cannot fully control, because the ad content selection remains entirely on the part of AdNetwork.\n" +
                        "We continue to try our best to deal with it so that the ads remain in accordance with the target user. The advertisement is not intended to interfere. But advertising is a form of responsibility that must be accepted by users because they have used our application or game for free (not paid).")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    // The positive button only dismisses the dialog; no choice is recorded.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.f)
                .show();
        // The message view exists only once show() has built the dialog, so this lookup must stay
        // after show(). It relies on android.R.id.message being a TextView.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        // The Scroller, the vertical scrollbar and the ScrollingMovementMethod together let the
        // long message scroll inside its own TextView. Without the movement method, the text would
        // not respond to drag gestures.
        textView.setScroller(new Scroller(this));
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation dialog, so super.onBackPressed()
        // is never called and only the Ok button closes the menu.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // and the user must pick a button.
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to exit this application?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // finish() closes only this activity; any other activities left in the task stay.
                MenuActivity.this.finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Cancel just closes the dialog and leaves the menu running.
                dialog.cancel();
            }
        });

        builder.create().show();
    }

}
