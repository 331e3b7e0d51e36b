package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Turns animated shadow properties into a Paint shadow layer. The Paint is rebuilt only after one
 * of the five animations reports a change.
 */
public class ShadowEffect implements o90.b {
   public final o90.b listener;
   public final o90<Integer, Integer> colorAnimation;
   public final o90<Float, Float> alphaAnimation;
   public final o90<Float, Float> angleAnimation;
   public final o90<Float, Float> distanceAnimation;
   public final o90<Float, Float> blurRadiusAnimation;
   /**
    * Starts true so the first applyShadow call always sets the layer.
    */
   public boolean pending = true;

   /**
    * Each animation gets this as a change listener and is also registered with the layer, so the
    * layer drives its progress.
    */
   public ShadowEffect(o90.b listener, yb0 layer, uc0 shadowProperties) {
      this.listener = listener;
      this.colorAnimation = shadowProperties.a.a();
      this.colorAnimation.a.add(this);
      layer.f(this.colorAnimation);
      this.alphaAnimation = shadowProperties.b.a();
      this.alphaAnimation.a.add(this);
      layer.f(this.alphaAnimation);
      this.angleAnimation = shadowProperties.c.a();
      this.angleAnimation.a.add(this);
      layer.f(this.angleAnimation);
      this.distanceAnimation = shadowProperties.d.a();
      this.distanceAnimation.a.add(this);
      layer.f(this.distanceAnimation);
      this.blurRadiusAnimation = shadowProperties.e.a();
      this.blurRadiusAnimation.a.add(this);
      layer.f(this.blurRadiusAnimation);
   }

   @Override
   public void a() {
      this.pending = true;
      this.listener.a();
   }

   public void applyShadow(Paint paint) {
      // While nothing has changed the Paint is left untouched, so callers must keep reusing the
      // same Paint that was last configured.
      if(!this.pending) {
         return;
      }

      this.pending = false;
      // The angle is given in degrees.
      double radians = this.angleAnimation.e().floatValue() * 0.017453292519943295;
      float distance = this.distanceAnimation.e().floatValue();
      // At angle 90 and distance 10, dx = 10 and dy ≈ 0, which is a shadow to the right.
      float dx = (float)Math.sin(radians) * distance;
      // cos(r + π) equals -cos(r), so angle 0 with distance 10 gives dy = -10, which is a shadow
      // above.
      float dy = (float)Math.cos(radians + 3.141592653589793) * distance;
      int color = this.colorAnimation.e().intValue();
      // The alpha animation already holds 0..255. It is rounded and replaces the color's own
      // alpha.
      int modulatedColor = Color.argb(Math.round(this.alphaAnimation.e().floatValue()), Color.red(color), Color.green(color), Color.blue(color));
      paint.setShadowLayer(this.blurRadiusAnimation.e().floatValue(), dx, dy, modulatedColor);
   }

   public void setAlphaCallback(final ke0<Float> callback) {
      if (callback == null) {
         this.alphaAnimation.j(null);
      } else {
         o90<Float, Float> animation = this.alphaAnimation;
         // Scales the callback's percentage to the 0..255 alpha range.
         ke0 scaledCallback = new ke0() {
            @Override
            public Object a(je0 frameInfo) {
               Float alpha = (Float)callback.a(frameInfo);
               // For example, 50 becomes 127.5, which applyShadow rounds to 128. A null result is
               // passed through unchanged.
               return alpha == null ? null : Float.valueOf(alpha.floatValue() * 2.55F);
            }
         };
         ke0<Float> previous = animation.e;
         animation.e = scaledCallback;
      }
   }
}
