/*
 * Holds the keyframe animations for a shape's transform, built from RectangleShapeData: anchor
 * point, position, scale, rotation, skew, skew angle and three opacities. It composes their
 * current values into one Matrix. A caller registers the animations with a BaseLayer and a
 * listener, may replace values later through setValueCallback, and reads getMatrix or
 * getMatrixForProgress. Both methods rebuild and return the same matrix field, so a returned
 * Matrix is overwritten by the next call to either one. An absent property stays null and is
 * skipped when the matrix is built.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class TransformAnimation {
    /**
     * Reset and rebuilt on every getMatrix or getMatrixForProgress call, so a caller that keeps
     * the result across calls must copy it.
     */
    public final Matrix matrix = new Matrix();

    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;

    //////////////////////////////////
    // Used for skewing only
    //////////////////////////////////
    public Matrix rotationMatrixA;
    public Matrix skewMatrix;
    public Matrix rotationMatrixB;
    /**
     * Scratch array of the nine Matrix entries, reused in turn by all three skew matrices.
     */
    public float[] matrixValues;

    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<?, Float> endOpacity;

    public TransformAnimation(RectangleShapeData shapeData) {
        AnchorPointData anchorPointData = shapeData.anchorPoint;
        // Each property becomes an animation only when its data is present; absent data leaves the
        // field null.
        anchorPoint = anchorPointData == null ? null : anchorPointData.createAnimation();
        PointValueData<PointF, PointF> positionData = shapeData.position;
        position = positionData == null ? null : positionData.createAnimation();
        ScaleData scaleData = shapeData.scale;
        scale = scaleData == null ? null : scaleData.createAnimation();
        FloatData rotationData = shapeData.rotation;
        rotation = rotationData == null ? null : rotationData.createAnimation();
        FloatData skewData = shapeData.skew;
        // skew and skewAngle are cast to FloatKeyframeAnimation because getMatrix reads both with
        // getFloatValue.
        skew = skewData == null ? null : (FloatKeyframeAnimation) skewData.createAnimation();
        // The skew scratch matrices and the 9-value array exist only while skew is non-null; a skew
        // that setValueCallback creates later brings its own. getMatrix reads them only then.
        if (skew != null) {
            rotationMatrixA = new Matrix();
            skewMatrix = new Matrix();
            rotationMatrixB = new Matrix();
            matrixValues = new float[9];
        } else {
            rotationMatrixA = null;
            skewMatrix = null;
            rotationMatrixB = null;
            matrixValues = null;
        }
        FloatData skewAngleData = shapeData.skewAngle;
        skewAngle = skewAngleData == null ? null : (FloatKeyframeAnimation) skewAngleData.createAnimation();
        IntegerData opacityData = shapeData.opacity;
        if (opacityData != null) {
            opacity = opacityData.createAnimation();
        }
        FloatData startOpacityData = shapeData.startOpacity;
        if (startOpacityData != null) {
            startOpacity = startOpacityData.createAnimation();
        } else {
            startOpacity = null;
        }
        FloatData endOpacityData = shapeData.endOpacity;
        if (endOpacityData != null) {
            endOpacity = endOpacityData.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    public void addAnimationsToLayer(BaseLayer baseLayer) {
        // All nine fields are passed as they stand, null or not, opacities first.
        baseLayer.addAnimation(opacity);
        baseLayer.addAnimation(startOpacity);
        baseLayer.addAnimation(endOpacity);
        baseLayer.addAnimation(anchorPoint);
        baseLayer.addAnimation(position);
        baseLayer.addAnimation(scale);
        baseLayer.addAnimation(rotation);
        baseLayer.addAnimation(skew);
        baseLayer.addAnimation(skewAngle);
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        // Each non-null animation gets the same listener, and null fields are skipped.
        BaseKeyframeAnimation<Integer, Integer> opacityAnimation = opacity;
        if (opacityAnimation != null) {
            opacityAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation<?, Float> startOpacityAnimation = startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation<?, Float> endOpacityAnimation = endOpacity;
        if (endOpacityAnimation != null) {
            endOpacityAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation<PointF, PointF> anchorPointAnimation = anchorPoint;
        if (anchorPointAnimation != null) {
            anchorPointAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation<?, PointF> positionAnimation = position;
        if (positionAnimation != null) {
            positionAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = scale;
        if (scaleAnimation != null) {
            scaleAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation<Float, Float> rotationAnimation = rotation;
        if (rotationAnimation != null) {
            rotationAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation skewAnimation = skew;
        if (skewAnimation != null) {
            skewAnimation.listeners.add(animationListener);
        }
        BaseKeyframeAnimation skewAngleAnimation = skewAngle;
        if (skewAngleAnimation != null) {
            skewAngleAnimation.listeners.add(animationListener);
        }
    }

    /**
     * Property keys are matched by identity (==), so only the exact LottieProperty objects are
     * recognised; any other key returns false. A missing animation is replaced by a
     * ValueCallbackAnimation with a neutral start value: a zero point, a new ScaleXY,
     * rotation 0, or opacity 100. The separate x and y callbacks apply only when position is a
     * SplitDimensionPathKeyframeAnimation; otherwise those keys fall through to the later checks. A new
     * animation created here is not added to a layer or given listeners by this call.
     */
    public <T> boolean setValueCallback(T property, ValueCallback<T> valueCallback) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            BaseKeyframeAnimation<PointF, PointF> anchorPointAnimation = anchorPoint;
            if (anchorPointAnimation == null) {
                // The start value new PointF() is (0, 0), which getMatrix treats as no translation
                // until the callback supplies a value.
                anchorPoint = new ValueCallbackAnimation(valueCallback, new PointF());
                return true;
            }
            anchorPointAnimation.valueCallback = (ValueCallback<PointF>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            BaseKeyframeAnimation<?, PointF> positionAnimation = position;
            if (positionAnimation == null) {
                position = new ValueCallbackAnimation(valueCallback, new PointF());
                return true;
            }
            positionAnimation.valueCallback = (ValueCallback<PointF>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && position instanceof SplitDimensionPathKeyframeAnimation) {
            ((SplitDimensionPathKeyframeAnimation) position).xCallback = (ValueCallback<Float>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof SplitDimensionPathKeyframeAnimation) {
            ((SplitDimensionPathKeyframeAnimation) position).yCallback = (ValueCallback<Float>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = scale;
            if (scaleAnimation == null) {
                scale = new ValueCallbackAnimation(valueCallback, new ScaleXY());
                return true;
            }
            scaleAnimation.valueCallback = (ValueCallback<ScaleXY>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            BaseKeyframeAnimation<Float, Float> rotationAnimation = rotation;
            if (rotationAnimation == null) {
                // The start value is 0 degrees. Because this is a ValueCallbackAnimation,
                // getMatrix reads it through getValue, and it skips the rotation while the value
                // is zero.
                rotation = new ValueCallbackAnimation(valueCallback, 0.0f);
                return true;
            }
            rotationAnimation.valueCallback = (ValueCallback<Float>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            BaseKeyframeAnimation<Integer, Integer> opacityAnimation = opacity;
            if (opacityAnimation == null) {
                // 100 is the neutral integer opacity; start and end opacity below use the Float
                // value 100.
                opacity = new ValueCallbackAnimation(valueCallback, 100);
                return true;
            }
            opacityAnimation.valueCallback = (ValueCallback<Integer>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            BaseKeyframeAnimation<?, Float> startOpacityAnimation = startOpacity;
            if (startOpacityAnimation == null) {
                startOpacity = new ValueCallbackAnimation(valueCallback, Float.valueOf(100.0f));
                return true;
            }
            startOpacityAnimation.valueCallback = (ValueCallback<Float>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            BaseKeyframeAnimation<?, Float> endOpacityAnimation = endOpacity;
            if (endOpacityAnimation == null) {
                endOpacity = new ValueCallbackAnimation(valueCallback, Float.valueOf(100.0f));
                return true;
            }
            endOpacityAnimation.valueCallback = (ValueCallback<Float>) valueCallback;
            return true;
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            if (skew == null) {
                // A single keyframe at 0 gives tan(0) = 0, an identity skew until the callback
                // supplies a value. The scratch matrices are allocated together with it so that
                // getMatrix can use them.
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
                rotationMatrixA = new Matrix();
                skewMatrix = new Matrix();
                rotationMatrixB = new Matrix();
                matrixValues = new float[9];
            }
            BaseKeyframeAnimation skewAnimation = skew;
            skewAnimation.valueCallback = valueCallback;
            return true;
        } else if (property != LottieProperty.TRANSFORM_SKEW_ANGLE) {
            return false;
        } else {
            if (skewAngle == null) {
                // skewAngle needs no scratch matrices; without a skew it has no effect on
                // getMatrix.
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
            }
            BaseKeyframeAnimation skewAngleAnimation = skewAngle;
            skewAngleAnimation.valueCallback = valueCallback;
            return true;
        }
    }

    ////////////////////////////
    // Used for skewing only
    ////////////////////////////
    public final void resetSkewValues() {
        // All nine entries are zeroed so that values written for the previous matrix, such as
        // indexes 1 and 3, do not carry into the next one.
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0f;
        }
    }

    public Matrix getMatrix() {
        // Pre-operations apply to points in reverse order. A point is first shifted by minus the
        // anchor, then scaled, skewed and rotated, and finally translated by position. Example:
        // with anchor (10, 0), scale 2 and position (100, 0), the point (10, 0) becomes (0, 0),
        // stays (0, 0) after scaling, then ends at (100, 0).
        this.matrix.reset();
        BaseKeyframeAnimation<?, PointF> positionAnimation = this.position;
        if (positionAnimation != null) {
            PointF positionValue = positionAnimation.getValue();
            if (positionValue != null) {
                float x = positionValue.x;
                // A null value or a zero offset adds no translation.
                if (!(x == 0.0f && positionValue.y == 0.0f)) {
                    this.matrix.preTranslate(x, positionValue.y);
                }
            }
        }

        BaseKeyframeAnimation<Float, Float> rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            float rotationValue;
            // A callback-driven rotation is read through getValue. Any other rotation must be a
            // FloatKeyframeAnimation, or this cast throws ClassCastException.
            if (rotationAnimation instanceof ValueCallbackAnimation) {
                rotationValue = rotationAnimation.getValue().floatValue();
            } else {
                rotationValue = ((FloatKeyframeAnimation) rotationAnimation).getFloatValue();
            }
            if (rotationValue != 0.0f) {
                matrix.preRotate(rotationValue);
            }
        }

        FloatKeyframeAnimation skewAnimation = this.skew;
        if (skewAnimation != null) {
            // The skew direction is 90 minus skewAngle degrees. Without a skewAngle, cos 0 and sin
            // 1 are used, matching skewAngle 0.
            float cos = this.skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians((double) ((-this.skewAngle.getFloatValue()) + 90.0f)));
            float sin = this.skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians((double) ((-this.skewAngle.getFloatValue()) + 90.0f)));
            // Example: a skew of 45 degrees gives tan of about 1.
            float tan = (float) Math.tan(Math.toRadians((double) skewAnimation.getFloatValue()));
            resetSkewValues();
            float[] rotationValuesA = this.matrixValues;
            // Indexes follow Matrix.setValues order, so 0, 1, 3 and 4 form the top-left 2x2 block
            // and 8 is the last entry. rotationMatrixA is therefore [cos sin; -sin cos].
            rotationValuesA[0] = cos;
            rotationValuesA[1] = sin;
            float negativeSin = -sin;
            rotationValuesA[3] = negativeSin;
            rotationValuesA[4] = cos;
            rotationValuesA[8] = 1.0f;
            this.rotationMatrixA.setValues(rotationValuesA);
            resetSkewValues();
            float[] skewValues = this.matrixValues;
            skewValues[0] = 1.0f;
            // Index 3 is the entry in the y row and x column, so this shear adds tan times x to y.
            skewValues[3] = tan;
            skewValues[4] = 1.0f;
            skewValues[8] = 1.0f;
            this.skewMatrix.setValues(skewValues);
            resetSkewValues();
            float[] rotationValuesB = this.matrixValues;
            // rotationMatrixB is the transpose of rotationMatrixA, and therefore its inverse, so
            // the two rotations only set the direction of the shear.
            rotationValuesB[0] = cos;
            rotationValuesB[1] = negativeSin;
            rotationValuesB[3] = sin;
            rotationValuesB[4] = cos;
            rotationValuesB[8] = 1.0f;
            this.rotationMatrixB.setValues(rotationValuesB);
            // The result is rotationMatrixB × skewMatrix × rotationMatrixA, applied to points
            // right to left: rotate by A, shear, rotate back. skewMatrix and rotationMatrixB hold
            // these products afterwards and are rebuilt by setValues on the next call. Example:
            // skewAngle 90 makes both rotations the identity, so with skew 45 the point (1, 0)
            // maps to about (1, 1).
            this.skewMatrix.preConcat(this.rotationMatrixA);
            this.rotationMatrixB.preConcat(this.skewMatrix);
            this.matrix.preConcat(this.rotationMatrixB);
        }
        BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = this.scale;
        if (scaleAnimation != null) {
            // The scale and anchor values must be non-null here; only the identity scale (1, 1) is
            // skipped.
            ScaleXY scaleValue = scaleAnimation.getValue();
            float scaleX = scaleValue.scaleX;
            if (!(scaleX == 1.0f && scaleValue.scaleY == 1.0f)) {
                this.matrix.preScale(scaleX, scaleValue.scaleY);
            }
        }
        BaseKeyframeAnimation<PointF, PointF> anchorPointAnimation = this.anchorPoint;
        if (anchorPointAnimation != null) {
            PointF anchorPointValue = anchorPointAnimation.getValue();
            float x = anchorPointValue.x;
            // Translating by minus the anchor moves the anchor point to the origin, so scale, skew
            // and rotation all pivot around it.
            if (!(x == 0.0f && anchorPointValue.y == 0.0f)) {
                this.matrix.preTranslate(-x, -anchorPointValue.y);
            }
        }
        return this.matrix;
    }

    /**
     * Builds a partial transform for amount: amount 0 gives the identity and amount 1 the full
     * position, scale and rotation. Skew and the anchor translation are not applied; the anchor
     * serves only as the rotation pivot.
     */
    public Matrix getMatrixForProgress(float amount) {
        PointF positionValue;
        BaseKeyframeAnimation<?, PointF> positionAnimation = this.position;
        PointF pointF = null;
        if (positionAnimation == null) {
            positionValue = null;
        } else {
            positionValue = positionAnimation.getValue();
        }
        BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = this.scale;
        ScaleXY scaleValue = scaleAnimation == null ? null : scaleAnimation.getValue();
        this.matrix.reset();
        if (positionValue != null) {
            // Position is scaled linearly: position (100, 50) at amount 0.5 gives a translation of
            // (50, 25).
            this.matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        }
        if (scaleValue != null) {
            // Scale is interpolated geometrically: scale 4 at amount 0.5 gives pow(4, 0.5) = 2,
            // and amount 0 gives 1 for any scale.
            this.matrix.preScale((float) Math.pow(scaleValue.scaleX, amount), (float) Math.pow(scaleValue.scaleY, amount));
        }
        BaseKeyframeAnimation<Float, Float> rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            float floatValue = rotationAnimation.getValue().floatValue();
            BaseKeyframeAnimation<PointF, PointF> anchorPointAnimation = this.anchorPoint;
            if (anchorPointAnimation != null) {
                pointF = anchorPointAnimation.getValue();
            }
            // The rotation angle is multiplied by amount and turns about the anchor point, or
            // about (0, 0) when there is no anchor animation. Unlike getMatrix, this method reads
            // the rotation through getValue whatever the animation type.
            this.matrix.preRotate(floatValue * amount, pointF == null ? 0.0f : pointF.x, pointF == null ? 0.0f : pointF.y);
        }
        return this.matrix;
    }
}
