package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.configuration.services.api.AlvSortOrder;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSortRule;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

/**
 * Configures the sort rule for a specific column
 *
 */
public class AlvSortRule implements IAlvSortRule {
  private SortRule sortRule = null;
  private IWDAttributeInfo attrInfo = null;
  private ALVController controller = null;
  /**
   * The wrapper keeps the SortRule reference from the settings, so its setters change the settings
   * directly.
   */
  public AlvSortRule(SortRule sortRule, IWDAttributeInfo attrInfo, ALVController controller) {
    this.sortRule = sortRule;
    this.attrInfo = attrInfo;
    this.controller = controller;
  }
  /**
   * Get the IWDAttributeInfo of the sortable column.
   */
  public IWDAttributeInfo getSortField(){
    return this.attrInfo;
  }

  /**
   * Get the sort order
   */
  public AlvSortOrder getSortOrder(){
    // The rule holds the order as an int ordinal, which is mapped back to the enum here.
    return AlvSortOrder.getSortOrder(this.sortRule.getSortOrder());
  }
  /**
   * Get the sort position of this column.
   */
  public int getSortPosition(){
    return this.sortRule.getSortPosition();
  }


  /**
   * Set the sort order to this column.
   * @param order the sort order
   */
  public void setSortOrder(AlvSortOrder order){
    // Every setter asks the controller to refresh services and changes the shared SortRule in
    // place.
    controller.refreshServices();
    this.sortRule.setSortOrder(order.ordinal());
  }
  /**
   * Set position for this column.
   * @param position - index position for this column
   */
  public void setSortPosition(int position){
    controller.refreshServices();
    // The position is stored as given; its range is not checked here.
    this.sortRule.setSortPosition(position);
  }
  /**
   * Set the group aggregation flag of this sort rule.
   * @param enabled the group aggregation flag
   */
  public void setGroupAggregation(boolean enabled){
    controller.refreshServices();
    this.sortRule.setGroupAggregation(enabled);
  }
  
  /**
   * Get the group aggregation flag of this sort rule.
   */
  public boolean getGroupAggregation(){
    return sortRule.getGroupAggregation();
  }
}
