package optflux.core.operations;

import optflux.core.datatypes.project.InvalidElementListException;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IOptimizationResult;

/**
 * Stand-in for the host workbench's project operations: adding a result to a project's list.
 */
public class GenericOperation {

    public static void addOptimizationResult(Project p, Class<?> type, IOptimizationResult result, String listName)
            throws InvalidElementListException {
        if (!type.isInstance(result)) {
            throw new InvalidElementListException(result + " is not a " + type.getName() + " for list " + listName);
        }
        p.getOptimizationResults(listName).add(result);
    }
}
