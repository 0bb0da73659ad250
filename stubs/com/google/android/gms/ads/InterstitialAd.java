/* Stand-in for Google Mobile Ads (not served, not rebuilt). */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Empty here; Google's shows the ad.
     */
    public void show() {
    }
}
