/*
 * Runs the dependency-graph step for a Barrier widget. d() links the run's node h to one side of
 * every member widget, and to the barrier's own start and end nodes. a() is called back once those
 * sides resolve and turns them into one position, and e() writes that position onto the widget. Q0
 * picks the side: 0 uses each member's d.h (LEFT), 1 its d.i (RIGHT), 2 its e.h (TOP), 3 its e.i
 * (BOTTOM). a() reads h.l, which only d() fills, so d() must run first.
 */
package unnamed;

public class BarrierRun extends WidgetRun {
    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override // unnamed.WidgetRun
    public void f() {
        this.c = null;
        this.h.b();
    }

    @Override // unnamed.WidgetRun
    public boolean k() {
        return false;
    }

    @Override // unnamed.WidgetRun
    public void a(Resolver resolver) {
        // Combines the resolved values g of the nodes in h.l, which are the member sides linked in
        // d(). Types 0 (LEFT) and 2 (TOP) take the smallest value and types 1 and 3 the largest;
        // margin S0 is added either way. i3 starts at -1 so the first value always replaces it,
        // and i2 starts at 0. Example: values 10, 40, 25 with S0 = 5 give 15 for type 0 and 45 for
        // type 1.
        Barrier barrier = (Barrier) this.b;
        int i = barrier.Q0;
        int i2 = 0;
        int i3 = -1;
        for (DependencyNode dependencyNode2 : this.h.l) {
            int i4 = dependencyNode2.g;
            if (i3 == -1 || i4 < i3) {
                i3 = i4;
            }
            if (i2 < i4) {
                i2 = i4;
            }
        }
        if (!(i == 0 || i == 2)) {
            this.h.c(i2 + barrier.S0);
            return;
        }
        this.h.c(i3 + barrier.S0);
    }

    @Override // unnamed.WidgetRun
    public void d() {
        ConstraintWidget constraintWidget = this.b;
        if (constraintWidget instanceof Barrier) {
            this.h.b = true;
            Barrier barrier = (Barrier) constraintWidget;
            int i = barrier.Q0;
            boolean z = barrier.R0;
            int i2 = 0;
            if (i != 0) {
                if (i == 1) {
                    this.h.e = DependencyNode.a.RIGHT;
                    while (i2 < barrier.P0) {
                        ConstraintWidget constraintWidget2 = barrier.O0[i2];
                        // Members whose p0 is 8 are left out unless R0 is set, so only included
                        // members enter h.l and take part in a().
                        if (z || constraintWidget2.p0 != 8) {
                            DependencyNode dependencyNode = constraintWidget2.d.i;
                            // Two-way link: the member's node lists h among its dependents (k),
                            // and h lists that node among its sources (l).
                            dependencyNode.k.add(this.h);
                            this.h.l.add(dependencyNode);
                        }
                        i2++;
                    }
                    // The barrier's own start and end nodes on the same axis become dependents of
                    // h through m(), so they follow once h resolves.
                    m(this.b.d.h);
                    m(this.b.d.i);
                } else if (i == 2) {
                    this.h.e = DependencyNode.a.TOP;
                    while (i2 < barrier.P0) {
                        ConstraintWidget constraintWidget3 = barrier.O0[i2];
                        if (z || constraintWidget3.p0 != 8) {
                            DependencyNode dependencyNode2 = constraintWidget3.e.h;
                            dependencyNode2.k.add(this.h);
                            this.h.l.add(dependencyNode2);
                        }
                        i2++;
                    }
                    m(this.b.e.h);
                    m(this.b.e.i);
                } else if (i == 3) {
                    this.h.e = DependencyNode.a.BOTTOM;
                    while (i2 < barrier.P0) {
                        ConstraintWidget constraintWidget4 = barrier.O0[i2];
                        if (z || constraintWidget4.p0 != 8) {
                            DependencyNode dependencyNode3 = constraintWidget4.e.i;
                            dependencyNode3.k.add(this.h);
                            this.h.l.add(dependencyNode3);
                        }
                        i2++;
                    }
                    m(this.b.e.h);
                    m(this.b.e.i);
                }
            } else {
                this.h.e = DependencyNode.a.LEFT;
                while (i2 < barrier.P0) {
                    ConstraintWidget constraintWidget5 = barrier.O0[i2];
                    if (z || constraintWidget5.p0 != 8) {
                        DependencyNode dependencyNode4 = constraintWidget5.d.h;
                        dependencyNode4.k.add(this.h);
                        this.h.l.add(dependencyNode4);
                    }
                    i2++;
                }
                m(this.b.d.h);
                m(this.b.d.i);
            }
        }
    }

    @Override // unnamed.WidgetRun
    public void e() {
        ConstraintWidget constraintWidget = this.b;
        if (constraintWidget instanceof Barrier) {
            // Types 0 and 1 are horizontal and write c0; every other Q0 value writes d0.
            int i = ((Barrier) constraintWidget).Q0;
            if (i == 0 || i == 1) {
                this.b.c0 = this.h.g;
            } else {
                this.b.d0 = this.h.g;
            }
        }
    }

    public final void m(DependencyNode dependencyNode) {
        this.h.k.add(dependencyNode);
        dependencyNode.l.add(this.h);
    }
}
