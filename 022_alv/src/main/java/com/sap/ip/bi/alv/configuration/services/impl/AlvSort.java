package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSort;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSortRule;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Implementation of the IAlvSort interface.<br>
 * Sorting can be allowed for the whole configuration and per column,
 * and sort rules can be added for columns.
 */
public class AlvSort implements IAlvSort{
  private ALVSettings alvSettings = null;
  private IWDNode dataNode = null;
  private ALVController controller = null;
  /**
   * Wrapper cache keyed by attribute path, so add, get and getSortRules return the same
   * AlvSortRule instance for a field. The settings stay the source of the rule data.
   */
  private HashMap<String, AlvSortRule> sortRules = new HashMap<String, AlvSortRule>();

  /**
   * Class constructor.
   * @param alvSettings access to java settings
   * @param controller access to service refresh 
   * @param node dataNode where data is placed
   */
  public AlvSort(ALVSettings alvSettings, ALVController controller, IWDNode node) {
    this.alvSettings = alvSettings;
    this.dataNode = node;
    this.controller = controller;
  }
  /**
   * Set whether sorting is allowed for this configuration instance and refresh the services.
   */
  public void setSortAllowed(boolean allowed){
    alvSettings.setSortAllowed(allowed);
    controller.refreshServices();
  }
   /**
   * Get whether sorting is allowed for this configuration instance.
   */
  public boolean getSortAllowed(){
    return alvSettings.getSortAllowed();
  }
  
  /**
   * Set whether the column can be sorted.
   * @param attr The column
   * @param allowed if true then the column can be sorted
   */
  public void setSortAllowed(IWDAttributeInfo attr, boolean allowed){
    // The attribute must resolve to a path under the table's data node; otherwise an exception is
    // thrown. The same rule applies to the getters below.
    String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
    if (attrPath == null)
      throw new AlvConfigurationException("Set sort allowed: Attribute " + attr.getName() + " does not belong to table's data node");
    Field field = FieldUtils.getField(alvSettings, attrPath);
    if (field == null)
      field = FieldUtils.createField(alvSettings, attr);
    field.setSortAllowed(allowed);
    controller.refreshServices();
  }
    
  /**
   * Get whether column can be sorted at column level.
   * @param  attr The column
   */
  public boolean getSortAllowed(IWDAttributeInfo attr){
    String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
    if (attrPath == null)
      throw new AlvConfigurationException("Get sort allowed: Attribute " + attr.getName() + " does not belong to table's data node");
    Field field = FieldUtils.getField(alvSettings, attrPath);
    // Even this getter creates the field in the settings when it is missing, so reading has a side
    // effect on the settings.
    if (field == null)
      field = FieldUtils.createField(alvSettings, attr);
    return field.getSortAllowed();
  }
  
  /**
   * Set the preferred sort order for the column.
   * @param attr the column
   * @param order the sort order
   */
  public void setPreferredSortOrder(IWDAttributeInfo attr, com.sap.ip.bi.alv.common.SortOrder order){
    String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
    if (attrPath == null)
      throw new AlvConfigurationException("Set preferred sort order: Attribute " + attr.getName() + " does not belong to table's data node");
    Field field = FieldUtils.getField(alvSettings, attrPath);
    if (field == null)
      field = FieldUtils.createField(alvSettings, attr);
    // Stored as the enum ordinal and read back through SortOrder.getSortOrder, so the order of the
    // enum constants must stay fixed.
    field.setPreferredSortOrder(order.ordinal());
    controller.refreshServices();
  }

  /**
   * Get the preferred sort order of the column.
   * @param attr the column
   * @return sort order
   */
  public com.sap.ip.bi.alv.common.SortOrder getPreferredSortOrder(IWDAttributeInfo attr){
    String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
    if (attrPath == null)
      throw new AlvConfigurationException("Get preferred sort order: Attribute " + attr.getName() + " does not belong to table's data node");
    Field field = FieldUtils.getField(alvSettings, attrPath);
    if (field == null)
      field = FieldUtils.createField(alvSettings, attr);
    return com.sap.ip.bi.alv.common.SortOrder.getSortOrder(field.getPreferredSortOrder());
  }

  /**
   * Create a sort rule for a column or return the existing sort rule.
   * @param attr column to add the rule for
   * @return IAlvSortRule
   */
  public IAlvSortRule add(IWDAttributeInfo attr){
    String attrPath = com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils.getPath(attr,dataNode.getNodeInfo());
    if (attrPath == null)
      throw new AlvConfigurationException("Add sort rule: Attribute " + attr.getName() + " does not belong to table's data node");
    Field field = FieldUtils.getField(alvSettings, attrPath);
    if (field == null)
      field = FieldUtils.createField(alvSettings, attr);

    AlvSortRule alvSortRule = null;
    // An existing rule in the settings is reused. A wrapper is built lazily when the settings hold
    // a rule that has not been wrapped yet, for example one loaded with the settings.
    if (field.getSortRule() != null){  //rule exists
      com.sap.ip.bi.alv.common.model.SortRule  sr = field.getSortRule();
      alvSortRule = sortRules.get(attrPath);
      if (alvSortRule == null){
        alvSortRule = new AlvSortRule(sr, attr, controller);
        sortRules.put(attrPath, alvSortRule);
      }
    }
    else{ //create sort rule 
      // No rule exists yet, so one is created in the settings first and then wrapped and cached.
      SortRule sr = ServiceUtils.createSortRule(alvSettings, attrPath);
      alvSortRule = new AlvSortRule(sr, attr, controller);
      sortRules.put(attrPath, alvSortRule);
    }
    // Services are refreshed even when the rule already existed.
    controller.refreshServices();
    return alvSortRule;
  }

  /**
   * remove all sort rules
   */
  public void clear(){
    ServiceUtils.removeSortRules(alvSettings);
    controller.refreshServices();
    // Cached wrappers are dropped together with the rules, so no wrapper of a removed rule is
    // handed out later.
    sortRules.clear();
  }

  /**
   * Get the sort rule attached to the passed in column.
   * @param attr column
   * @return null if there is no sort rule for the column.
   */
  public IAlvSortRule get(IWDAttributeInfo attr){
    
    String attrPath = com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils.getPath(attr,dataNode.getNodeInfo());
    // Unlike add, an unknown attribute yields null here instead of an exception, and no field is
    // created.
    if (attrPath == null)
      return null; 
    Field field = FieldUtils.getField(alvSettings, attrPath);
    if (field == null)
      return null;

    AlvSortRule alvSortRule = null;
    if (field.getSortRule() != null){  //rule exists
      com.sap.ip.bi.alv.common.model.SortRule  sr = field.getSortRule();
      alvSortRule = sortRules.get(attrPath);
      if (alvSortRule == null){
        alvSortRule = new AlvSortRule(sr, attr, controller);
        sortRules.put(attrPath, alvSortRule);
      }
    }
    // Null when the field exists but has no sort rule.
    return alvSortRule;
  }

  /**
   * Get all sort rules defined. 
   * @return collection of sort rules
   */
  public Collection<IAlvSortRule> getSortRules(){

    AlvSortRule alvSortRule = null;
    // The list comes from the settings, so rules created outside this class are returned too; the
    // cache only keeps wrapper identity stable.
    List<SortRule> list = FieldUtils.collectSortRules(alvSettings);
    ArrayList<IAlvSortRule> returnList = new ArrayList<IAlvSortRule>();
    for (SortRule sortRule : list){
      Field field = sortRule.getField();
      String attrPath = field.getFieldName();
      alvSortRule = sortRules.get(attrPath); //find in attached
      if (alvSortRule == null){ //wrap a new
        // The field name is the attribute path, so the attribute is resolved back from it against
        // the data node.
        IWDAttributeInfo attr = CommonUtils.getInternalAttribute(dataNode.getNodeInfo(), attrPath);
        alvSortRule = new AlvSortRule(sortRule, attr, controller);
        sortRules.put(attrPath, alvSortRule);//attach to sort's wrappers
      } 
      returnList.add(alvSortRule);//always do this
    }
    return returnList;
  }

}
