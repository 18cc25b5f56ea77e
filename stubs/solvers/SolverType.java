package solvers;

/**
 * Stand-in for the host workbench's solver choice.
 */
public enum SolverType {
    GLPK
}
