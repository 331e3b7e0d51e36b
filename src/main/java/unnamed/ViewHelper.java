package unnamed;

/** Helps a presenter with its views. */
public interface ViewHelper {
}
