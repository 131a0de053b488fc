/*
 * Declares the settings of a detail request for one characteristic: the characteristic and its raw
 * list of focus members, plus three read and write settings for hierarchy drill level, omitting
 * result and focus nodes, and applying conditions. Each setting pairs a getter with a setter of
 * the same type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

import java.util.List;

public abstract interface IProviderRsDetailAccessCharacteristicContext
{
  public abstract IProviderQvCharacteristic getCharacteristic();
  
  @SuppressWarnings("rawtypes")
public abstract List getFocusMembers();
  
  public abstract int getHierarchyDrillLevel();
  
  public abstract void setHierarchyDrillLevel(int level);
  
  public abstract boolean omitResultAndFocusNodes();
  
  public abstract void setOmitResultAndFocusNodes(boolean omit);
  
  public abstract boolean applyConditions();
  
  public abstract void setApplyConditions(boolean apply);
}
