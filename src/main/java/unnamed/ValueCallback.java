package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

/** Lottie's value callback, under the name the animation pieces use. */
public class ValueCallback<T> extends LottieValueCallback<T> {
}
