/*
 * Plain node whose solver state sits in public fields; c marks it resolved at a position, and b
 * resets it to unresolved and unlinked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One edge position (start or end) of a widget run in ConstraintLayout's solver: its run, value g,
 * whether it is resolved b, side e, margin, the nodes that follow it k (also read as dependencies)
 * and the nodes it follows l. The library keeps these fields package-private.
 */
public class DependencyNode implements Resolver {

    /** Which side of the widget the node stands for. */
    public enum a { LEFT, RIGHT, TOP, BOTTOM }

    public final WidgetRun run;
    public int g;
    public int margin;
    public boolean b;
    public a e;
    public final List<DependencyNode> k = new ArrayList<>();
    public final List<DependencyNode> l = new ArrayList<>();
    /**
     * The same list object as k, not a copy, so adding through either name shows in both.
     */
    public final List<DependencyNode> dependencies = k;

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    /** Resolves the node at a position. */
    public void c(int value) {
        g = value;
        b = true;
    }

    /** Drops the links and the position. */
    public void b() {
        k.clear();
        l.clear();
        // b and g go back to their initial values, as after construction; run, margin and e are
        // kept.
        b = false;
        g = 0;
    }
}
