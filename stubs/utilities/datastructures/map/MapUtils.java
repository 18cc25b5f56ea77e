package utilities.datastructures.map;

import java.util.Map;

/**
 * Stand-in for the host workbench's map utilities.
 */
public class MapUtils {

    /** Prints one "key = value" line per entry. */
    public static void prettyPrint(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            System.out.println(entry.getKey() + " = " + entry.getValue());
        }
    }
}
