/*
 * Two public fields: margin defaults to 0 and solverVariable to null.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;

/**
 * One side (or the baseline) of a layout widget: its margin and its variable in the solver.
 */
public class LayoutAnchor {
    public int margin;
    public SolverVariable solverVariable;
}
