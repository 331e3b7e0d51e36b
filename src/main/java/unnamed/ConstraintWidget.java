/*
 * A plain holder whose public fields the solver pieces read and write directly; it has no
 * behaviour of its own.
 */
package unnamed;

/**
 * A widget as the solver pieces see it (the parts of ConstraintLayout's ConstraintWidget they read):
 * horizontal run d, vertical run e, visibility p0, and solved x c0 and y d0.
 */
public class ConstraintWidget {
    public WidgetRun d;
    public WidgetRun e;
    public int p0;
    public int c0;
    public int d0;
}
