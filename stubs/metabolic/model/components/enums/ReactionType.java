package metabolic.model.components.enums;

/**
 * Stand-in for the host workbench's reaction types: a drain (exchange) reaction or an internal one.
 */
public enum ReactionType {
    DRAIN, INTERNAL
}
