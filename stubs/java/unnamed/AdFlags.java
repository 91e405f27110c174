// Stand-in for a Google Mobile Ads internal type (not served): flag keys, used by unnamed/AdSessionHolder.java.
package unnamed;

public final class AdFlags {
    public static final Object OMID_REGISTER_OVERLAYS = new Object();
    public static final Object OMID_USE_VIDEO_HANDLER = new Object();
}
