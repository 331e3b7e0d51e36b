/*
 * Holds integer attribute ids under readable names for lookup elsewhere. Most are compile-time
 * constants. The values are fixed in code and are not computed.
 */
package unnamed;

public final class AttrIds {
    public static final int alpha;
    public static final int font = 2130969088;
    public static final int fontProviderAuthority = 2130969090;
    public static final int fontProviderCerts = 2130969091;
    public static final int fontProviderFetchStrategy = 2130969092;
    public static final int fontProviderFetchTimeout = 2130969093;
    public static final int fontProviderPackage = 2130969094;
    public static final int fontProviderQuery = 2130969095;
    public static final int fontProviderSystemFontFamily = 2130969096;
    public static final int fontStyle = 2130969097;
    public static final int fontVariationSettings = 2130969098;
    public static final int fontWeight = 2130969099;
    /**
     * Like alpha and nestedScrollViewStyle, this is assigned in the static block rather than
     * inline, so it is not a compile-time constant and other classes read it at run time instead
     * of copying its value.
     */
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130969524;
    public static final int shortcutMatchRequired = 2130969606;
    public static final int ttcIndex = 2130969866;

    static {
        alpha = 2130968639;
        lStar = 2130969202;
        nestedScrollViewStyle = 2130969446;
    }
}
