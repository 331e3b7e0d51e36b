/*
 * Turns one keyframe's JSON into a Keyframe. A non-animated property becomes a single static
 * keyframe parsed straight from the reader. An animated one is read as an object whose fields are
 * dispatched by their position in NAMES, with the caller's value parser decoding the start and end
 * values at the given scale.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one keyframe (Lottie's KeyframeParser is package-private). An animated keyframe is an object
 * with its start frame "t", start value "s", end value "e" and hold flag "h"; it eases linearly.
 */
public final class SingleKeyframeParser {
    /**
     * selectName returns an index in this order, so case 0 is "t", 1 is "s", 2 is "e" and 3 is
     * "h"; reordering the names means reordering the switch cases.
     */
    static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "h");
    static final Interpolator LINEAR = new LinearInterpolator();

    private SingleKeyframeParser() {
    }

    public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale,
                                        KeyframeValueParser<T> valueParser, boolean animated, boolean isNumber)
            throws IOException {
        // A non-animated property is a bare value, so no object is opened and the value becomes a
        // keyframe without timing.
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Only the integer 1 counts as hold; 0 or any other number leaves the keyframe
                    // easing linearly.
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A hold keyframe keeps its start value, so it takes the start value as its end and gets a
        // null interpolator below; a keyframe that sends "e" along with "h" 1 still ends on its
        // start value.
        if (hold) {
            endValue = startValue;
        }
        // No end frame is set here, and a missing "t" leaves the start at frame 0.
        return new Keyframe<>(composition, startValue, endValue, hold ? null : LINEAR, startFrame, null);
    }
}
