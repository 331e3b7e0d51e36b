/*
 * Drives a paint's shadow layer from five keyframe animations: colour, opacity, direction,
 * distance and blur radius. The constructor creates each animation, listens to it and registers it
 * with the layer. Any change marks the shadow pending and forwards the notification, and
 * applyShadow rebuilds the shadow only while pending. setAlphaCallback lets a caller override
 * opacity using a percentage.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import com.airbnb.lottie.value.LottieFrameInfo;

public class ShadowEffect implements BaseKeyframeAnimation.AnimationListener {
   public final BaseKeyframeAnimation.AnimationListener listener;
   public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
   public final BaseKeyframeAnimation<Float, Float> alphaAnimation;
   public final BaseKeyframeAnimation<Float, Float> angleAnimation;
   public final BaseKeyframeAnimation<Float, Float> distanceAnimation;
   public final BaseKeyframeAnimation<Float, Float> blurRadiusAnimation;
   /**
    * Starts true so that the first applyShadow call always sets the shadow layer.
    */
   public boolean pending = true;

   public ShadowEffect(BaseKeyframeAnimation.AnimationListener listener, BaseLayer layer, DropShadowEffect shadowProperties) {
      this.listener = listener;
      this.colorAnimation = shadowProperties.color.createAnimation();
      this.colorAnimation.listeners.add(this);
      layer.addAnimation(this.colorAnimation);
      this.alphaAnimation = shadowProperties.opacity.createAnimation();
      this.alphaAnimation.listeners.add(this);
      layer.addAnimation(this.alphaAnimation);
      this.angleAnimation = shadowProperties.direction.createAnimation();
      this.angleAnimation.listeners.add(this);
      layer.addAnimation(this.angleAnimation);
      this.distanceAnimation = shadowProperties.distance.createAnimation();
      this.distanceAnimation.listeners.add(this);
      layer.addAnimation(this.distanceAnimation);
      this.blurRadiusAnimation = shadowProperties.radius.createAnimation();
      this.blurRadiusAnimation.listeners.add(this);
      layer.addAnimation(this.blurRadiusAnimation);
   }

   @Override
   public void onValueChanged() {
      // Marks the shadow stale before forwarding, so a redraw caused by the forward recomputes it.
      this.pending = true;
      this.listener.onValueChanged();
   }

   public void applyShadow(Paint paint) {
      // Skips the work when no animation changed since the last call; the paint keeps its previous
      // shadow layer.
      if(!this.pending) {
         return;
      }

      this.pending = false;
      // The angle is given in degrees.
      double radians = this.angleAnimation.getValue().floatValue() * 0.017453292519943295;
      float distance = this.distanceAnimation.getValue().floatValue();
      // The direction is measured clockwise from straight up: dx = sin(angle) and dy =
      // -cos(angle), since cos(a + pi) = -cos(a). For example, 0 degrees with distance 10 gives dx
      // 0 and dy -10, which is above; 90 degrees gives dx 10 and dy about 0, which is to the
      // right.
      float dx = (float)Math.sin(radians) * distance;
      float dy = (float)Math.cos(radians + 3.141592653589793) * distance;
      int color = this.colorAnimation.getValue().intValue();
      // The animated opacity replaces the colour's own alpha and is rounded to an int, so values
      // outside 0..255 are not clamped here.
      int modulatedColor = Color.argb(Math.round(this.alphaAnimation.getValue().floatValue()), Color.red(color), Color.green(color), Color.blue(color));
      paint.setShadowLayer(this.blurRadiusAnimation.getValue().floatValue(), dx, dy, modulatedColor);
   }

   public void setAlphaCallback(final ValueCallback<Float> callback) {
      if (callback == null) {
         // A null callback removes any override, and the animation returns to its keyframe values.
         this.alphaAnimation.valueCallback = null;
      } else {
         BaseKeyframeAnimation<Float, Float> animation = this.alphaAnimation;
         // Scales the callback's percentage to the 0..255 alpha range.
         ValueCallback scaledCallback = new ValueCallback() {
            @Override
            public Object getValue(LottieFrameInfo frameInfo) {
               Float alpha = (Float)callback.getValue(frameInfo);
               // A null from the callback stays null. Otherwise, for example, 50 becomes 127.5,
               // which applyShadow rounds to an alpha of 128.
               return alpha == null ? null : Float.valueOf(alpha.floatValue() * 2.55F);
            }
         };
         animation.valueCallback = scaledCallback;
      }
   }
}
