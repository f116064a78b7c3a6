package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for StartApp's SDK setup (the ad service is not rebuilt): it only logs the call.
 */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "init " + appId);
    }
}
