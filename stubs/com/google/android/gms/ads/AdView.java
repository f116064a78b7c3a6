package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for AdMob's banner view (the ad service is not rebuilt): an empty view that logs
 * each call.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        Log.i("AdMob", "banner size set");
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("AdMob", "banner ad unit " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        // Only logs; AdMob's sends an ad request.
        Log.i("AdMob", "banner load");
    }
}
