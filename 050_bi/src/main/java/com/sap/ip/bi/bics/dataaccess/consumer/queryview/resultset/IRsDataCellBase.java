/*
 * Extends a result-set data cell with a list-calculation value and a flag that marks the cell as a
 * list-calculation result.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;

public interface IRsDataCellBase extends IRsDataCell {
	IListCalculationValue getListCalculationValue();

	void resetListCalculationValue();

	/**
	 * Takes the concrete ListCalculationValue, while the getter returns the IListCalculationValue
	 * interface.
	 */
	void setListCalculationValue(ListCalculationValue listCalculationValue);

	void setListCalculationResult(boolean isListCalculationResult);

	boolean isListCalculationResult();
}
