/*
 * Holds a name, an OptKnock solution and its owning project, all fixed at construction, so the
 * solution can sit in a project's optimization result list; the tests expect a loaded box to keep
 * its saved name and the project it was put in.
 */
package bradavia.datatypes;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IOptimizationResult;

import optknock.simulate.OptKnockSolution;

/**
 * An OptKnock solution as a named result of the project that owns it.
 */
public class OptKnockSolutionBox implements IOptimizationResult {

    private String name;

    private OptKnockSolution solution;

    private Project ownerProject;

    public OptKnockSolutionBox(String name, OptKnockSolution solution, Project ownerProject) {
        this.name = name;
        this.solution = solution;
        this.ownerProject = ownerProject;
    }

    public String getName() {
        return name;
    }

    public OptKnockSolution getSolution() {
        return solution;
    }

    public Project getOwnerProject() {
        return ownerProject;
    }
}
