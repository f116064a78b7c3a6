package b.b.b.b.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial ad (the ad service is not rebuilt). No ad server is
 * reached, so it never loads; each call writes one line to the log.
 */
public class h {
    public final Loader a_5 = new Loader();

    public h(Context context) {
    }

    // Sets the ad unit id
    public void a(String adUnitId) {
        Log.i("AdMob", "interstitial ad unit " + adUnitId);
    }

    // Whether an ad is loaded: never
    public boolean a() {
        return false;
    }

    public static class Loader {
        // Loads an ad for the request
        public void a(d request) {
            Log.i("AdMob", "interstitial load");
        }

        // Shows the loaded ad
        public void c() {
            Log.i("AdMob", "interstitial show");
        }
    }
}
