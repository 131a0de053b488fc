/*
 * Formula element holding a constant value as an Object together with its value type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.base.application.base.ValueType;

public interface IQvFormulaConstant extends IQvFormulaElement {

	public Object getValue();

	public void setValue( Object aValue );
	
	public ValueType getValueType();
}
