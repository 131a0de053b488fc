package pios.emulator.scanner;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import pios.emulator.scanner.panels.ASCIIEntry;
import pios.emulator.scanner.panels.BarcodeInfo;
import pios.emulator.scanner.panels.StateView;

/**
 * The scan history model for the single active buffer.
 */
public final class ScanHistoryModel extends DefaultTreeModel { 
  // resource IDs
  /** Scan History: string */
  private static final String SCANHISTORY = "Scan History";
  /** History Nr: string */
  private static final String HISTORY = ScannerPerf.getResourceBundle().getString("STATE_VIEW_HISTORY");
  /** Active Buffer: string */
  private static final String ACTIVEBUFFER = ScannerPerf.getResourceBundle().getString("STATE_VIEW_ACTIVE_BUFFER");

  private static ScanHistoryModel instance = null;
  
  // properties
  /** tree paths of the default model */
  private static DefaultMutableTreeNode top = new DefaultMutableTreeNode(SCANHISTORY);
  /**
   * The buffer that receives new records. It is always the last child of top.
   */
  private static DefaultMutableTreeNode activeBufferNode = null;
  
  /**
   * Constructor. 
   */
  private ScanHistoryModel() {
    super(top);
    createActiveBuffer();
  }

  /**
   * Create the active buffer node.
   */
  private void createActiveBuffer() {
    activeBufferNode = new DefaultMutableTreeNode(ACTIVEBUFFER);
    // Appended last, after any kept history entries.
    insertNodeInto(activeBufferNode, top, top.getChildCount());
  }
  
  /**
   * Get the singleton instance of this model.
   * @return the history model
   */
  public static ScanHistoryModel getInstance() {
    if (null == instance) {
      instance = new ScanHistoryModel();      
    }
    return instance;
  }
  
  /**
   * Reset to empty model.
   * @param fullClear true: remove all history entries, false: keep the 
   *   active buffer as a history entry
   */
  public void reset(boolean fullClear) {
    if (fullClear) {
      // A full clear drops the history entries too. A fresh active buffer is still created below.
      top.removeAllChildren();
    } else {
      // create a history child entry and add the active buffer 
      activeBufferNode.setUserObject(HISTORY + top.getChildCount());
    }
    createActiveBuffer();
    nodeStructureChanged(top);
  }
  
  /**
   * Add a new record to the history nodes.
   * @param label the barcode label
   * @param info the scanned bytes
   */
  public void addRecord(BarcodeInfo label, byte[] info) {
    StringBuffer output = new StringBuffer();
    for (int j = 0; j < info.length; j++) {
      // Each byte's hex text is uppercased and followed by '|'.
      output.append(ASCIIEntry.getByteHex(info[j]).toUpperCase());
      output.append('|');
    }
    addRecord(label, output.toString(), false);
  }
  
  /**
   * Add a new failed record to the history nodes.
   * @param label the barcode label
   * @param errorCode the error code data
   */
  public void addRecord(BarcodeInfo label, String errorCode) {
    addRecord(label, errorCode, true);
  }
  
  /**
   * Add a new record to the history nodes.
   * @param barcodeInfo the barcode info
   * @param info the data to display
   * @param failed flag for color coding
   */
  private void addRecord(BarcodeInfo barcodeInfo, String info, boolean failed) {
    DefaultMutableTreeNode scanRecord = new DefaultMutableTreeNode();
    // The count is taken before the add, so records are numbered from 0.
    int nr = activeBufferNode.getChildCount();
    
    ScanInfo nodeLabel = new ScanInfo(
        String.valueOf(nr) + ": " + barcodeInfo.getDisplayableBarcodeData(), failed);
    scanRecord.setUserObject(nodeLabel);
    // add does not notify listeners; nodeStructureChanged below does that once for all the new
    // nodes.
    activeBufferNode.add(scanRecord);
    
    // name
    DefaultMutableTreeNode node = null;
    node = new DefaultMutableTreeNode(barcodeInfo.getAlias());
    scanRecord.add(node);

    // symbology name
    node = new DefaultMutableTreeNode(barcodeInfo.getSymbology().
      getConfigAttributeDisplay(0, true));
    scanRecord.add(node);

    // symbology check digit option
    if (barcodeInfo.getCheckDigitOption() > 0) {
      node = new DefaultMutableTreeNode(barcodeInfo.getSymbology().
          getConfigAttributeDisplay(barcodeInfo.getCheckDigitOption(), true));
      scanRecord.add(node);
    }
    
    // scan data or error information
    node = new DefaultMutableTreeNode(info);
    scanRecord.add(node);
    nodeStructureChanged(activeBufferNode);
    
    // scroll to entry
    TreePath path = new TreePath(scanRecord.getPath());
    // The path is built after the record is attached, so it reaches from the root down to this
    // record.
    StateView.getInstance().scrollToShowHistoryRecord(path);
  }

}
