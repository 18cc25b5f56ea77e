/*
 * Holds the inputs and results of one OptKnock run: the constructor stores every argument as
 * given, including the same map and list objects, and each getter returns its field unchanged.
 */
package optknock.simulate;

import java.util.ArrayList;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.model.steadystatemodel.SteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import solvers.SolverType;

/**
 * Stand-in for the host workbench's OptKnock solution: the values one OptKnock run found.
 */
public class OptKnockSolution {

    private final SteadyStateModel model;
    private final EnvironmentalConditions envCond;
    private final int numMaxKnockouts;
    private final FluxValueMap fluxValueList;
    private final String diseredFluxId;
    private final String uptakeFlux;
    private final ArrayList<String> knockoutIds;
    private final SolverType solver;
    private final String solverOutput;

    public OptKnockSolution(SteadyStateModel model, EnvironmentalConditions envCond, int numMaxKnockouts,
            FluxValueMap fluxValueList, String diseredFluxId, String uptakeFlux, ArrayList<String> knockoutIds,
            SolverType solver, String solverOutput) {
        this.model = model;
        this.envCond = envCond;
        this.numMaxKnockouts = numMaxKnockouts;
        this.fluxValueList = fluxValueList;
        this.diseredFluxId = diseredFluxId;
        this.uptakeFlux = uptakeFlux;
        this.knockoutIds = knockoutIds;
        this.solver = solver;
        this.solverOutput = solverOutput;
    }

    public SteadyStateModel getModel() {
        return model;
    }

    public EnvironmentalConditions getEnvCond() {
        return envCond;
    }

    public int getNumMaxKnockouts() {
        return numMaxKnockouts;
    }

    public FluxValueMap getFluxValueList() {
        return fluxValueList;
    }

    public String getDiseredFluxId() {
        return diseredFluxId;
    }

    public String getUptakeFlux() {
        return uptakeFlux;
    }

    public ArrayList<String> getKnockoutIds() {
        return knockoutIds;
    }

    public SolverType getSolver() {
        return solver;
    }

    public String getSolverOutput() {
        return solverOutput;
    }
}
