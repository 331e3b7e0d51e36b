package unnamed;

/** A scale on x and y (Lottie's ScaleXY keeps these fields private). */
public class KeyframeTracker {
    public float scaleX = 1f;
    public float scaleY = 1f;
}
