package pios.emulator.scanner;

import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import pios.emulator.scanner.rmi.ScannerRemoteException;
import pios.emulator.symbology.SymbologiesFactory;
import pios.emulator.symbology.Symbology;

/**
 * Singleton tree model of the active symbologies. Each child of the static root holds its
 * Symbology as user object, and its leaves are option display texts. Option flags are kept in a
 * map keyed by that same Symbology instance.
 */
public final class ActiveSymbologyModel extends DefaultTreeModel { 
  /** symbologies and symbology options */
  private HashMap symbologyOptions = new HashMap();
  
  // resource IDs
  /** Active Symbology: string */
  private static final String ACTIVESYMBOLOGY = "Active Symbology";

  /**
   * Created on the first getInstance call and shared afterwards.
   */
  private static ActiveSymbologyModel instance = null;
  
  // properties
  /** tree paths of the default model */
  private static DefaultMutableTreeNode top = new DefaultMutableTreeNode(ACTIVESYMBOLOGY);

  /**
   * Constructor. 
   */
  private ActiveSymbologyModel() {
    super(top);
    top.setAllowsChildren(true);
    // Leaf status now follows getAllowsChildren, so a symbology with no option nodes still shows
    // as a folder, and option nodes show as leaves.
    setAsksAllowsChildren(true);
  }

  /**
   * Get the singleton instance of this model.
   * @return the symbology model
   */
  public static ActiveSymbologyModel getInstance() {
    if (null == instance) {
      instance = new ActiveSymbologyModel();      
    }
    return instance;
  }
  
  /**
   * Reset to empty model.
   */
  public void reset() {
    symbologyOptions.clear();
    top.removeAllChildren();
    nodeStructureChanged(top);
  }
  
  /**
   * Add a new symbology to the top level. If the symbology type is already 
   * active, an exception is thrown. 
   * @param type symbology type
   * @param options bit-wise flags of options
   * @throws ScannerRemoteException on error
   */
  public void addSymbology(int type, long options) throws ScannerRemoteException {
    Symbology symbology = SymbologiesFactory.getInstance().getSymbology(type);
    if (null == symbology) {
      throw new ScannerRemoteException(
        3, 
        "Symbology Type:" + type, 14);
    }
    
    // check if we are allowed to add the symbology.
    if (!SymbologyCapabilityModel.getInstance().getCapability(
        symbology.getName()).getEnabled()) {
      throw new ScannerRemoteException(
        2, 
          "Symbology:" + symbology.getName(), 
          131081);
    }
    
    // check if the symbology already exists
    if (isSymbologyActive(type)) {
      throw new ScannerRemoteException(
          3, 
          symbology.getName() + " already exists.", 
          131085);
    }        
    // add the symbology config attributes
    DefaultMutableTreeNode symbologyNode = 
      new DefaultMutableTreeNode(symbology.getName());
    symbologyNode.setAllowsChildren(true);
    
    // store the symbology
    symbologyNode.setUserObject(symbology);
    // The map key is the factory's Symbology instance, and getActiveSymbologyIndex matches nodes
    // by identity, so both lookups need the same instance for a type.
    symbologyOptions.put(symbology, new Long(options));

    // get insertion index (removing on the way)
    int index = removeSymbology(type);

    // create gui data for the configured options
    for (int i = 0; i < 31; i++) {
      // For example, i = 3 gives o = 0x8.
      long o = (1 << i);
      String id = symbology.getAttributeName(o);
      if (id != null) {
        // For example, options 0x5 selects o = 0x4 and o = 0x1, but not o = 0x2.
        boolean selected = (options & o) == o;
        // check for capabilities
        if (selected) {
          if (!SymbologyCapabilityModel.getInstance().getCapability(id).getEnabled()) {
            throw new ScannerRemoteException(
                2, 
                symbology.getName() + ":" + id, 
                9);
          }
        }
        String text = symbology.getConfigAttributeDisplay(o, selected);
        // add symbology option node if attribute exists
        if (text != null) {
          DefaultMutableTreeNode node = new DefaultMutableTreeNode(text);
          node.setAllowsChildren(false);
          insertNodeInto(node, symbologyNode, symbologyNode.getChildCount());
        }
      } else {
        // unsupported symbology option selected.
        if ((options & o) == o) {
          throw new ScannerRemoteException(
              3, 
              symbology.getName() + " invalid option.", 
              5);
        }
      }
    }
    // insert symbology
    insertNodeInto(symbologyNode, top, index);
    
    nodeStructureChanged(top);
  }

  /**
   * Remove symbology from best position.
   * @param type symbology type
   * @return the index of the symbology, e.g. for better placement.
   */
  public int removeSymbology(int type) {
    // check if it already exists and remove
    int index = getActiveSymbologyIndex(type);
    // Returns the removed node's position so that a re-add can reuse the same slot. When the type
    // is not active, returns the child count, which is the append position.
    if (index != -1) {
      top.remove(index);
      nodeStructureChanged(top);
    } else {
      index = top.getChildCount();
    }
    return index;
  }

  /**
   * Return the index of an active symbology.
   * @param type the symbology type
   * @return index:-1 if symbology is not active, otherwise index
   */
  private int getActiveSymbologyIndex(int type) {
    Symbology symbology = SymbologiesFactory.getInstance().getSymbology(type);
    for (int i = 0; i < top.getChildCount(); i++) {
      // Identity comparison, not equals. An unknown type gives a null symbology, which matches no
      // node.
      if (((DefaultMutableTreeNode)top.getChildAt(i)).getUserObject() == symbology) {
        return i;
      }
    }
    return -1;    
  }
  
  /**
   * Returns whether a symbology is active. 
   * @param type the symbology to check for
   * @return true: the symbology is active
   */
  public boolean isSymbologyActive(int type) {
    return -1 != getActiveSymbologyIndex(type);
  }

  /**
   * Check whether an option is selected for an active symbology.
   * @param type the symbology type
   * @param option the option to check for
   * @return true if option is selected for a symbology, false otherwise.
   */
  public boolean isSymbologyOptionSelected(int type, long option) {
    int index = getActiveSymbologyIndex(type);
    if (-1 == index) {
      return false;
    }
    Symbology symb = 
      (Symbology) ((DefaultMutableTreeNode)top.getChildAt(index)).getUserObject();
    // All bits of option must be set. For example, with stored 0x6, option 0x2 is true and 0x3 is
    // false. Option 0 is true for any active symbology.
    return (((Long) symbologyOptions.get(symb)).longValue() & option) == option;
  }

  /**
   * Return the symbology types that match the active symbology nodes.
   * @return symbology types array
   */
  public int[] getSymbologyTypes() {
    int[] array = new int[top.getChildCount()];
    for (int i = 0; i < array.length; i++) {
      // The order follows the tree order, which is insertion order unless a slot was reused.
      array[i] = ((Symbology)((DefaultMutableTreeNode)top.getChildAt(i)).getUserObject()).getType();
    }
    return array;
  }
  
  /**
   * Return the symbology attributes according to the stored options.
   * @param type the symbology type
   * @return the option flags
   */
  public long getSymbologyOptions(int type) {
    Symbology symbology = SymbologiesFactory.getInstance().getSymbology(type);
    // The type must have been added. Otherwise the lookup yields null, and unboxing it throws
    // NullPointerException.
    return ((Long) symbologyOptions.get(symbology)).longValue();
  }
  
}
