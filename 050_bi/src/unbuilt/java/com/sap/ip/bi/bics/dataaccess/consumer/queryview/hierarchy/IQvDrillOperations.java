/*
 * A modifiable list of drill operations, with one extra add that builds an entry from a result-set
 * tuple element, drill state and level.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

public interface IQvDrillOperations extends IModifiableList<IQvDrillOperation> {
  void add(IRsAxisTupleElement tupleElement, Hierarchy.DrillState drillState, int level);
}
