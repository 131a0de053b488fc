/*
 * Adds to the exit vector settings a setter that takes a column as an int.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.insertcolumn;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorSettings;

public abstract interface IExitVectorInsertColumnSettings
  extends IExitVectorSettings
{
  public abstract void setColumn(int column);
}
