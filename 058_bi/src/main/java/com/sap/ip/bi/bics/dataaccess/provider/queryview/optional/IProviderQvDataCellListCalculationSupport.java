/*
 * Data cell list calculation capability. Three getters list the supported detail calculation
 * operators, result calculation operators and detail calculation directions. The setters pick one
 * operator or direction, or switch one flag, cumulation among them.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;

import java.util.List;

public abstract interface IProviderQvDataCellListCalculationSupport
  extends IProviderCapability
{
  public abstract List<DataCell.DetailCalculation> getSupportedDetailCalculationOperators();
  
  public abstract List<DataCell.ResultCalculation> getSupportedResultCalculationOperators();
  
  public abstract List<DataCell.CalculationDirection> getSupportedDetailCalculationDirections();
  
  /**
   * These three setters take values of the same DataCell types that the three list getters above
   * return.
   */
  public abstract void setDetailCalculation(DataCell.DetailCalculation detailCalculation);
  
  public abstract void setResultCalculation(DataCell.ResultCalculation resultCalculation);
  
  public abstract void setDetailCalculationDirection(DataCell.CalculationDirection direction);
  
  public abstract void setResultCalculationBasedOnCalculatedValues(boolean basedOnCalculatedValues);
  
  public abstract void setApplyDetailCalculationToResults(boolean apply);
  
  public abstract void setCumulation(boolean cumulation);
}
