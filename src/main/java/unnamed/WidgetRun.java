/*
 * Holds one widget's run for the solver: the constructor binds the given widget to b, and each run
 * owns two dependency nodes created against itself, while subclasses supply the clear, wrap,
 * update, link and write-back steps.
 */
package unnamed;

/**
 * The solver's run for one widget on one axis, with its start node h and end node i (also read as
 * start and end). The library's WidgetRun has package-private abstract steps, so runs extend this.
 */
public abstract class WidgetRun implements Resolver {
    public final ConstraintWidget b;
    public Object c;
    public final DependencyNode h = new DependencyNode(this);
    public final DependencyNode i = new DependencyNode(this);
    /**
     * start and end are the very node objects h and i, so a change made through either name is
     * seen through the other.
     */
    public final DependencyNode start = h;
    public final DependencyNode end = i;
    public int wrapDimension;

    public WidgetRun(ConstraintWidget widget) {
        this.b = widget;
    }

    /** Clears the run. */
    public abstract void f();

    /** Whether the run takes part in wrap-content sizing. */
    public abstract boolean k();

    /** Updates the run when a dependency resolves. */
    public abstract void a(Resolver resolver);

    /** Links the run's nodes. */
    public abstract void d();

    /** Writes the solved position back to the widget. */
    public abstract void e();

    public long getWrapDimension() {
        return wrapDimension;
    }
}
