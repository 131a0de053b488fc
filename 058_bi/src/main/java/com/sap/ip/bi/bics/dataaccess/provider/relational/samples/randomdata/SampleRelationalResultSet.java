/*
 * Always reports data as available, and each getRecords call returns a new sample cursor of the
 * stored size. Every call therefore starts again at position 0.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.samples.randomdata;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

public class SampleRelationalResultSet implements IResultSet {

  int rsSize;

  SampleRelationalResultSet(int rsSize) {
    this.rsSize = rsSize;
  }

  @Override
  public ResultSet.State getState() {
    return ResultSet.State.DATA_AVAILABLE;
  }

  @Override
  public IRecords getRecords() {
    return new SampleRelationalRecords(rsSize);
  }
}
