/*
 * Builds the three views from the example solution and compares what they show with the values
 * createSolutionBox set. The drains and internal tables split the seven fluxes by reaction type,
 * and the parameters view shows each solution value in its text fields and knockout list. Table
 * rows are read through the panel's Swing children, and the parameter fields are read by
 * reflection under their private names, so changing that layout or renaming those fields breaks
 * these tests.
 */
package bradavia.views;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import metabolic.model.components.EnvironmentalConditions;

import optflux.core.datatypes.project.Project;
import optflux.core.gui.genericpanel.tablesearcher.LinkableTableSearchPanel;

import bradavia.datatypes.OptKnockSolutionBox;
import bradavia.example.OptKnockExample;

public class OptKnockViewsTest {

    private final OptKnockSolutionBox box = OptKnockExample.createSolutionBox(new Project("toy_project"),
            new EnvironmentalConditions("glucose_minimal"));

    /** The rows the view shows, reaction id to flux. */
    private static Map<Object, Object> rows(LinkableTableSearchPanel view) {
        // This assumes the panel's first child is a scroll pane around the table, with the
        // reaction id in column 0 and the flux in column 1.
        JTable table = (JTable) ((JScrollPane) view.getComponent(0)).getViewport().getView();
        Map<Object, Object> rows = new LinkedHashMap<Object, Object>();
        for (int row = 0; row < table.getRowCount(); row++) {
            // A repeated id keeps only its last row. Map equality ignores order, so only which
            // rows appear and their values are checked.
            rows.put(table.getValueAt(row, 0), table.getValueAt(row, 1));
        }
        return rows;
    }

    private static Map<Object, Object> fluxes(Object... idsAndValues) {
        Map<Object, Object> fluxes = new LinkedHashMap<Object, Object>();
        // Arguments alternate id and value; an odd count throws ArrayIndexOutOfBoundsException
        // when the last id has no value.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            fluxes.put(idsAndValues[i], idsAndValues[i + 1]);
        }
        return fluxes;
    }

    private static Object component(OptknockParametersView view, String name) throws Exception {
        // getDeclaredField finds only fields declared in OptknockParametersView itself, and
        // setAccessible lets the test read a private one.
        Field field = OptknockParametersView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    private static String text(OptknockParametersView view, String name) throws Exception {
        return ((JTextComponent) component(view, name)).getText();
    }

    @Test
    public void drainsViewHoldsExactlyTheDrainReactions() {
        // The literals autobox to Double, so they match only if the table holds Double values.
        assertEquals(fluxes("R_EX_glc", -10.0, "R_EX_succ", 8.5), rows(new OptKnockViewDrainsFluxes(box)));
    }

    @Test
    public void internalViewHoldsEveryOtherReaction() {
        assertEquals(fluxes("R_biomass", 0.4, "R_pgi", 9.6, "R_pfl", 0.0, "R_ack", 0.0, "R_frd", 8.5),
                rows(new OptKnockViewInternalFluxes(box)));
    }

    @Test
    public void parametersViewShowsEachValue() throws Exception {
        OptknockParametersView view = new OptknockParametersView(box);

        assertEquals("toy_model", text(view, "modelNameText"));
        assertEquals("glucose_minimal", text(view, "envConditionsText"));
        // The text has the form "id = flux", giving the target id and its flux of 8.5.
        assertEquals("R_EX_succ = 8.5", text(view, "diseredFluxText"));
        assertEquals("R_biomass = 0.4", text(view, "biomassFluxText"));
        assertEquals("R_EX_glc = -10.0", text(view, "substrateText"));
        assertEquals("3", text(view, "numMaxKnockText"));
        // "2" is the number of knockouts in the solution, while "3" above is the maximum passed to
        // it.
        assertEquals("2", text(view, "numKnockoutsText"));
        ListModel<?> knockouts = ((JList<?>) component(view, "knockoutsList")).getModel();
        assertEquals(2, knockouts.getSize());
        // The list must keep the knockout ids in the order they were given.
        assertEquals("R_pfl", knockouts.getElementAt(0));
        assertEquals("R_ack", knockouts.getElementAt(1));
        assertEquals(box.getSolution().getSolverOutput(), text(view, "solverOutputText"));
    }

    @Test
    public void parametersViewShowsNotDefinedWithoutEnvironmentalConditions() throws Exception {
        OptKnockSolutionBox noConditions = OptKnockExample.createSolutionBox(new Project("toy_project"), null);
        assertEquals("Not Defined", text(new OptknockParametersView(noConditions), "envConditionsText"));
    }
}
