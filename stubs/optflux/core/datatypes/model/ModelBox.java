package optflux.core.datatypes.model;

import optflux.core.datatypes.project.Project;

/**
 * Stand-in for the host workbench's model element of a project: the model and its owner project.
 */
public class ModelBox<T> {

    private final T model;
    private final Project ownerProject;

    public ModelBox(T model, Project ownerProject) {
        this.model = model;
        this.ownerProject = ownerProject;
    }

    public T getModel() {
        return model;
    }

    public Project getOwnerProject() {
        return ownerProject;
    }
}
