package unnamed;

/** The colour node of a parsed effect; nothing reads into it yet. */
public class NodeTree {
}
