package optflux.core.datatypes.project.interfaces;

/**
 * Stand-in for the host workbench's interface of a result held in a project's result list.
 */
public interface IOptimizationResult {
}
