/*
 * Parses a property's keyframes from the "k" entry of a JSON object, handing each keyframe to
 * SingleKeyframeParser. setEndFrames then links neighbours so each keyframe ends where the next
 * one starts. The reader must be positioned at the property object or at a string, and
 * setEndFrames changes the list in place.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {


  /**
   * selectName returns 0 for "k" and -1 for any other name, which falls to the default branch and
   * is skipped.
   */
  public static JsonReader.Options KEY_OPTIONS = JsonReader.Options.of("k");


  /**
   * Reads the keyframes of a property: a static array of numbers, a list of keyframes or a single value.
   */
  public static <T> List<Keyframe<T>> parseKeyframes(
      JsonReader reader, LottieComposition composition, float scale, KeyframeValueParser<T> valueParser, boolean isNumber)
      throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();

    // A string in place of the object is an expression; it is left unread, a warning is recorded
    // and an empty list is returned.
    if (reader.peek() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEY_OPTIONS)) {
          default:
          reader.skipValue();
          break;
          case 0:
          // An array holds either the numbers of one static value or a sequence of keyframe
          // objects.
          if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            if (reader.peek() == JsonReader.Token.NUMBER) {
              // For properties in which the static value is an array of numbers.
              keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, isNumber));
            } else {
              // Each array element is one keyframe object and is parsed with the flag true, unlike
              // the two static cases.
              while (reader.hasNext()) {
                keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, true, isNumber));
              }
            }
            reader.endArray();
          } else {
            // A non-array value is a single static value and yields exactly one keyframe.
            keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, isNumber));
          }
      }
    }
    reader.endObject();

    // End frames can only be set after every keyframe is read, because each one depends on the
    // next.
    setEndFrames(keyframes);

    return keyframes;
  }


  /**
   * Sets each keyframe's end frame to the start frame of the next one and fills a missing
   * end value from the next start value. A last keyframe without a start or end value is dropped.
   */
  public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
    int size = keyframes.size();
    if (size == 0) {
      return;
    }

    // Stops one short of the end because each step reads keyframe i+1.
    for (int i = 0; i < size - 1; i++) {
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> nextKeyframe = keyframes.get(i + 1);
      // Start frames 0, 10 and 30 give end frames 10 and 30 to the first two keyframes; the last
      // keeps its own.
      keyframe.endFrame = nextKeyframe.startFrame;
      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        // A ComputedKeyframe is recomputed whenever its end value is filled in here.
        if (keyframe instanceof ComputedKeyframe) {
          ((ComputedKeyframe) keyframe).recompute();
        }
      }
    }
    Keyframe<T> lastKeyframe = keyframes.get(size - 1);
    // A last keyframe missing either value is removed, so three keyframes become two; a lone
    // keyframe is always kept, so the list never becomes empty.
    boolean lastKeyframeIsEndFrame = lastKeyframe.startValue == null || lastKeyframe.endValue == null;
    if (lastKeyframeIsEndFrame && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
