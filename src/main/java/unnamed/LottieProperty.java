/*
 * Constant key objects compared by reference, so each value matters only as a distinct instance.
 * Several Floats are aliases of others and therefore match the same key. The mutable constants,
 * such as the points and the scale, are single instances shared by every caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * The keys of the animation properties a value callback can be set for (Lottie's LottieProperty);
 * TransformAnimation matches them by identity (==).
 */
public interface LottieProperty  {
    /**
     * Boxing 1 to 5 uses Integer's cached instances, so these also equal, under ==, any other
     * Integer boxed from the same value elsewhere.
     */
    Integer FLAG_ONE = 1;
    Integer FLAG_TWO = 2;
    Integer TRANSFORM_OPACITY = 3;
    Integer FLAG_FOUR = 4;
    Integer FLAG_FIVE = 5;

    /**
     * Float boxing is not cached, so each of these is its own object; an equal Float created
     * elsewhere does not match it under ==.
     */
    Float TRANSFORM_POSITION_X = 15f;
    Float TRANSFORM_POSITION_Y = 16f;
    Float SIZE_17 = 17f;
    Float ZERO_FLOAT = 0f;
    Float TRANSFORM_ROTATION = 1f;
    /**
     * The alias refers to the same Float instance, so == holds between them.
     */
    Float TRANSFORM_SKEW = ZERO_FLOAT;
    Float TRANSFORM_SKEW_ANGLE = TRANSFORM_SKEW;
    Float FLOAT_2 = 2f;
    Float FLOAT_3 = 3f;
    Float FLOAT_4 = 4f;
    Float FLOAT_5 = 5f;
    Float FLOAT_6 = 6f;
    Float FLOAT_7 = 7f;
    Float FLOAT_8 = 8f;
    Float FLOAT_9 = 9f;
    Float FLOAT_10 = 10f;
    Float TRANSFORM_START_OPACITY = 11f;
    Float FLOAT_12 = 12f;
    /**
     * 12.1f is a different instance from FLOAT_12, so the two never match each other.
     */
    Float TRANSFORM_END_OPACITY = 12.1f;
    Float FLOAT_13 = 13f;
    Float FLOAT_14 = 14f;
    /**
     * The aliases reuse the instances they name, so SIZE_15_ALIAS == TRANSFORM_POSITION_X holds.
     */
    Float SIZE_15_ALIAS = TRANSFORM_POSITION_X;
    Float SIZE_16_ALIAS = TRANSFORM_POSITION_Y;
    Float SIZE_17_ALIAS = SIZE_17;
    Float FLOAT_18 = 18f;

    /**
     * Interface fields are static and final and are set up when the interface is first
     * initialized, so the objects below are created then.
     */
    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * A single 1x1 ALPHA_8 bitmap, allocated once per process.
     */
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    ColorFilter defaultColorFilter = new ColorFilter();
    /**
     * Set by the interface's static method below while the fields are initialized.
     */
    CharSequence DYNAMIC_TEXT = createDynamicText();
    /**
     * Each key object is one instance shared by every user, so any caller that writes it
     * changes what others read.
     */
    PointF TRANSFORM_ANCHOR_POINT = new PointF();
    PointF TRANSFORM_POSITION = new PointF();
    PointF scratchPointC = new PointF();
    PointF scratchPointD = new PointF();
    PointF scratchPointE = new PointF();
    /**
     * A single shared ScaleXY instance.
     */
    ScaleXY TRANSFORM_SCALE = new ScaleXY();

    static CharSequence createDynamicText()
    {

        return "dynamic_text";
    }
}
