/*
 * Shows an OptKnock solution in a read-only Swing panel: model id, environmental conditions, the
 * target, biomass and substrate fluxes with their values, the knockout limit, the knockouts found
 * and the solver's text output. The constructor builds every component in initGUI and only then
 * fills them from the solution in fillInformation; the reverse order would dereference fields that
 * are still null. initGUI sets placeholder texts that fillInformation overwrites, and none of the
 * fields can be edited.
 */
package bradavia.views;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import bradavia.datatypes.OptKnockSolutionBox;

public class OptknockParametersView extends JPanel {

    private static final long serialVersionUID = 1L;
    /**
     * Source of every value shown; it is read once, in fillInformation during construction, and
     * the panel is not refreshed afterwards.
     */
    private OptKnockSolutionBox data;
    /**
     * Component references are kept in fields so fillInformation can write into the widgets that
     * initGUI creates.
     */
    private JPanel parametersPanel;
    private JLabel modelNameLabel;
    private JLabel diseredFluxLabel;
    private JTextField diseredFluxText;
    private JScrollPane scrollKnockouts;
    private JTextField substrateText;
    private JLabel substrateLabel;
    private JList knockoutsList;
    private JPanel knockoutsIdsPanel;
    private JTextField numKnockoutsText;
    private JLabel numKnockoutsLabel;
    private JPanel knockoutsPanel;
    private JTextPane solverOutputText;
    private JScrollPane scrollOutputSolver;
    private JPanel solverOutputPanel;
    private JTextField numMaxKnockText;
    private JTextField biomassFluxText;
    private JTextField envConditionsText;
    private JTextField modelNameText;
    private JLabel maxNumKnockLabel;
    private JLabel biomassFluxLabel;
    private JLabel envConditionsLabel;

    public OptknockParametersView(OptKnockSolutionBox data) {
        this.data = data;
        // Must run before fillInformation, which dereferences the fields created here.
        initGUI();
        fillInformation();
    }

    private void fillInformation() {
        // The model id comes straight from the model; the conditions field falls back to "Not
        // Defined" when the solution has none.
        modelNameText.setText(data.getSolution().getModel().getId());
        if (data.getSolution().getEnvCond() == null) {
            envConditionsText.setText("Not Defined");
        } else {
            envConditionsText.setText(data.getSolution().getEnvCond().getId());
        }
        // Each flux field shows "id = value", with the value taken from the solution's flux map; a
        // target id R1 with flux 2.5 reads "R1 = 2.5". The biomass id comes from the model, not
        // from the solution.
        diseredFluxText.setText(data.getSolution().getDiseredFluxId() + " = "
                + data.getSolution().getFluxValueList().get(data.getSolution().getDiseredFluxId()));
        biomassFluxText.setText(data.getSolution().getModel().getBiomassFlux() + " = "
                + data.getSolution().getFluxValueList().get(data.getSolution().getModel().getBiomassFlux()));
        // The substrate field shows the uptake flux id and its value in the same way.
        substrateText.setText(data.getSolution().getUptakeFlux() + " = "
                + data.getSolution().getFluxValueList().get(data.getSolution().getUptakeFlux()));
        // The maximum is the limit stored in the solution, while the count below is the size of
        // its knockout id list; a limit of 3 with two ids gives "3" and "2".
        numMaxKnockText.setText("" + data.getSolution().getNumMaxKnockouts());
        numKnockoutsText.setText("" + data.getSolution().getKnockoutIds().size());
        // Replaces the "Item One"/"Item Two" placeholder model from initGUI with the knockout ids
        // in list order.
        DefaultComboBoxModel knockoutsListModel = new DefaultComboBoxModel<Object>(data.getSolution().getKnockoutIds()
                .toArray());
        knockoutsList.setModel(knockoutsListModel);
        // The raw solver text goes into the scrollable pane as is.
        solverOutputText.setText(data.getSolution().getSolverOutput());

    }

    /**
     * Lays out a two-by-two grid with parameters at column 0 row 0, knockouts at column 0 row 1,
     * and the solver output in column 1 across both rows. Every constraint weight here is 0.0, so
     * the layouts' weight arrays decide how extra space is shared.
     */
    private void initGUI() {
        try {
            GridBagLayout thisLayout = new GridBagLayout();
            // Row 1 and column 1 carry weight 1.0, so on resizing the knockouts row grows in
            // height and the solver output in width, while 250 and 401 set the minimum height of
            // row 0 and width of column 0.
            thisLayout.rowWeights = new double[] { 0.0, 1.0 };
            thisLayout.rowHeights = new int[] { 250, 7, 7 };
            thisLayout.columnWeights = new double[] { 0.0, 1.0 };
            thisLayout.columnWidths = new int[] { 401, 7 };
            this.setLayout(thisLayout);
            // Preferred size used when the panel is packed or placed in a container that honours
            // it.
            this.setPreferredSize(new java.awt.Dimension(656, 529));
            {
                parametersPanel = new JPanel();
                GridBagLayout parametersPanelLayout = new GridBagLayout();
                // Fill BOTH stretches the parameters panel over its whole cell.
                this.add(parametersPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                // Six rows: model, conditions, target flux, biomass flux, substrate flux and max
                // knockouts. Only column 1 is weighted, so the value fields take all spare width.
                parametersPanelLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
                parametersPanelLayout.rowHeights = new int[] { 7, 7, 7, 7, 7, 7 };
                parametersPanelLayout.columnWeights = new double[] { 0.0, 1.0 };
                parametersPanelLayout.columnWidths = new int[] { 7, 7 };
                parametersPanel.setLayout(parametersPanelLayout);
                parametersPanel.setBorder(BorderFactory.createTitledBorder(null, "Optknock Parameters",
                        TitledBorder.LEADING, TitledBorder.BELOW_TOP));
                {
                    modelNameLabel = new JLabel();
                    // Labels sit in column 0, anchored EAST and right-aligned so their text ends
                    // beside the value field.
                    parametersPanel.add(modelNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
                    modelNameLabel.setText("Model Name:");
                    modelNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    // The layout manager sets the label's bounds itself, so this size gives way at
                    // layout; the 180-pixel preferred width is what lines up the label column.
                    modelNameLabel.setSize(149, 15);
                    modelNameLabel.setPreferredSize(new java.awt.Dimension(180, 15));
                }
                {
                    envConditionsLabel = new JLabel();
                    parametersPanel.add(envConditionsLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
                    envConditionsLabel.setText("Environmental Conditions:");
                    envConditionsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    envConditionsLabel.setSize(149, 15);
                    envConditionsLabel.setPreferredSize(new java.awt.Dimension(180, 15));
                }
                {
                    diseredFluxLabel = new JLabel();
                    parametersPanel.add(diseredFluxLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
                    diseredFluxLabel.setText("Target Flux:");
                    diseredFluxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    diseredFluxLabel.setSize(149, 15);
                    diseredFluxLabel.setPreferredSize(new java.awt.Dimension(180, 15));

                }
                {
                    biomassFluxLabel = new JLabel();
                    parametersPanel.add(biomassFluxLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
                    biomassFluxLabel.setText("Biomass Flux:");
                    biomassFluxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    biomassFluxLabel.setSize(149, 15);
                    biomassFluxLabel.setPreferredSize(new java.awt.Dimension(180, 15));

                }
                {
                    maxNumKnockLabel = new JLabel();
                    // Max knockouts is in row 5 and substrate in row 4, so the visual order
                    // follows gridy, not the order components are added.
                    parametersPanel.add(maxNumKnockLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
                    maxNumKnockLabel.setText("Max Knockouts:");
                    maxNumKnockLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    maxNumKnockLabel.setSize(149, 15);
                    maxNumKnockLabel.setPreferredSize(new java.awt.Dimension(180, 15));
                }
                {
                    // Value fields have a 6-pixel preferred width but fill HORIZONTAL in the
                    // weighted column, so they stretch across it while keeping their 28-pixel
                    // height.
                    modelNameText = new JTextField();
                    parametersPanel.add(modelNameText, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 3, 0), 0, 0));
                    // Placeholder text that fillInformation overwrites.
                    modelNameText.setText("jTextField1");
                    modelNameText.setPreferredSize(new java.awt.Dimension(6, 28));
                    // Not editable, so the user cannot change the shown value.
                    modelNameText.setEditable(false);
                }
                {
                    envConditionsText = new JTextField();
                    parametersPanel.add(envConditionsText, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 3, 0), 0, 0));
                    envConditionsText.setText("jTextField1");
                    envConditionsText.setPreferredSize(new java.awt.Dimension(6, 28));
                    envConditionsText.setEditable(false);
                }
                {
                    diseredFluxText = new JTextField();
                    parametersPanel.add(diseredFluxText, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 3, 0), 0, 0));
                    diseredFluxText.setText("jTextField1");
                    diseredFluxText.setPreferredSize(new java.awt.Dimension(6, 28));
                    diseredFluxText.setEditable(false);
                }
                {
                    biomassFluxText = new JTextField();
                    parametersPanel.add(biomassFluxText, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 3, 0), 0, 0));
                    biomassFluxText.setText("jTextField1");
                    biomassFluxText.setPreferredSize(new java.awt.Dimension(6, 28));
                    biomassFluxText.setEditable(false);
                }
                {
                    numMaxKnockText = new JTextField();
                    parametersPanel.add(numMaxKnockText, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 3, 0), 0, 0));
                    numMaxKnockText.setText("jTextField1");
                    numMaxKnockText.setPreferredSize(new java.awt.Dimension(6, 28));
                    numMaxKnockText.setEditable(false);
                }
                {
                    substrateLabel = new JLabel();
                    // This label is anchored CENTER with no insets, unlike the others. Column 0 is
                    // 190 pixels wide (180 plus 5-pixel insets on each side), so a centred
                    // 180-pixel label spans 5 to 185 and ends at the same x as the EAST-anchored
                    // ones.
                    parametersPanel.add(substrateLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
                    substrateLabel.setText("Substrate Flux:");
                    substrateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    substrateLabel.setPreferredSize(new java.awt.Dimension(180, 15));
                }
                {
                    substrateText = new JTextField();
                    parametersPanel.add(substrateText, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 3, 0), 0, 0));
                    substrateText.setText("jTextField1");
                    substrateText.setPreferredSize(new java.awt.Dimension(6, 28));
                    substrateText.setEditable(false);
                }
            }
            {
                solverOutputPanel = new JPanel();
                GridBagLayout solverOutputPanelLayout = new GridBagLayout();
                // gridheight 2 makes the solver output span both rows, as tall as the parameters
                // and knockouts panels combined.
                this.add(solverOutputPanel, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                solverOutputPanel.setBorder(BorderFactory.createTitledBorder(null, "Solver Output",
                        TitledBorder.LEADING, TitledBorder.BELOW_TOP));
                // A single cell weighted 1.0 in both directions lets the scroll pane fill the
                // titled panel.
                solverOutputPanelLayout.rowWeights = new double[] { 1.0 };
                solverOutputPanelLayout.rowHeights = new int[] { 7 };
                solverOutputPanelLayout.columnWeights = new double[] { 1.0 };
                solverOutputPanelLayout.columnWidths = new int[] { 7 };
                solverOutputPanel.setLayout(solverOutputPanelLayout);
                {
                    scrollOutputSolver = new JScrollPane();
                    solverOutputPanel.add(scrollOutputSolver, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                    {
                        // The pane sits inside a scroll pane, so long solver output scrolls
                        // instead of enlarging the panel.
                        solverOutputText = new JTextPane();
                        scrollOutputSolver.setViewportView(solverOutputText);
                        solverOutputText.setText("jTextPane1");
                        solverOutputText.setEditable(false);
                    }
                }
            }
            {
                knockoutsPanel = new JPanel();
                GridBagLayout knockoutsPanelLayout = new GridBagLayout();
                this.add(knockoutsPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                // Row 1 holds the knockout id list; as the only weighted row it takes all extra
                // height, whatever its 0.1 value.
                knockoutsPanelLayout.rowWeights = new double[] { 0.0, 0.1 };
                knockoutsPanelLayout.rowHeights = new int[] { 7, 7 };
                knockoutsPanelLayout.columnWeights = new double[] { 0.0, 1.0 };
                knockoutsPanelLayout.columnWidths = new int[] { 7, 7 };
                knockoutsPanel.setLayout(knockoutsPanelLayout);
                knockoutsPanel.setBorder(BorderFactory.createTitledBorder(null, "knockouts Information",
                        TitledBorder.LEADING, TitledBorder.BELOW_TOP));
                {
                    // The count label is at column 0 row 0, with its value field beside it in
                    // column 1.
                    numKnockoutsLabel = new JLabel();
                    knockoutsPanel.add(numKnockoutsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
                    numKnockoutsLabel.setText("Number of Knockouts:");
                    numKnockoutsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    numKnockoutsLabel.setPreferredSize(new java.awt.Dimension(150, 15));
                }
                {
                    numKnockoutsText = new JTextField();
                    knockoutsPanel.add(numKnockoutsText, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
                    numKnockoutsText.setText("jTextField1");
                    numKnockoutsText.setPreferredSize(new java.awt.Dimension(6, 28));
                    numKnockoutsText.setEditable(false);
                }
                {
                    knockoutsIdsPanel = new JPanel();
                    GridBagLayout knockoutsIdsPanelLayout = new GridBagLayout();
                    // gridwidth 2 lets the ids sub-panel span both columns of row 1.
                    knockoutsPanel.add(knockoutsIdsPanel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                    knockoutsIdsPanel.setBorder(BorderFactory.createTitledBorder(null, "Knockouts Ids",
                            TitledBorder.LEADING, TitledBorder.BELOW_TOP));
                    knockoutsIdsPanelLayout.rowWeights = new double[] { 1.0 };
                    knockoutsIdsPanelLayout.rowHeights = new int[] { 7 };
                    knockoutsIdsPanelLayout.columnWeights = new double[] { 1.0 };
                    knockoutsIdsPanelLayout.columnWidths = new int[] { 7 };
                    knockoutsIdsPanel.setLayout(knockoutsIdsPanelLayout);
                    {
                        scrollKnockouts = new JScrollPane();
                        knockoutsIdsPanel.add(scrollKnockouts, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                        {
                            // Temporary model that fillInformation swaps for one holding the real
                            // knockout ids.
                            ListModel knockoutsListModel = new DefaultComboBoxModel<String>(new String[] { "Item One",
                                    "Item Two" });
                            knockoutsList = new JList<String>();
                            scrollKnockouts.setViewportView(knockoutsList);
                            knockoutsList.setModel(knockoutsListModel);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A failure is only printed, and components after the failing step are not created.
            e.printStackTrace();
        }
    }

}
