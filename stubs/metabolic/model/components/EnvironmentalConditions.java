package metabolic.model.components;

/**
 * Stand-in for the host workbench's environmental conditions: only their id.
 */
public class EnvironmentalConditions {

    private final String id;

    public EnvironmentalConditions(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
