package pios.emulator.scanner;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pios.emulator.api.IPData;
import pios.emulator.scanner.panels.BarcodeInfo;
import pios.emulator.scanner.panels.InputView;
import pios.emulator.symbology.InvalidBarcodeDataException;

/**
 * Scanner specific implementation of the project data. Allows loading and 
 * saving data of a scanner from/to an XML structure.
 */
public class PScannerData extends IPData {
  /** name for the root node: string */
  private static final String DATA = "data";
  /** name for the name attribute: string */
  private static final String NAME = "name";
  /** contains the displayed barcode data information */
  private Vector barcodes = null;  
  
  /**
   * Creates new entry and intializes the peripheral data objects
   * @param n the name of the data set
   */ 
  public PScannerData(String n) {
    super(n);
    barcodes = new Vector();
  }
  
  /**
   * Restores the data from a node.
   * @param node the node with the data (starting with "data" node)
   */
  public PScannerData(Node node) {
    // The node must carry a name attribute. Otherwise getNamedItem returns null and this line
    // throws NullPointerException.
    super((node.getAttributes().getNamedItem(NAME)).getNodeValue());
    NodeList list = node.getChildNodes();
    barcodes = new Vector();

    // scan list for scan data
    for (int i = 0; i < list.getLength(); i++) {
      try {
        addBarcode(new BarcodeInfo(list.item(i)));
      } catch (InvalidBarcodeDataException e) {
        ScannerPerf.getInstance().getLog().appendError(
            "Error reading barcode data from the project file.", e);
      }
    }
  }

  /**
   * Returns a shallow copy of the collection with barcodes.
   * @return a copy of all barcodes of the data set
   */
  public Vector getBarcodes() {
    
    // The Vector is copied, but the BarcodeInfo objects are shared with this data set.
    return (Vector) barcodes.clone();
  }
  
  /**
   * Saves the project data in a XML structure
   * @return xml structure with details about scan data elements
   */
  public String save() {
    // The name sits inside single quotes, so it is escaped. A null name is appended as the text
    // "null".
    StringBuffer out = new StringBuffer("<" + DATA + " name='" + escapeAttribute(dataName) + "'>");
    if (barcodes != null) {
      for (int i=0;i<barcodes.size();i++) {
        out.append(((BarcodeInfo)barcodes.elementAt(i)).toXML());
      }
    }
    out.append("</" + DATA + ">");
    return out.toString();
  }

  /**
   * Escapes the XML special characters of an attribute value.
   * @param value the attribute value, may be null
   * @return the escaped value, null if value is null
   */
  private static String escapeAttribute(String value) {
    if (null == value) {
      return null;
    }
    StringBuffer escaped = new StringBuffer();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        // Each character is replaced once, with no check for existing entities. For example,
        // "&amp;" is written as "&amp;amp;".
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '\'': escaped.append("&apos;"); break;
        case '"': escaped.append("&quot;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Add the barcode to the end of the data set.
   * @param info the barcode to insert
   */
  public void addBarcode(BarcodeInfo info) {
    barcodes.addElement(info);
  }
  
  /**
   * Removes the barcode from the project data.
   * @param info the barcode to remove
   */
  public void removeBarcode(BarcodeInfo info) {
    // Matches with equals and removes only the first occurrence; an absent info is ignored.
    barcodes.removeElement(info);
  }
  
  /**
   * Moves the item at the given index up.
   * @param i the index of the item
   */
  public void moveUp(int i) {
    // Swaps elements i-1 and i, so i must be in 1..size-1. For example, i = 2 swaps elements 1 and
    // 2.
    Object o = barcodes.set(i, barcodes.elementAt(i - 1));
    barcodes.set(i - 1, o);
  }

  /**
   * Moves the item at the given index down.
   * @param i the index of the item
   */
  public void moveDown(int i) {
    // Swaps elements i and i+1, so i must be in 0..size-2.
    Object o = barcodes.set(i + 1, barcodes.elementAt(i));
    barcodes.set(i, o);
  }
  
  /**
   * Sets the given name of the scan data and calls a
   * a UI refresh.
   * @param name new scan data name
   * @see IPData#setName(String)
   */
  public void setName(String name) {
    super.setName(name);
    // The input view shows the name, so it is refreshed after every rename.
    InputView.getInstance().updateUI();
  }

}
