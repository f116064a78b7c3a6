package b.b.b.b.a;

/**
 * Stand-in for AdMob's banner size (the ad service is not rebuilt).
 */
public class e {
    public static final e g = new e();
}
