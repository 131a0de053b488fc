/*
 * Builds a side panel that stacks three labelled, scrollable views top to bottom: an
 * operation-history tree, a tree of identified tags and a state table, each backed by a singleton
 * model. The panel is itself a lazily created singleton whose layout is built once, on first
 * access. Selecting or clicking a tag in the identified-tag tree looks up that tag's data in the
 * current RFID data set, makes it the active data, clears the project tree selection and selects
 * the tag in the input view. Other code can scroll the history tree to a given record.
 */
package pios.emulator.rfid.panels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import pios.emulator.PEmulator;
import pios.emulator.rfid.OperatedTagModel;
import pios.emulator.rfid.OperationHistoryModel;
import pios.emulator.rfid.PRfidData;
import pios.emulator.rfid.PRfidDataSet;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.StateModel;
import pios.emulator.rfid.TagInfo;

public class StateView extends JPanel {
    private JFrame frame;
    private JTree bufferTree;
    private Vector scannedBarcodes = new Vector();
    private JTree  historyTree     = null;

    private static final EmptyBorder labelBorder = new EmptyBorder(0,5,0,0);

    private boolean isLayoutInitialized;
    private static StateView instance = null;

    /**
     * The layout is built here, after the constructor returns, so initLayout runs only for the
     * first instance.
     */
    static public StateView getInstance(){
        if(null == instance){
            instance = new StateView();
            instance.initLayout();
        }
        return instance;
    }

    private StateView(){
        Dimension dim = new Dimension();
        // Only the width is constrained; the default height of 0 leaves no vertical minimum.
        dim.width = 150;
        setMinimumSize(dim);
        isLayoutInitialized = false;
    }

    private void initLayout(){
        // Y_AXIS stacks the three sections in the order they are added: history, identified tags,
        // then the state table.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(createOperationBuffer());
        add(createIdentifiedTagTree());
        add(createStateTable());
        isLayoutInitialized = true;
    }

    /**
     * Walks up the parent chain until it reaches a JFrame and caches it, so later calls skip the
     * walk.
     */
    private JFrame getFrame(){
        if(null == frame){
            Container parent = this.getParent();
            while(! JFrame.class.isInstance(parent)){
                parent = parent.getParent();
            }
            frame = (JFrame)parent;
        }
        return frame;
    }

    /**
     * The bundle must hold both the text key and key + ".MNEMONIC"; the mnemonic is the first
     * character of the second.
     */
    private JLabel createLabel(String key){
        JLabel label = new JLabel(RfidPerf.getResourceBundle().getString(key), JLabel.LEFT);
        label.setDisplayedMnemonic(RfidPerf.getResourceBundle().getString(key + ".MNEMONIC").charAt(0));
        return label;
    }

    private JPanel createOperationBuffer(){
        JPanel pane = new JPanel(new BorderLayout());
        historyTree = new JTree(OperationHistoryModel.getInstance());
        // With the root hidden, the root's children appear as the top-level rows.
        historyTree.setRootVisible(false);
        JScrollPane scroll = new JScrollPane(historyTree);
        JLabel     label   = createLabel("STATE_VIEW_OPERATION_HISTORY");
        label.setLabelFor(historyTree);
        label.setBorder(labelBorder);

        pane.add(label,  BorderLayout.NORTH);
        pane.add(scroll, BorderLayout.CENTER);

        return pane;
    }

    private JPanel createIdentifiedTagTree(){
        JPanel pane = new JPanel(new BorderLayout());
        bufferTree = new JTree(OperatedTagModel.getInstance());
        bufferTree.setRootVisible(false);
        JScrollPane scroll = new JScrollPane(bufferTree);
        JLabel     label   = createLabel("STATE_VIEW_IDENTIFIED_TAGS");
        label.setLabelFor(bufferTree);
        label.setBorder(labelBorder);

        pane.add(label,  BorderLayout.NORTH);
        pane.add(scroll, BorderLayout.CENTER);

        // Both listeners call the same handler; the mouse listener also covers a click on an
        // already selected node, which fires no selection change.
        bufferTree.addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(TreeSelectionEvent e){
                onTagSelected();
            }
        });
        bufferTree.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent ev){
                onTagSelected();
            }
        });

        return pane;
    }

    final void onTagSelected(){
        // Climbs from the last selected node toward the root until a node holding a TagInfo is
        // found, so selecting a row beneath a tag still resolves to that tag; with no selection or
        // no TagInfo ancestor, node ends null and nothing changes.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)bufferTree.getLastSelectedPathComponent();
        while(null != node){
            if(node.getUserObject() instanceof TagInfo){
                break;
            }
            node = (DefaultMutableTreeNode)node.getParent();
        }
        if(null == node){
            return;
        }
        TagInfo tag = (TagInfo)node.getUserObject();

        // If the tag has no entry in the data set, the active data and the other views stay
        // unchanged.
        PRfidDataSet dataSet = (PRfidDataSet)RfidPerf.getInstance().getDataSet();
        PRfidData data = dataSet.locateData(tag);
        if(data != null){
            RfidPerf.getInstance().setActiveData(data);
            PEmulator.getMainFrame().getProjectTree().resetSelection();
            InputView.getInstance().setSelection(tag);
        }
    }

    private JPanel createStateTable(){
        JPanel scrollee = new JPanel(new BorderLayout());
        JTable table = new JTable(StateModel.getInstance());
        // Preferred widths come from the model, indexed by column.
        for(int col = 0; col < StateModel.getInstance().getColumnCount(); col ++){
            table.getColumnModel().getColumn(col).setPreferredWidth(StateModel.getInstance().getColWidth(col));
        }
        JScrollPane scroll = new JScrollPane(table);

        JLabel label = createLabel("STATE_VIEW_STATE_BUFFER");
        label.setLabelFor(table);
        label.setBorder(labelBorder);

        scrollee.add(label,  BorderLayout.NORTH);
        scrollee.add(scroll, BorderLayout.CENTER);

        // Keeps the natural width but only a quarter of the natural height, e.g. 400 becomes 100,
        // so the table takes less of the vertical stack.
        Dimension dim = scrollee.getPreferredSize();
        dim.height /= 4;
        scrollee.setPreferredSize(dim);
        return scrollee;
    }
    /**
     * Scrolling first expands the path's ancestors so the record is visible before it is selected.
     */
    public void scrollToShowHistoryRecord(TreePath path){
        historyTree.scrollPathToVisible(path);
        historyTree.setSelectionPath(path);
    }
}
