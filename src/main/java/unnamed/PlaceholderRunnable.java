package unnamed;

// Used only as a constructor parameter type in NativeAdLoader.
public class PlaceholderRunnable implements Runnable {

    @Override
    public void run() {
    }
}
