/*
 * CAM16 reference constants and the CIE L* to luminance conversion.
 */
package unnamed;

/** CAM16 constants: the D65 white point, the XYZ-to-cone matrix, and L* to relative luminance. */
public final class ColorMath {
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    public static final float[][] rgbToXyz = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    private ColorMath() {
    }

    /** Relative luminance Y (0..100) of a CIE L* lightness. */
    public static float yFromLstar(float lstar) {
        float fy = (lstar + 16f) / 116f;
        float cube = fy * fy * fy;
        // The cube is used above 216/24389, and the linear segment below it. For L* 50, fy =
        // 66/116 and the cube is about 0.184, giving Y about 18.4; for L* 0 the cube is about
        // 0.0026, so Y = 0.
        return 100f * (cube > 216f / 24389f ? cube : lstar / (24389f / 27f));
    }
}
