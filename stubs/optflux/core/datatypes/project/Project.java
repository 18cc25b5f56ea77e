package optflux.core.datatypes.project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import optflux.core.datatypes.project.interfaces.IOptimizationResult;

/**
 * Stand-in for the host workbench's project: its folder in the workspace and its optimization
 * result lists, one per list name.
 */
public class Project {

    private final String projectFolderName;
    private final Map<String, List<IOptimizationResult>> container = new HashMap<String, List<IOptimizationResult>>();

    public Project(String projectFolderName) {
        this.projectFolderName = projectFolderName;
    }

    public String getProjectFolderName() {
        return projectFolderName;
    }

    public Map<String, List<IOptimizationResult>> getContainer() {
        return container;
    }

    /** The result list of that name, made empty on first use. */
    public List<IOptimizationResult> getOptimizationResults(String listName) {
        if (!container.containsKey(listName)) {
            container.put(listName, new ArrayList<IOptimizationResult>());
        }
        return container.get(listName);
    }
}
