/*
 * Draws the ShapedDrawable's shape with a rectangular hole left blank. setHoleRect stores the
 * rectangle and requests a redraw only when it changes. drawShape clips that rectangle out before
 * handing drawing to the superclass, and an empty rectangle draws the shape whole.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

public class HoleDrawable extends ShapedDrawable {

    public final Paint holePaint;
    public final RectF holeRect;

    public HoleDrawable (){
        this(null);
    }
    public HoleDrawable(ShapedDrawableState constantState) {
        super(constantState != null ? constantState : new ShapedDrawableState());

        this.holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.holePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.holePaint.setColor(Color.WHITE);
        // Remove the content under the hole bounds
        this.holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        this.holeRect = new RectF();
    }

    public void setHoleRect(float left, float top, float right, float bottom) {
        // Exact float equality skips invalidateSelf when the same rectangle is set again.
        if (left == this.holeRect.left &&
                top == this.holeRect.top &&
                right == this.holeRect.right &&
                bottom == this.holeRect.bottom) {
            return;
        }
        this.holeRect.set(left, top, right, bottom);
        invalidateSelf();
    }

    @Override
    public void drawShape(Canvas canvas) {
        // RectF.isEmpty is true when left >= right or top >= bottom, as in the initial 0,0,0,0, so
        // no clip is applied.
        if (this.holeRect.isEmpty()) {
            super.drawShape(canvas);
        } else {
            canvas.save();
            // clipOutRect exists from API 26; older versions get the same region through clipRect
            // with DIFFERENCE, and save/restore keeps the clip from affecting later drawing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(this.holeRect);
            } else {
                canvas.clipRect(this.holeRect, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }
}
