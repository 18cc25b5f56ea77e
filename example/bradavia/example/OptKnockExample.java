/*
 * Builds a seven-reaction model and an OptKnock solution of it, shows that solution in three tabs
 * of a Swing window, then saves it, loads it back into its project, prints what came back and
 * removes it. The tests also use createSolutionBox, so the values set there are the ones they
 * assert. The steps must run in order: the file path is rebuilt only after save has written the
 * file, putInProject reads that file, and remove comes last.
 */
package bradavia.example;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.model.components.Reaction;
import metabolic.model.components.enums.ReactionType;
import metabolic.model.steadystatemodel.SteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IOptimizationResult;
import optflux.core.saveloadproject.SaveLoadManager;

import optknock.simulate.OptKnockSolution;

import bradavia.datatypes.OptKnockSolutionBox;
import bradavia.serializer.OptKnockSolutionSerializer;
import bradavia.views.OptKnockViewDrainsFluxes;
import bradavia.views.OptKnockViewInternalFluxes;
import bradavia.views.OptknockParametersView;

import solvers.SolverType;

/**
 * Plays the host workbench's part: opens one OptKnock solution in the plug-in's three views, then
 * saves it into a workspace, loads it back into its project and removes it.
 */
public class OptKnockExample {

    /** A small model with its fluxes, and an OptKnock solution of it with two knockouts. */
    public static OptKnockSolutionBox createSolutionBox(Project project, EnvironmentalConditions envCond) {
        Map<String, Reaction> reactions = new LinkedHashMap<String, Reaction>();
        FluxValueMap fluxes = new FluxValueMap();
        // The three arrays are parallel: index i gives a reaction's id, type and flux. For
        // example, i = 0 gives R_EX_glc, a DRAIN reaction with flux -10.0.
        String[] ids = { "R_EX_glc", "R_EX_succ", "R_biomass", "R_pgi", "R_pfl", "R_ack", "R_frd" };
        ReactionType[] types = { ReactionType.DRAIN, ReactionType.DRAIN, ReactionType.INTERNAL,
                ReactionType.INTERNAL, ReactionType.INTERNAL, ReactionType.INTERNAL, ReactionType.INTERNAL };
        double[] values = { -10.0, 8.5, 0.4, 9.6, 0.0, 0.0, 8.5 };
        for (int i = 0; i < ids.length; i++) {
            reactions.put(ids[i], new Reaction(types[i]));
            fluxes.put(ids[i], values[i]);
        }
        // The parameters view reads the biomass flux at this id, so the views test expects the
        // text "R_biomass = 0.4".
        SteadyStateModel model = new SteadyStateModel("toy_model", "R_biomass", reactions);
        // Max knockouts 3, target R_EX_succ, uptake R_EX_glc, and the two knockouts R_pfl and
        // R_ack, whose fluxes are set to 0.0 above. An ArrayList is passed because the constructor
        // takes that type.
        OptKnockSolution solution = new OptKnockSolution(model, envCond, 3, fluxes, "R_EX_succ", "R_EX_glc",
                new ArrayList<String>(Arrays.asList("R_pfl", "R_ack")), SolverType.GLPK,
                "Optimal solution found\nObjective: 8.5\nKnockouts: 2");
        // The name contains a space, and the tests expect the saved file to be named
        // optKnock.succinate_design.ss.
        return new OptKnockSolutionBox("succinate design", solution, project);
    }

    public static void main(String[] args) throws Exception {
        Project project = new Project("toy_project");
        final OptKnockSolutionBox box = createSolutionBox(project, new EnvironmentalConditions("glucose_minimal"));
        // This box wraps the solution's own model object, and the tests expect the loaded solution
        // to reuse that same object.
        ModelBox<SteadyStateModel> modelBox = new ModelBox<SteadyStateModel>(box.getSolution().getModel(), project);

        // invokeAndWait builds the window on the event dispatch thread and blocks until it is
        // visible, so saving starts only after the frame exists. EXIT_ON_CLOSE means closing the
        // window ends the JVM.
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = new JTabbedPane();
            tabs.addTab("Parameters", new OptknockParametersView(box));
            tabs.addTab("Internal Fluxes", new OptKnockViewInternalFluxes(box));
            tabs.addTab("Drains Fluxes", new OptKnockViewDrainsFluxes(box));
            JFrame frame = new JFrame("OptKnock: " + box.getName());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(tabs);
            frame.pack();
            frame.setVisible(true);
        });

        OptKnockSolutionSerializer serializer = new OptKnockSolutionSerializer();
        // A relative default path resolves against the working directory.
        serializer.setWorkspace(args.length > 0 ? args[0] : "target/optknock-workspace");
        serializer.save(box);
        // The path is rebuilt as workspace/project folder/simulation/suffix.converted name.ss.
        // With the defaults, the tests expect
        // target/optknock-workspace/toy_project/simulation/optKnock.succinate_design.ss.
        File file = new File(serializer.getWorkspace(), project.getProjectFolderName() + "/"
                + SaveLoadManager.BASE_DATATYPE_FOLDER + "/" + serializer.getSufix() + "."
                + serializer.convertName(box.getName()) + ".ss");

        // getReferencedObjects reads back the file that save wrote and adds the model box, and
        // putInProject then places the loaded box in the project's list.
        serializer.putInProject(project, file, SaveLoadManager.getReferencedObjects(file, modelBox));
        for (IOptimizationResult result : project.getOptimizationResults(serializer.getListName())) {
            // The cast assumes every entry in this list is an OptKnockSolutionBox.
            OptKnockSolutionBox loaded = (OptKnockSolutionBox) result;
            System.out.println("Loaded into " + serializer.getListName() + ": " + loaded.getName() + ", target "
                    + loaded.getSolution().getDiseredFluxId() + ", knockouts " + loaded.getSolution().getKnockoutIds());
        }

        serializer.remove(box);
        // Prints true when remove has deleted the file.
        System.out.println("Removed " + file + ": " + !file.exists());
    }
}
