package optflux.core.saveloadproject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import optflux.core.datatypes.model.ModelBox;

/**
 * Stand-in for the host workbench's project save and load manager: the folder names of a saved
 * project, and the step that gathers what a saved element refers to when a project is opened.
 */
public class SaveLoadManager {

    public static final String SYSTEM_SEPARATOR = "/";

    public static final String BASE_DATATYPE_FOLDER = "simulation";

    /** Key of the owning ModelBox in the objects handed to a serializer's load. */
    public static final String MODEL_BOX = "MODEL_BOX";

    /**
     * Every value and linked element of the saved file under its UID, and the project's ModelBox
     * under MODEL_BOX.
     */
    public static Map<String, Object> getReferencedObjects(File file, ModelBox<?> modelBox) throws IOException,
            ClassNotFoundException {
        SerializeOptFluxStructure ss = SerializeOptFluxStructure.loadStructure(file.getAbsolutePath());
        Map<String, Object> referencedObjects = new HashMap<String, Object>();
        for (String uid : ss.getFieldUID().values()) {
            referencedObjects.put(uid, ss.getReferencedObject(uid));
        }
        referencedObjects.put(MODEL_BOX, modelBox);
        return referencedObjects;
    }
}
