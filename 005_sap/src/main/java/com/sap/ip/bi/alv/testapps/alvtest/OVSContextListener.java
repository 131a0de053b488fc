package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;

/**
 * Listener class which processes query requests for the
 * Search For Place of Residence.
 */
public class OVSContextListener implements IWDOVSContextNotificationListener {

  /**
   * Create an instance of the class.
   */
  public OVSContextListener() {
    super();
  }

  /**
   * @see IWDOVSContextNotificationListener#applyInputValues(IWDNodeElement,
   *      IWDNodeElement)
   */
  public void applyInputValues(
    final IWDNodeElement applicationNodeElement,
    final IWDNodeElement queryInputNodeElement) {
    /*
     * process application context and copy values to OVS
     * query input context node element
     */
    final Object initialValue = applicationNodeElement.getAttributeValue("RESIDENCE");
    // Copies the field's current RESIDENCE into the query input, so the value help opens with the
    // present value.
    queryInputNodeElement.setAttributeValue("RESIDENCE", initialValue);
  }

  /**
   * @see IWDOVSContextNotificationListener#applyResult(IWDNodeElement,
   *      IWDNodeElement)
   */
  public void applyResult(
    final IWDNodeElement applicationNodeElement,
    final IWDNodeElement queryOutputNodeElement) {
    /*
     * copy values from query output context node element to application
     * context node element
     */
    final Object selectedValue = queryOutputNodeElement.getAttributeValue("RESIDENCE");
    // Writes the chosen row's RESIDENCE back to the application element unchanged.
    applicationNodeElement.setAttributeValue("RESIDENCE", selectedValue);
  }

  /**
   * This method is called when the user clicks on the search button in the
   * value help dialog box.
   * @see IWDOVSContextNotificationListener#onQuery(IWDNodeElement, IWDNode)
   */
  public void onQuery(
    final IWDNodeElement queryInputNodeElement,
    final IWDNode queryOutputNode) {
    /*
     * fill the query output with a fixed list of residences
     */
    IWDNodeElement el = queryOutputNode.createAndAddElement();
    // The query input is ignored. Every search appends the same fixed list, and this method never
    // clears rows already in the output node, so each search adds them again.
    el.setAttributeValue("RESIDENCE", "New York");
    el = queryOutputNode.createAndAddElement();
    el.setAttributeValue("RESIDENCE", "San Francisco");
    el = queryOutputNode.createAndAddElement();
    el.setAttributeValue("RESIDENCE", "Den Haag");
    el = queryOutputNode.createAndAddElement();
    el.setAttributeValue("RESIDENCE", "Berlin");
    el = queryOutputNode.createAndAddElement();
    el.setAttributeValue("RESIDENCE", "Paris");
    el = queryOutputNode.createAndAddElement();
  }
}
