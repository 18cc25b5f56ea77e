package metabolic.simulation.components;

import java.util.LinkedHashMap;

/**
 * Stand-in for the host workbench's flux values: reaction id to flux, in the order they were put.
 */
public class FluxValueMap extends LinkedHashMap<String, Double> {

    private static final long serialVersionUID = 1L;
}
