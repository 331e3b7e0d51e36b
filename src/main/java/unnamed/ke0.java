package unnamed;

/** A callback that gives a property's value for a frame. */
public interface ke0<T> {
    T a(je0 frameInfo);
}
