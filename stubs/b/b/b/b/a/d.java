package b.b.b.b.a;

/**
 * Stand-in for AdMob's ad request (the ad service is not rebuilt): it carries nothing.
 */
public class d {
    // The request as handed to an interstitial's loader
    public final d a = this;

    // Builder
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
