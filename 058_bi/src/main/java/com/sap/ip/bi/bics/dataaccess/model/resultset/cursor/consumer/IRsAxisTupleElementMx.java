/*
 * One element of an axis tuple in the model layer. It links back to its parent tuple and
 * characteristic and has setters for same-as-previous, display level, initial drill state and
 * sort-by-value support.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

public interface IRsAxisTupleElementMx extends IRsAxisTupleElement{
	IRsAxisTupleMx getParentTuple();
	IQvCharacteristicInternal getCharacteristic();
	void setIsSameAsPrevious(boolean flag);
	void setDisplayLevel(int level);
	void setInitialDrillState(Hierarchy.DrillState drillstate);
	void setSupportsSortByValue(boolean flag);
}
