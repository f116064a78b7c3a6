package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for StartApp's ads (the ad service is not rebuilt): each call writes one line to
 * the log and shows nothing.
 */
public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartApp", "showAd");
    }

    public static void onBackPressed(Context context) {
        Log.i("StartApp", "onBackPressed");
    }

    public static void disableSplash() {
        Log.i("StartApp", "disableSplash");
    }
}
