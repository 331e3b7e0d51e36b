/*
 * Holds pools of reusable constraint-solver rows and solver variables, each pool keeping up to 256
 * released objects, plus a 32-slot variable array.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.ArrayRow;

/** Pools of reusable objects. */
public class ResourceCache {
  public Pools.SimplePool<ArrayRow> primaryImagePool =
      new Pools.SimplePool<ArrayRow>(256);
  public Pools.SimplePool<ArrayRow> secondaryImagePool =
      new Pools.SimplePool<ArrayRow>(256);
  public Pools.SimplePool<SolverVariable> nodePool = new Pools.SimplePool<SolverVariable>(256);
  public SolverVariable[] nodes = new SolverVariable[32];
}
