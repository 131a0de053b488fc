package pios.emulator.printer.models;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import pios.emulator.printer.PointEx;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.output.PrintCanvas;
import pios.emulator.printer.output.Printout;

/**
 * Printer printbuffer. Single instance.
 */
public final class PrinterBufferModel extends DefaultTreeModel
{
  /**
   * Labels are read once, when the class loads.
   */
  private final static String PRINTERBUFFER =  PrinterPerf.getResourceString("PrinterBufferModel_PrinterBuffer");
  private final static String ACTIVEBUFFER = PrinterPerf.getResourceString("PrinterBufferModel_ActiveBuffer");
  private final static String COPIES = PrinterPerf.getResourceString("PrinterBufferModel_Copies");
  private final static String ORIGIN = PrinterPerf.getResourceString("PrinterBufferModel_Origin");
  private final static String HISTORY = PrinterPerf.getResourceString("PrinterBufferModel_History");
  
  /** single instance of this buffer */
  private static PrinterBufferModel instance = null;
  /** stored PrintBuffer that have been issued */
  private Vector bufferList = new Vector();

  /** current active buffer that records all printout objects to print */
  // The active buffer always be the last in the buffer list
  private PrintBuffer activeBuffer;
  
  /**
   * Static, so the root exists before the constructor hands it to super.
   */
  private static DefaultMutableTreeNode top = new DefaultMutableTreeNode(PRINTERBUFFER);
  private static DefaultMutableTreeNode activeBufferNode;
  
  private PrinterBufferModel()
  {
    super(top);
    createPrintBuffer();
  }
  
  /**
   * The new buffer goes at the end of the list and its node at the end of the tree. The last entry
   * is therefore always the active one.
   */
  private void createPrintBuffer()
  {
    activeBuffer = new PrintBuffer();
    bufferList.add(activeBuffer);
    activeBufferNode = new DefaultMutableTreeNode(ACTIVEBUFFER);
    insertNodeInto(activeBufferNode, top, top.getChildCount());
  }
  
  /**
   * Get single instance of {@link PrinterBufferModel}.
   * @return single instance of the printer model 
   */
  public static PrinterBufferModel getInstance()
  {
    if (null == instance)
    {
      instance = new PrinterBufferModel();
    }
    return instance;    
  }
  
  /**
   * Print the current active print buffer. Print count is the number
   * of times the printout or layout will be printed to the media.
   * Creates an empty active buffer.
   * @param count number of times the layout will be printed
   */
  public void doPrint(int count)
  {
    // set printerhead to home position
    PrintCanvas.getInstance().realignPrinterHead();
    // An empty or already printed buffer stays active, and no new buffer is created.
    if (activeBuffer.doPrint(count))
    {
      updateActiveBufferTree();
      // create empty print buffer for recording the next printouts
      createPrintBuffer();
    }
  } 
  
  /**
   * Reset all stored buffers and data.
   * Remove all nodes and create a new active buffer.
   */
  public void reset()
  {
    // PrintBuffer indices keep counting, so new buffers do not restart at 0.
    bufferList.clear();
    top.removeAllChildren();
    createPrintBuffer();
    // The whole tree was rebuilt, so listeners are told the structure changed from the root.
    nodeStructureChanged(top);
  }
  
  /**
   * Get all print buffers.
   * @return all print buffers
   */  
  public Enumeration getPrintBuffers()
  {
    return bufferList.elements();
  }

  /**
   * Clear active print buffer. Remove all printouts already stored in
   * active buffer.<br>
   * Does not affect already printed buffers.
   */
  public void clearActiveBuffer()
  {
    activeBuffer.reset();
    // Only the tree under the active node is cleared. Earlier buffers keep their nodes.
    activeBufferNode.removeAllChildren();
    nodeStructureChanged(activeBufferNode);
  }

  /**
   * Add printout to current active buffer.
   * @param printout {@link Printout} to add to current active buffer
   * @see Printout
   */
  public void addPrintout(Printout printout)
  {
    activeBuffer.addPrintout(printout);
    // Add the node directly to active buffer
    addPrintoutToTree(printout);
  }
  /**
   * Add printout to current active buffer at specified origin.
   * @param printout {@link Printout} to add to current active buffer
   * @param basePoint origin to print out at
   * @see Printout
   */
  public void addPrintout(Printout printout, PointEx basePoint)
  {
    // Set before adding, because PrintBuffer.addPrintout builds the layout immediately.
    printout.setBasePoint(basePoint);
    activeBuffer.addPrintout(printout);
    // Add the node directly to active buffer
    addPrintoutToTree(printout);
  }
  /**
   * Add printout to current active buffer.
   * @param printout {@link Printout} to add to current active buffer
   * @param alignment alignment of text left, right or center
   * @see Printout
   */
  public void addPrintout(Printout printout, int alignment)
  {
    // Set before adding, for the same reason: the layout is built on add.
    printout.setLineAlignment(alignment);
    activeBuffer.addPrintout(printout);
    // Add the node directly to active buffer
    addPrintoutToTree(printout);
  }
  
  private void addPrintoutToTree(Printout printout)
  {
    // Add the node directly to active buffer
    DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(printout.getIndex() + ":" + printout.getPrintoutTypeName());
    // Label format is "index:type name".
    insertNodeInto(treeNode, activeBufferNode, activeBufferNode.getChildCount());
    Properties parameters = printout.getParameters();
    // One child per parameter as "name=value". The order follows the Properties enumeration, not
    // insertion.
    Enumeration en = parameters.keys();
    while (en.hasMoreElements())
    {
      String name = en.nextElement().toString();
      String value = parameters.getProperty(name);
      DefaultMutableTreeNode parameterNode = new DefaultMutableTreeNode(name + "=" + value);
      insertNodeInto(parameterNode, treeNode, treeNode.getChildCount());
    }
    nodeStructureChanged(activeBufferNode);
  }
  /**
   * Update the active buffer tree node
   *
   */
  private void updateActiveBufferTree()
  {
    String copies = Integer.toString(activeBuffer.getCopies());
    // insert copies count before all already added nodes
    insertNodeInto(new DefaultMutableTreeNode(COPIES + "(" + copies + ")"), activeBufferNode, 0);
    String origin = activeBuffer.getOrigin().getDisplayString();
    // insert origin before all already added nodes
    insertNodeInto(new DefaultMutableTreeNode(ORIGIN + origin), activeBufferNode,0);
    // Renames the node into a history entry. The next createPrintBuffer adds a fresh active node.
    activeBufferNode.setUserObject(HISTORY + activeBuffer.getIndex());
  }
}
