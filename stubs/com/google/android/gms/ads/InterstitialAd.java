package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial ad (the ad service is not rebuilt). No ad server is
 * reached, so it never loads; each call writes one line to the log.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("AdMob", "interstitial ad unit " + adUnitId);
    }

    // Never loaded
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "interstitial load");
    }

    public void show() {
        // Only logs; AdMob's shows a loaded ad.
        Log.i("AdMob", "interstitial show");
    }
}
