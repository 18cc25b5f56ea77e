package metabolic.model.steadystatemodel;

import java.util.Map;

import metabolic.model.components.Reaction;

/**
 * Stand-in for the host workbench's steady-state metabolic model: an id, the id of its biomass
 * reaction, and its reactions by id.
 */
public class SteadyStateModel {

    private final String id;
    private final String biomassFlux;
    private final Map<String, Reaction> reactions;

    public SteadyStateModel(String id, String biomassFlux, Map<String, Reaction> reactions) {
        this.id = id;
        this.biomassFlux = biomassFlux;
        this.reactions = reactions;
    }

    public String getId() {
        return id;
    }

    public String getBiomassFlux() {
        return biomassFlux;
    }

    public Reaction getReaction(String id) {
        return reactions.get(id);
    }
}
