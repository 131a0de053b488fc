/*
 * Tabular view over a result set, used by validation grids. setup binds the result set and the
 * scaling-factor choice. Cells are then read by row and column index, as strings or as values, and
 * axis objects are read for each side.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

public interface IRsValidationGridModel
{
  public static final CustomObjectFactory<IRsValidationGridModel> FACTORY = CustomObjectFactory.create("BICS", "VALIDATION_GRID_MODEL");
  /**
   * The factory's one-argument createGridModel passes true for showScalingFactor.
   */
  public void setup(IResultSet resultSet, boolean showScalingFactor);
  public int getColumnCount();
  public int getRowCount();
  public IResultSet getResultSet();
  public String getStringAt(int row,int column);
  public Object getValueAt(int row,int column);
  public Object getValueAt(int row,int column,boolean formatted);
  public IRsValidationAxisObject[] getRowsAxisObjects();
  public IRsValidationAxisObject[] getColumnsAxisObjects();
}
