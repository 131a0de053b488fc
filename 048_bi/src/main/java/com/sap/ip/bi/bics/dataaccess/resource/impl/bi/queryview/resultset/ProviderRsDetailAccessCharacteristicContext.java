/*
 * Holds the detail-access settings for one characteristic: hierarchy drill level, focus members,
 * and whether conditions apply and whether result and focus nodes are left out. A new context has
 * drill level 0, both flags false and an empty focus list, and the characteristic stays fixed
 * after construction.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;

import java.util.ArrayList;
import java.util.List;

public class ProviderRsDetailAccessCharacteristicContext
    implements IProviderRsDetailAccessCharacteristicContext {

  IProviderQvCharacteristic characteristic;
  boolean applyConditions = false;
  int drillLevel = 0;
  boolean omitResultAndFocusNodes = false;
  /**
   * Returned directly by getFocusMembers and never replaced, so callers add focus members to this
   * list; the class has no setter for it.
   */
  List focusMembers = new ArrayList();

  ProviderRsDetailAccessCharacteristicContext(IProviderQvCharacteristic characteristic) {
    this.characteristic = characteristic;
  }

  public IProviderQvCharacteristic getCharacteristic() {
    return characteristic;
  }

  public List getFocusMembers() {
    return focusMembers;
  }

  public int getHierarchyDrillLevel() {
    return drillLevel;
  }

  public void setHierarchyDrillLevel(int level) {
    drillLevel = level;
  }

  public boolean omitResultAndFocusNodes() {
    return omitResultAndFocusNodes;
  }

  public void setOmitResultAndFocusNodes(boolean omit) {
    omitResultAndFocusNodes = omit;
  }

  public boolean applyConditions() {
    return applyConditions;
  }

  public void setApplyConditions(boolean applyConditions) {
    this.applyConditions = applyConditions;
  }
}
