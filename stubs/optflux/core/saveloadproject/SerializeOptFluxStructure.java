package optflux.core.saveloadproject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the host workbench's saved-element structure: each field key gets a UID. A
 * contained value is written into the file under its UID; a linked value is another element of
 * the open project, so only its UID is written, and the same object is found again under it.
 */
public class SerializeOptFluxStructure implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The open project's linked elements by UID, and their UIDs, kept while the host runs. */
    private static final Map<String, Object> LINKED_ELEMENTS = new HashMap<String, Object>();
    private static final Map<Object, String> LINKED_UIDS = new IdentityHashMap<Object, String>();

    private final Map<String, String> fieldUID = new LinkedHashMap<String, String>();
    private final Map<String, Object> containedValues = new HashMap<String, Object>();

    public static SerializeOptFluxStructure createEmptyStructure() {
        return new SerializeOptFluxStructure();
    }

    /** A null value gets no UID, so it is read back as null. */
    public void putContainedField(String key, Object value) {
        if (value != null) {
            String uid = UUID.randomUUID().toString();
            fieldUID.put(key, uid);
            containedValues.put(uid, value);
        }
    }

    /** A null value gets no UID, so it is read back as null. */
    public void putLinkedField(String key, Object value) {
        if (value != null) {
            if (!LINKED_UIDS.containsKey(value)) {
                String uid = UUID.randomUUID().toString();
                LINKED_UIDS.put(value, uid);
                LINKED_ELEMENTS.put(uid, value);
            }
            fieldUID.put(key, LINKED_UIDS.get(value));
        }
    }

    public String getUID(String key) {
        return fieldUID.get(key);
    }

    public Map<String, String> getFieldUID() {
        return fieldUID;
    }

    /** The value read from the file under that UID, else the linked element with that UID. */
    Object getReferencedObject(String uid) {
        if (containedValues.containsKey(uid)) {
            return containedValues.get(uid);
        }
        return LINKED_ELEMENTS.get(uid);
    }

    public static void saveSerializedStructure(String path, SerializeOptFluxStructure structure) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(structure);
        }
    }

    public static SerializeOptFluxStructure loadStructure(String path) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return (SerializeOptFluxStructure) in.readObject();
        }
    }
}
