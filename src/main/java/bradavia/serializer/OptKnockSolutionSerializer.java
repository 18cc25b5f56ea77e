/*
 * Writes an OptKnock solution box to a serialized-structure file inside its project folder,
 * rebuilds the box from such a file, and deletes the file when the result is removed. save stores
 * the model and environmental conditions as linked fields and the other solution values as
 * contained fields, each under a fixed key. load resolves every key through the structure's UID
 * for it into the referencedObjects map and passes the values to the OptKnockSolution constructor.
 * putInProject runs load and then registers the result in a project under the list name from
 * getListName.
 */
package bradavia.serializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.model.steadystatemodel.SteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.InvalidElementListException;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IOptimizationResult;
import optflux.core.operations.GenericOperation;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.abstractions.AbstractBinSerializer;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import optknock.simulate.OptKnockSolution;

import bradavia.datatypes.OptKnockSolutionBox;

import solvers.SolverType;

import utilities.datastructures.map.MapUtils;
import utilities.io.FileUtils;

public class OptKnockSolutionSerializer extends AbstractBinSerializer<OptKnockSolutionBox> {

    /**
     * Prefix of each file name this serializer writes or removes, as "optKnock." + convertName(box
     * name) + ".ss"; changing it means remove no longer matches files written under the old
     * prefix.
     */
    private static final String SUFIX = "optKnock";

    /**
     * Keys of the structure's fields. save and load must use the same key for each value, because
     * load finds a value only through ss.getUID(key).
     */
    private static final String MODEL = "MODEL";

    private static final String ENVCOND = "ENVCOND";

    private static final String SOLVER_OUT = "SOLVER_OUT";

    private static final String DISERED_ID = "DISERED_ID";

    private static final String FLUX_VALUE = "FLUX_VALUE";

    private static final String KO_IDS = "KO_IDS";

    private static final String SOLVER_TYPE = "SOLVER_TYPE";

    private static final String KOS_MAX = "KOS_MAX";

    private static final String UPTAKE_ID = "UPTAKE_ID";

    private static final String NAME = "NAME";

    @Override
    public void save(OptKnockSolutionBox obj) throws Exception {
        System.out.println("\n\n\n\n OptKnock Serialize\n\n");
        OptKnockSolution sol = obj.getSolution();
        // The path is relative and getWorkspace() is prefixed only when writing; for a box named N
        // in project folder P it is <sep>P<sep><base folder><sep>optKnock.<convertName(N)>.ss.
        String projectId = obj.getOwnerProject().getProjectFolderName();
        String file = SaveLoadManager.SYSTEM_SEPARATOR + projectId + SaveLoadManager.SYSTEM_SEPARATOR
                + SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR + getSufix() + '.'
                + convertName(obj.getName()) + ".ss";

        SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
        // The model and conditions go in as linked fields and everything else, the box name
        // included, as contained fields; load reads both kinds the same way.
        ss.putLinkedField(MODEL, sol.getModel());
        ss.putLinkedField(ENVCOND, sol.getEnvCond());
        ss.putContainedField(NAME, obj.getName());

        ss.putContainedField(SOLVER_OUT, sol.getSolverOutput());
        ss.putContainedField(DISERED_ID, sol.getDiseredFluxId());
        ss.putContainedField(FLUX_VALUE, sol.getFluxValueList());
        ss.putContainedField(KO_IDS, sol.getKnockoutIds());
        ss.putContainedField(SOLVER_TYPE, sol.getSolver());
        ss.putContainedField(KOS_MAX, sol.getNumMaxKnockouts());
        ss.putContainedField(UPTAKE_ID, sol.getUptakeFlux());

        SerializeOptFluxStructure.saveSerializedStructure(getWorkspace() + file, ss);
        System.out.println("\n\n\nSAVE: " + getWorkspace() + file);
        System.out.println(ss.getFieldUID());
        MapUtils.prettyPrint(ss.getFieldUID());
        SerializeOptFluxStructure.saveSerializedStructure(getWorkspace() + file, ss);
        System.out.println("\n\n\nSAVE: " + getWorkspace() + file);
        System.out.println(ss.getFieldUID());
        MapUtils.prettyPrint(ss.getFieldUID());
    }

    @Override
    public OptKnockSolutionBox load(File file, Map<String, Object> referencedObjects) throws IOException,
            ClassNotFoundException, UnsuportedModelTypeException {
        System.out.println("\n\n\n\n load OptKnock Serialize\n\n");
        System.out.println(getSufix() + "\n" + referencedObjects);
        MapUtils.prettyPrint(referencedObjects);

        // The model box is used only for its owner project in the last step, so the caller must
        // supply it under SaveLoadManager.MODEL_BOX or that getOwnerProject call throws
        // NullPointerException.
        ModelBox<?> modelBox = (ModelBox<?>) referencedObjects.get(SaveLoadManager.MODEL_BOX);

        SerializeOptFluxStructure ss = SerializeOptFluxStructure.loadStructure(file.getAbsolutePath());
        System.out.println(ss.getFieldUID());
        MapUtils.prettyPrint(ss.getFieldUID());
        // Each value is taken from referencedObjects under the UID the structure recorded for its
        // key, so the caller must have loaded every referenced value beforehand.
        SteadyStateModel model = (SteadyStateModel) referencedObjects.get(ss.getUID(MODEL));
        EnvironmentalConditions envCond = (EnvironmentalConditions) referencedObjects.get(ss.getUID(ENVCOND));
        FluxValueMap values = (FluxValueMap) referencedObjects.get(ss.getUID(FLUX_VALUE));
        String solverOut = (String) referencedObjects.get(ss.getUID(SOLVER_OUT));
        String desId = (String) referencedObjects.get(ss.getUID(DISERED_ID));
        // Unboxing to int needs an Integer under the KOS_MAX UID; a missing entry throws
        // NullPointerException here.
        int nMax = (Integer) referencedObjects.get(ss.getUID(KOS_MAX));
        ArrayList<String> kos = (ArrayList<String>) referencedObjects.get(ss.getUID(KO_IDS));
        String uptake = (String) referencedObjects.get(ss.getUID(UPTAKE_ID));
        SolverType solverType = (SolverType) referencedObjects.get(ss.getUID(SOLVER_TYPE));
        String name = (String) referencedObjects.get(ss.getUID(NAME));

        // The constructor's argument order is not the order save wrote the fields: model,
        // conditions, max knockouts, fluxes, target id, uptake id, knockout ids, solver type,
        // solver output.
        OptKnockSolution sol = new OptKnockSolution(model, envCond, nMax, values, desId, uptake, kos, solverType,
                solverOut);

        return new OptKnockSolutionBox(name, sol, modelBox.getOwnerProject());
    }

    @Override
    public void remove(OptKnockSolutionBox obj) {
        Project proj = obj.getOwnerProject();
        // Builds the path under the project's "simulation" folder, with the same
        // optKnock.<convertName(name)>.ss file name that save uses.
        String file = getWorkspace() + "/" + proj.getProjectFolderName() + "/simulation/" + getSufix() + '.'
                + convertName(obj.getName()) + ".ss";
        FileUtils.remove(file);
    }

    /**
     * Name of the project list that putInProject adds loaded results to.
     */
    public String getListName() {
        return "OptKnock";
    }

    public String getSufix() {
        return SUFIX;
    }

    /**
     * Any load exception is printed and leaves res null, so nothing is added; an
     * InvalidElementListException from adding is also only printed, so no exception reaches the
     * caller.
     */
    public void putInProject(Project p, File file, Map<String, Object> dependentObjects) {
        IOptimizationResult res = null;
        try {
            res = load(file, dependentObjects);
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (UnsuportedModelTypeException e1) {
            e1.printStackTrace();
        }

        try {
            if (res != null) {
                GenericOperation.addOptimizationResult(p, OptKnockSolutionBox.class, res, getListName());
            }
        } catch (InvalidElementListException e) {
            e.printStackTrace();
        }
    }

}
