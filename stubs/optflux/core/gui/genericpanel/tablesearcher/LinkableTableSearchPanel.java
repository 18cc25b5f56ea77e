package optflux.core.gui.genericpanel.tablesearcher;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import optflux.core.datatypes.project.interfaces.IOptimizationResult;

/**
 * Stand-in for the host workbench's searchable table panel: a JTable under a title. The search
 * engine configuration and the project container serve the host's search and links, and are only
 * kept here.
 */
public class LinkableTableSearchPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final String searchEngineConfig;
    private final Map<String, List<IOptimizationResult>> container;
    private final JTable table = new JTable();

    public LinkableTableSearchPanel(String title, String searchEngineConfig,
            Map<String, List<IOptimizationResult>> container) {
        super(new BorderLayout());
        this.searchEngineConfig = searchEngineConfig;
        this.container = container;
        setBorder(BorderFactory.createTitledBorder(title));
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void setModel(TableModel model) {
        table.setModel(model);
    }
}
