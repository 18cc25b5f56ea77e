package metabolic.model.components;

import metabolic.model.components.enums.ReactionType;

/**
 * Stand-in for the host workbench's model reaction: only its type.
 */
public class Reaction {

    private final ReactionType type;

    public Reaction(ReactionType type) {
        this.type = type;
    }

    public ReactionType getType() {
        return type;
    }
}
