/*
 * Holds the fixed parameters a colour appearance model needs, and builds DEFAULT once at class
 * load from ColorMath's white point, its rgbToXyz matrix and the luminance of L* 50; the
 * constructor only stores what createDefault derives.
 */
package unnamed;

// CAM16 viewing conditions for a mid-grey background
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = createDefault();
    public final float aw;
    public final float discountingFactor;
    public final float fl;
    public final float flRoot;
    public final float n;
    public final float nbb;
    public final float ncb;
    public final float baseExponent;
    public final float[] rgbMultipliers;
    public final float surround;

    public ViewingConditions(float n, float aw, float nbb, float ncb, float surround, float discountingFactor, float[] rgbMultipliers, float fl, float flRoot, float baseExponent) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.discountingFactor = discountingFactor;
        this.rgbMultipliers = rgbMultipliers;
        this.fl = fl;
        this.flRoot = flRoot;
        this.baseExponent = baseExponent;
    }

    private static ViewingConditions createDefault() {
        float[] whitePoint = ColorMath.whitePoint;
        float adaptingLuminance = (float) (ColorMath.yFromLstar(50.0f) * 63.66197723675813d / 100.0d);

        float[][] M_CAM16_RGB = ColorMath.rgbToXyz;
        float rX = whitePoint[0] * M_CAM16_RGB[0][0] + whitePoint[1] * M_CAM16_RGB[0][1] + whitePoint[2] * M_CAM16_RGB[0][2];
        float gX = whitePoint[0] * M_CAM16_RGB[1][0] + whitePoint[1] * M_CAM16_RGB[1][1] + whitePoint[2] * M_CAM16_RGB[1][2];
        float bX = whitePoint[0] * M_CAM16_RGB[2][0] + whitePoint[1] * M_CAM16_RGB[2][1] + whitePoint[2] * M_CAM16_RGB[2][2];
        // The condition compares two constants and is always true, so surround is always 0.69.
        float degenerateCase = 1.0f >= 0.9d ? 0.69f : 0.655f;
        // For any non-negative adaptingLuminance the exponential is at most about 0.63, so d stays
        // at or above about 0.82, and the clamp only matters for other inputs.
        float d = (1.0f - (0.2777778f * ((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)))) * 1.0f;

        double clampedD = d;
        if (clampedD > 1.0d) {
            d = 1.0f;
        } else if (clampedD < 0.0d) {
            d = 0.0f;
        }

        // Each channel blends full adaptation toward 100 with none by d; for example, with d 0.8
        // and rX 95 the first factor is 100/95*0.8+0.2 ≈ 1.042.
        float[] rgbD = {(100.0f / rX) * d + 1.0f - d, (100.0f / gX) * d + 1.0f - d, (100.0f / bX) * d + 1.0f - d};
        // For example, adaptingLuminance 11.7 gives k = 1/59.5 ≈ 0.0168, so k4 is tiny and fl ≈
        // 0.1*cbrt(58.5) ≈ 0.388.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * ((float) Math.cbrt(5.0d * adaptingLuminance)));
        float n = ColorMath.yFromLstar(50.0f) / whitePoint[1];
        float z = 1.48f + ((float) Math.sqrt(n));
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));

        float[] rgbAFactors = {(float) Math.pow((rgbD[0] * fl * rX) / 100.0d, 0.42d), (float) Math.pow((rgbD[1] * fl * gX) / 100.0d, 0.42d), (float) Math.pow((rgbD[2] * fl * bX) / 100.0d, 0.42d)};
        float[] rgbA = {(400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f), (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f), (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)};
        // aw weights the adapted responses as 2R + G + 0.05B times nbb; nbb also fills ncb,
        // discountingFactor gets 1.0 rather than d, and flRoot is fl to the power 0.25.
        return new ViewingConditions(n, ((rgbA[2] * 0.05f) + ((rgbA[0] * 2.0f) + rgbA[1])) * nbb, nbb, nbb, degenerateCase, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }
}
