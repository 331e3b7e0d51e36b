package unnamed;

/** Drop-shadow properties: colour a, opacity b, direction c, distance d, radius e. */
public class uc0 {

    /** An animatable property that builds its animation. */
    public interface Source<T> {
        o90<T, T> a();
    }

    public Source<Integer> a;
    public Source<Float> b;
    public Source<Float> c;
    public Source<Float> d;
    public Source<Float> e;
}
