/*
 * Checks the serializer's round trip in a temporary workspace. save writes a file at a fixed path,
 * putInProject reads it back into the project's "OptKnock" list with every solution value intact,
 * remove deletes the file, and a file that save did not write adds nothing. JUnit makes a new
 * instance per test, so each test gets a fresh project and serializer, and the solutions come from
 * OptKnockExample.createSolutionBox.
 */
package bradavia.serializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.model.steadystatemodel.SteadyStateModel;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IOptimizationResult;
import optflux.core.saveloadproject.SaveLoadManager;

import optknock.simulate.OptKnockSolution;

import bradavia.datatypes.OptKnockSolutionBox;
import bradavia.example.OptKnockExample;

public class OptKnockSolutionSerializerTest {

    /**
     * The rule makes a new folder before each test and deletes it afterwards, so files saved by
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    private final Project project = new Project("toy_project");

    private final OptKnockSolutionSerializer serializer = new OptKnockSolutionSerializer();

    @Before
    public void setWorkspace() {
        // This must run before any save, because the file path starts at the workspace.
        serializer.setWorkspace(workspace.getRoot().getPath());
    }

    private File savedFile() {
        // The expected path is the project folder, then the "simulation" folder, then "optKnock."
        // plus the box name with its space turned into '_', then ".ss".
        return new File(workspace.getRoot(), "toy_project/simulation/optKnock.succinate_design.ss");
    }

    private ModelBox<SteadyStateModel> modelBox(OptKnockSolutionBox box) {
        // The box wraps the solution's own model, so load can hand back that exact object; the
        // first test checks this with assertSame.
        return new ModelBox<SteadyStateModel>(box.getSolution().getModel(), project);
    }

    /** Saves the box, opens the file as the host does and returns the one solution put in the project. */
    private OptKnockSolution saveAndPutInProject(OptKnockSolutionBox box) throws Exception {
        // save must come first, because getReferencedObjects reads the file it writes.
        serializer.save(box);
        serializer.putInProject(project, savedFile(), SaveLoadManager.getReferencedObjects(savedFile(), modelBox(box)));
        List<IOptimizationResult> results = project.getOptimizationResults("OptKnock");
        // Exactly one entry is required, so this fails both when nothing was added and when a
        // duplicate was added.
        assertEquals(1, results.size());
        OptKnockSolutionBox loaded = (OptKnockSolutionBox) results.get(0);
        assertEquals("succinate design", loaded.getName());
        assertSame(project, loaded.getOwnerProject());
        return loaded.getSolution();
    }

    @Test
    public void putInProjectReadsBackEverythingSaveWrote() throws Exception {
        EnvironmentalConditions envCond = new EnvironmentalConditions("glucose_minimal");
        OptKnockSolutionBox box = OptKnockExample.createSolutionBox(project, envCond);
        OptKnockSolution saved = box.getSolution();
        OptKnockSolution loaded = saveAndPutInProject(box);

        // assertSame requires the loaded solution to reuse the same model and conditions objects,
        // not equal copies; the other values are compared by equals.
        assertSame(saved.getModel(), loaded.getModel());
        assertSame(envCond, loaded.getEnvCond());
        assertEquals(3, loaded.getNumMaxKnockouts());
        assertEquals(saved.getFluxValueList(), loaded.getFluxValueList());
        assertEquals("R_EX_succ", loaded.getDiseredFluxId());
        assertEquals("R_EX_glc", loaded.getUptakeFlux());
        assertEquals(saved.getKnockoutIds(), loaded.getKnockoutIds());
        assertEquals(saved.getSolver(), loaded.getSolver());
        assertEquals(saved.getSolverOutput(), loaded.getSolverOutput());
    }

    @Test
    public void solutionWithoutEnvironmentalConditionsComesBackWithNone() throws Exception {
        // A solution saved with null conditions must load without error and still have null
        // conditions.
        assertNull(saveAndPutInProject(OptKnockExample.createSolutionBox(project, null)).getEnvCond());
    }

    @Test
    public void removeDeletesTheFileSaveWrote() throws Exception {
        OptKnockSolutionBox box = OptKnockExample.createSolutionBox(project, null);
        serializer.save(box);
        assertTrue(savedFile().isFile());
        serializer.remove(box);
        assertFalse(savedFile().exists());
    }

    @Test
    public void fileThatIsNotASavedSolutionLeavesTheProjectUnchanged() throws Exception {
        // The file is named like a saved solution but holds plain text. For that reason the map is
        // built by hand with only the model box, instead of reading the file.
        File file = workspace.newFile("optKnock.other.ss");
        Files.write(file.toPath(), "not a saved solution".getBytes("UTF-8"));
        ModelBox<SteadyStateModel> modelBox = modelBox(OptKnockExample.createSolutionBox(project, null));

        serializer.putInProject(project, file, Collections.<String, Object> singletonMap(SaveLoadManager.MODEL_BOX,
                modelBox));

        // putInProject must neither throw nor add an entry for such a file.
        assertTrue(project.getOptimizationResults("OptKnock").isEmpty());
    }
}
