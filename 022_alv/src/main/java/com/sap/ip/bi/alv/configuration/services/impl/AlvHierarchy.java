package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.configuration.api.IAlvHierarchyColumn;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.AlvHierarchyColumn;
import com.sap.ip.bi.alv.configuration.services.api.IAlvHierarchy;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Implementation for the IAlvHierarchy interface
 *
 */
public class AlvHierarchy implements IAlvHierarchy {
  protected ALVSettings alvSettings = null;
  protected IWDNode dataNode = null;
  protected ALVController controller = null;
  protected IAlvHierarchyColumn alvHierColumn = null;
  
  /**
   * Constructor
   * @param alvSettings ALV settings object
   * @param controller ALV controller object
   * @param node the Data node
   */
  public AlvHierarchy (ALVSettings alvSettings, ALVController controller, IWDNode node){
    this.alvSettings = alvSettings;
    this.dataNode = node;
    this.controller = controller;
  }
  
   /**
   * Set a hierarchy column for the ALV control.   
   * Creates a AlvHierarchyColumn for the given attribute.
   * @param attr the IWDAttributeInfo which is bound to the column
   * @param controlClass control class of the column
   * @return the hierarchy column
   * @throws AlvConfigurationException if the attribute is missing or a hierarchy column already exists
   */
  public IAlvHierarchyColumn setHierarchyColumn(IWDAttributeInfo attr, Class controlClass) {
    // A null attribute is rejected before the settings are checked.
    if (attr == null){
      throw new AlvConfigurationException("Cannot add column since attribute is not available");
    }    
    // Only one master column may exist per settings object. The check reads the settings, not this
    // instance's field, so a hierarchy column created through any other path also blocks this
    // call.
    if (ColumnUtils.getMasterColumn(alvSettings) != null){
      throw new AlvConfigurationException("Cannot set hierarchy column since hierarchy column already exists");
    }
    if (alvHierColumn != null)
      alvHierColumn = null;
    // This replaces any earlier reference. The returned object is the one getHierarchyColumn
    // returns afterwards.
    this.alvHierColumn =  new AlvHierarchyColumn(alvSettings, attr, controller, dataNode, controlClass);
    return alvHierColumn;
  }

  /**
   * Get the hierarchy column, or null if none is set.
   */
  public IAlvHierarchyColumn getHierarchyColumn(){
    // Null until setHierarchyColumn has succeeded.
    return this.alvHierColumn;
  }
}
