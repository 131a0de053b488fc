/*
 * Extends the query view contract with presentation helpers for value exceptions and mixed values,
 * and gives access to the owning application and its drill operations.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperations;

public abstract interface IQueryViewBase extends IQueryView
{
  public abstract String getValueExceptionText(ResultSet.ValueException valueException);
  
  public abstract boolean showNumbersForMixedValues();
  
  public abstract String getMixedSymbol();
  
  public abstract IApplicationBase getApplication();
  
  /**
   * Redeclares getDrillOperations from IQueryView with another return type; Java accepts this only
   * if IQvDrillOperations is a subtype of the list type declared there.
   */
  public abstract IQvDrillOperations getDrillOperations();
}
