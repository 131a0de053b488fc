/*
 * Declares how list-calculation values are obtained. They are created from a reference data cell,
 * a value type or a value exception, each with an isNormal flag. Separate accessors return the
 * undefined and the null value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;

public interface IListCalculationValueFactory {

	ListCalculationValue createValue(IRsDataCellBase referenceDataCell, boolean isNormal);

	ListCalculationValue createValue(ValueType valueType, boolean isNormal);

	ListCalculationValue createValue(ResultSet.ValueException valueException, boolean isNormal);

	ListCalculationValue getUndefinedValue();

	ListCalculationValue getNullValue();

}
