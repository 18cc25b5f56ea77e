package optflux.core.saveloadproject.serializers;

/**
 * Stand-in for the host workbench's error for a saved element whose model type it cannot load.
 */
public class UnsuportedModelTypeException extends Exception {

    private static final long serialVersionUID = 1L;
}
