/*
 * Internal extension of the public drill-operations contract that adds an execute step taking an
 * internal result set, and an add step that records a tuple element with a drill state, a drill
 * level and a lead-selection flag.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

public interface IQvDrillOperationsInternal extends IQvDrillOperations {
  void execute(IResultSetBase resultSet);

  void add(IRsAxisTupleElement element, Hierarchy.DrillState drillState, int drillLevel, boolean enableLeadSelection);
}
