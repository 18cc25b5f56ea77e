package optflux.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

/**
 * Stand-in for the host workbench's base of a serializer that saves one kind of project element
 * into the workspace folder the host sets.
 */
public abstract class AbstractBinSerializer<T> {

    private String workspace;

    public abstract void save(T obj) throws Exception;

    public abstract T load(File file, Map<String, Object> referencedObjects) throws IOException,
            ClassNotFoundException, UnsuportedModelTypeException;

    public abstract void remove(T obj);

    public String getWorkspace() {
        return workspace;
    }

    public void setWorkspace(String workspace) {
        this.workspace = workspace;
    }

    /** The name with every character that is not safe in a file name replaced by '_'. */
    public String convertName(String name) {
        return name.replaceAll("[^A-Za-z0-9_-]", "_");
    }
}
