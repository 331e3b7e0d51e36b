package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * Interface fields are implicitly public, static and final, and are created once when the
 * interface is initialized.
 */
public interface Defaults  {
    Integer FLAG_ONE = 1;
    Integer FLAG_TWO = 2;
    Integer FLAG_THREE = 3;
    Integer FLAG_FOUR = 4;
    Integer FLAG_FIVE = 5;

    Float SIZE_15 = 15f;
    Float SIZE_16 = 16f;
    Float SIZE_17 = 17f;
    Float ZERO_FLOAT = 0f;
    Float ONE_FLOAT = 1f;
    /**
     * The alias refers to the same Float instance, so == holds between them.
     */
    Float ZERO_FLOAT_ALIAS = ZERO_FLOAT;
    Float ZERO_FLOAT_ALIAS_2 = ZERO_FLOAT_ALIAS;
    Float FLOAT_2 = 2f;
    Float FLOAT_3 = 3f;
    Float FLOAT_4 = 4f;
    Float FLOAT_5 = 5f;
    Float FLOAT_6 = 6f;
    Float FLOAT_7 = 7f;
    Float FLOAT_8 = 8f;
    Float FLOAT_9 = 9f;
    Float FLOAT_10 = 10f;
    Float FLOAT_11 = 11f;
    Float FLOAT_12 = 12f;
    Float FLOAT_12_1 = 12.1f;
    Float FLOAT_13 = 13f;
    Float FLOAT_14 = 14f;
    Float SIZE_15_ALIAS = SIZE_15;
    Float SIZE_16_ALIAS = SIZE_16;
    Float SIZE_17_ALIAS = SIZE_17;
    Float FLOAT_18 = 18f;

    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    ColorFilter defaultColorFilter = new ColorFilter();
    CharSequence DYNAMIC_TEXT = createDynamicText();
    /**
     * Each scratch object is one instance shared by every user, so any caller that writes it
     * changes what others read.
     */
    PointF scratchPointA = new PointF();
    PointF scratchPointB = new PointF();
    PointF scratchPointC = new PointF();
    PointF scratchPointD = new PointF();
    PointF scratchPointE = new PointF();
    ScaleXY scratchKeyframe = new ScaleXY();

    static CharSequence createDynamicText()
    {

        return "dynamic_text";
    }
}
