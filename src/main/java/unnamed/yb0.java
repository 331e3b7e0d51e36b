package unnamed;

/** A layer that drives the progress of the animations added to it. */
public interface yb0 {
    void f(o90<?, ?> animation);
}
