/*
 * Builds the scanner side panel as a vertical stack of three labelled sections: the scan history
 * tree, the active symbology tree and the state table, each backed by a shared singleton model.
 * The single instance lays itself out once, on the first getInstance call. After that, callers
 * push events through addActiveSymbology and scrollToShowHistoryRecord, which update or navigate
 * the trees built during layout. Those methods depend on initLayout having run, which getInstance
 * ensures before it returns.
 */
package pios.emulator.scanner.panels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

import pios.emulator.scanner.ActiveSymbologyModel;
import pios.emulator.scanner.ScanHistoryModel;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.rmi.ScannerRemoteException;

public final class StateView extends JPanel {
    
    private JFrame frame;
    private JTree bufferTree;
    
    private Vector scannedBarcodes = new Vector();
    private JTree historyTree = null;

    private static final EmptyBorder labelBorder = new EmptyBorder(0, 5, 0, 0);
    private boolean isLayoutInitialized;

    private static StateView instance = null;
    
    /**
     * Layout runs right after construction, so the tree and table fields are set by the time the
     * instance is returned.
     */
    public static StateView getInstance() {
        if (null == instance) {
            instance = new StateView();
            instance.initLayout();
        }
        return instance;
    }
        
    private StateView() {
        Dimension dim = new Dimension();
        // Only the minimum width is fixed, at 150; the minimum height stays 0.
        dim.width = 150;
        setMinimumSize(dim);
        isLayoutInitialized = false;
    }

    private void initLayout() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        add(createScannedBuffer());
        add(createSymbologyTree());
        add(createStateTable());
        isLayoutInitialized = true;
    }
    
    // -------------- Main frame functions ------------------------
    static Class frameClass;    

    /**
     * Walks up the parent chain from this panel to the first JFrame ancestor and caches it. The
     * JFrame class is loaded by name once and kept in the static frameClass. The panel must
     * already sit under a JFrame, because the loop has no other stopping point.
     */
    private JFrame getFrame() {
        if (null == frame) {
            Container parent = getParent();
            Class c = (frameClass == null ? (frameClass = loadClass("javax.swing.JFrame")) : frameClass);
            while (! c.isInstance(parent)) {
                parent = parent.getParent();
            }
            frame = (JFrame)parent;
        }
        return frame;
    }

    // ------------------ Layout Functions ------------------------------
    private JLabel createLabel(String key) {
        // The text comes from the bundle under key. The mnemonic is the first character of the
        // value stored under key plus .MNEMONIC, so that entry must have at least one character.
        JLabel label = new JLabel(ScannerPerf.getResourceBundle().getString(key), SwingConstants.LEFT);
        label.setDisplayedMnemonic(ScannerPerf.getResourceBundle().getString(key + ".MNEMONIC").charAt(0));
        return label;
    }
    
    private JPanel createScannedBuffer() {
        JPanel panel = new JPanel(new BorderLayout());
        historyTree = new JTree(ScanHistoryModel.getInstance());
        // Hiding the root makes the model's top-level children appear as the first rows.
        historyTree.setRootVisible(false);
        historyTree.setCellRenderer(new ScanRenderer());  
        JScrollPane tree = new JScrollPane(historyTree);
        JLabel label = createLabel("STATE_VIEW_SCAN_HISTORY");
        // Ties the label to the tree so that its mnemonic moves focus there.
        label.setLabelFor(historyTree);
        label.setBorder(labelBorder);
        panel.add(label, BorderLayout.NORTH);
        panel.add(tree, BorderLayout.CENTER);
        
        return panel;
    }
    
    private JPanel createSymbologyTree() {
        JPanel panel = new JPanel(new BorderLayout());
        bufferTree = new JTree(ActiveSymbologyModel.getInstance());
        bufferTree.setRootVisible(false);
        JScrollPane tree = new JScrollPane(bufferTree);
        JLabel label = createLabel("STATE_VIEW_ACTIVE_SYMBOLOGY");
        label.setLabelFor(bufferTree);
        label.setBorder(labelBorder);
        panel.add(label, BorderLayout.NORTH);
        panel.add(tree, BorderLayout.CENTER);
        
        return panel;
    }

    private JPanel createStateTable() {
        JPanel panel = new JPanel(new BorderLayout());

        JTable table = new JTable(StateModel.getInstance());
        // Applies the model's preferred width to each column in turn.
        for (int i = 0; i < StateModel.getInstance().getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(StateModel.getInstance().getColWidth(i));
        }

        JScrollPane pane = new JScrollPane(table);
        
        JLabel label = createLabel("STATE_VIEW_STATE_BUFFER");
        label.setLabelFor(table);
        label.setBorder(labelBorder);
        panel.add(label, BorderLayout.NORTH);
        panel.add(pane, BorderLayout.CENTER);
        
        // *************************************************************
        // HACK to prevent table heigth from expanding more than its 
        // components..
        // *************************************************************
        Dimension size = panel.getPreferredSize();
        size.height = size.height;
        panel.setPreferredSize(size);
            
        return panel;
    }
    
    // ----------------------- Scanner Events functions ---------------
    
    /**
     * Add a symbology to the active symbology tree and expand all its rows.
     * @throws ScannerRemoteException
     */
    public void addActiveSymbology(int symbology, long symbologyCount) throws ScannerRemoteException {
        // Adds the symbology through the shared model, then expands rows. getRowCount is read
        // again on each pass and grows as rows open, so nodes revealed by earlier expansions are
        // expanded too.
        ActiveSymbologyModel.getInstance().addSymbology(symbology, symbologyCount);
        
        for (int i = 0; i < bufferTree.getRowCount(); i++) {
            bufferTree.expandRow(i);
        }
    }

    public void scrollToShowHistoryRecord(TreePath path) {
        // Scrolls first and then selects, so the record ends up both on screen and highlighted.
        historyTree.scrollPathToVisible(path);
        historyTree.setSelectionPath(path);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
     * block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);                
        } catch (ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
