package com.sap.ip.bi.alv.ui.util;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WDContextUtils {

  /**
   * An utility method that collects all selected node elements that
   * belong to the given node. The order of the items in the list
   * reflect the order of the elements in the node. 
   *
   * @param node an IWDNode object
   * @return a list of IWDNodeElements that are selected in this node
   * @throws NullPointerException if the node is <code>null</code>.
   */
  public static final List<IWDNodeElement> getSelectedElements(final IWDNode node) {
    // Copies into a new list, so callers can move or remove node elements while working through
    // the result.
    final List<IWDNodeElement> result = new ArrayList<IWDNodeElement>();
    final Iterator<IWDNodeElement> it = node.iterateSelectedElements();
    while (it.hasNext()) {
      result.add(it.next());
    }
    return result;
  }
  
  /**
   * Returns <code>true</code> if the specified node doesn't have a multi-selection.
   * 
   * @param node
   *          the node to be tested
   * @return <code>true</code> if the specified node has no multi-selection
   */
  public static final boolean isMultiSelectionEmpty(final IWDNode node) {
    final Iterator<IWDNodeElement> iterator;
    // A null node or a null iterator counts as an empty selection.
    return (node == null) || (((iterator = node.iterateSelectedElements()) == null) || (iterator.hasNext() == false));
  }      
  
  /**
   * This class is a utility class. Its constructor is private to prevent
   * inappropriate instantiation.
   */
  private WDContextUtils() {
    return;
  }

}
