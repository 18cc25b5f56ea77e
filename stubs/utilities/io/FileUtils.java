package utilities.io;

import java.io.File;

/**
 * Stand-in for the host workbench's file utilities.
 */
public class FileUtils {

    /** Deletes the file at that path. */
    public static void remove(String path) {
        new File(path).delete();
    }
}
