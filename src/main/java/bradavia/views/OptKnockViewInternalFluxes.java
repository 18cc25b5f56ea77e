/*
 * Builds a read-only two-column table of reaction id and flux value that holds every reaction of
 * the solution's model whose type is not DRAIN, and installs it as the panel's model in the
 * constructor. Rows follow the key iteration order of the solution's flux value map.
 */
package bradavia.views;

import javax.swing.table.DefaultTableModel;

import metabolic.model.components.enums.ReactionType;

import optflux.core.gui.genericpanel.tablesearcher.LinkableTableSearchPanel;

import optknock.simulate.OptKnockSolution;

import bradavia.datatypes.OptKnockSolutionBox;

/**
 * Table view of the non-drain reaction fluxes of an OptKnock solution.
 */
public class OptKnockViewInternalFluxes extends LinkableTableSearchPanel {

    private static final long serialVersionUID = 1L;

    /** The solution data */
    private OptKnockSolutionBox solution;

    public OptKnockViewInternalFluxes(OptKnockSolutionBox solution) {
        super("Internal Fluxes", "conf/searchengines/reactions.xml", solution.getOwnerProject().getContainer());
        this.solution = solution;
        this.setModel(getTableModel());
    }

    /**
     * Each id in the flux map is looked up in the model, so each must name a model reaction.
     * OptKnockViewDrainsFluxes keeps exactly the DRAIN rows this filter drops.
     */
    private DefaultTableModel getTableModel() {
        OptKnockSolution sol = solution.getSolution();
        DefaultTableModel tableModel = new DefaultTableModel() {
            private static final long serialVersionUID = 1L;

            // Returning false for every cell keeps the table display-only.
            @Override
            public boolean isCellEditable(int rowIndex, int vColIndex) {
                return false;
            }
        };

        String[] columnIdentifiers = new String[] { "Reaction Id", "Flux Value" };
        tableModel.setColumnIdentifiers(columnIdentifiers);

        for (String id : sol.getFluxValueList().keySet()) {
            Double value = sol.getFluxValueList().get(id);
            if (!sol.getModel().getReaction(id).getType().equals(ReactionType.DRAIN)) {
                Object[] row = new Object[2];
                row[0] = id;
                row[1] = value;

                tableModel.addRow(row);
            }
        }
        return tableModel;
    }
}
