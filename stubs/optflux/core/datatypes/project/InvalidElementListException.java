package optflux.core.datatypes.project;

/**
 * Stand-in for the host workbench's error for an element that does not belong in a project list.
 */
public class InvalidElementListException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidElementListException(String message) {
        super(message);
    }
}
