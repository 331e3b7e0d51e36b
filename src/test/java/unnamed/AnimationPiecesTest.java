/*
 * Tests Lottie-style animation pieces built directly, without a view. They cover a keyframe's end
 * progress and the keyframe parser on input with no values, a transform matrix under a skew
 * callback, rounded corners on a shape whose corners are all curves, and MotionCurve's end state.
 * `reader` wraps a JSON string in the Okio-backed JsonReader the parser takes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Okio;

/** The animation pieces: keyframes and their parser, a layer's transform, rounded corners, and the stop curve. */
@RunWith(RobolectricTestRunner.class)
public class AnimationPiecesTest {

    private static JsonReader reader(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes()))));
    }

    @Test
    public void keyframesKeepTheirEndFrameAndParseWithoutValues() throws Exception {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":100,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();
        // Start frame 20, end frame 50, in a composition running from frame 0 to 100, so the end
        // progress is 50/100 = 0.5.
        Keyframe<Float> keyframe = new Keyframe<>(composition, 0f, 1f,
                SingleKeyframeParser.LINEAR, SingleKeyframeParser.LINEAR, 20f, 50f);
        assertEquals(0.5f, keyframe.getEndProgress(), 1e-3f);

        // Reads one number per value and ignores the scale.
        KeyframeValueParser<Float> floats = (r, scale) -> (float) r.nextDouble();
        // Neither a missing "k" key nor an empty "k" array yields any keyframes.
        assertTrue(KeyframeParser.parseKeyframes(reader("{\"a\":0}"), composition, 1f, floats, true).isEmpty());
        assertTrue(KeyframeParser.parseKeyframes(reader("{\"k\":[]}"), composition, 1f, floats, true).isEmpty());
    }

    @Test
    public void skewCallbackWithoutSkewDataGivesAMatrix() {
        TransformAnimation transform = new TransformAnimation(new RectangleShapeData());
        // A skew callback is set although the shape data carries no skew; the first matrix row
        // must still read 1, 0.
        transform.setValueCallback(LottieProperty.TRANSFORM_SKEW, new ValueCallback<Float>());
        Matrix matrix = transform.getMatrix();
        float[] values = new float[9];
        matrix.getValues(values);
        assertEquals(1f, values[0], 1e-6f);
        assertEquals(0f, values[1], 1e-6f);
    }

    @Test
    public void roundedCornersKeepCurvedVertices() {
        AnimatedDrawable drawable = new AnimatedDrawable();
        // The layer does no drawing; the corner content only needs one as its owner.
        BaseLayer layer = new BaseLayer(drawable, null) {
            @Override
            public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
            }
        };
        // A radius of 5 that never changes.
        RoundedCornersContent corners = new RoundedCornersContent(drawable, layer,
                new AnimatableShape(new FloatData(Collections.singletonList(new Keyframe<>(5f)))));
        // A closed triangle whose every corner is curved: no control point sits on its vertex.
        PointF[] points = {new PointF(0, 0), new PointF(10, 0), new PointF(0, 10)};
        List<CurveVertex> vertices = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CurveVertex vertex = new CurveVertex();
            // For vertex 0 the previous point is points[2]; the first control is offset from that
            // point and the second from the vertex itself.
            PointF previous = points[(i + 2) % 3];
            vertex.firstControl.set(previous.x + 1, previous.y + 2);
            vertex.secondControl.set(points[i].x + 2, points[i].y + 1);
            vertex.point.set(points[i]);
            vertices.add(vertex);
        }
        // The closed shape starts at (0,10), the last triangle point.
        ShapeData rounded = corners.roundCorners(new ShapeData(new PointF(0, 10), true, vertices));
        // Curved corners pass through unchanged: the same vertex count, controls and points.
        assertEquals(3, rounded.vertices.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(vertices.get(i).firstControl, rounded.vertices.get(i).firstControl);
            assertEquals(vertices.get(i).secondControl, rounded.vertices.get(i).secondControl);
            assertEquals(vertices.get(i).point, rounded.vertices.get(i).point);
        }
    }

    @Test
    public void motionCurveStopsAtItsEnd() {
        // Coasts at the start velocity, then brakes: two segments ending at time 10.5.
        MotionCurve coast = new MotionCurve();
        coast.configure(1f, 10f, 1f, 100f, 100f);
        // At time 5 the curve is still moving.
        coast.getInterpolation(5f);
        assertFalse(coast.isFinished());
        // At time 20, past the end, it sits at 10 with velocity 0.
        assertEquals(10f, coast.getInterpolation(20f), 1e-6f);
        assertEquals(0f, coast.getVelocity(), 1e-6f);
        assertTrue(coast.isFinished());

        // Brakes to rest within the distance: one segment ending at time 1.
        MotionCurve brake = new MotionCurve();
        brake.configure(4f, 2f, 4f, 100f, 10f);
        // At time 2, past its end, it gives 2.
        assertEquals(2f, brake.getInterpolation(2f), 1e-6f);
        assertTrue(brake.isFinished());

        // Capped at velocity 2: three segments ending at time 6.25.
        MotionCurve capped = new MotionCurve();
        capped.configure(1f, 10f, 1f, 2f, 0f);
        // Past its end, it gives 10 and reports finished.
        assertEquals(10f, capped.getInterpolation(20f), 1e-6f);
        assertTrue(capped.isFinished());
    }
}
