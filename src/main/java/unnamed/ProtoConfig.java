package unnamed;

/** The config an entry carries. */
public class ProtoConfig {
}
