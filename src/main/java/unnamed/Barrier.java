/*
 * Holds a barrier's settings and the widgets it references, with the array starting empty.
 */
package unnamed;

/**
 * A barrier widget: side Q0, margin S0, whether gone widgets count R0, and its P0 referenced widgets
 * in O0.
 */
public class Barrier extends ConstraintWidget {
    public int Q0;
    public int S0;
    public boolean R0;
    public int P0;
    public ConstraintWidget[] O0 = new ConstraintWidget[0];
}
