/*
 * Formula element wrapping an arbitrary object. Its formula signature element type is set
 * separately from the object, and it also exposes a value type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface IQvFormulaObject extends IQvFormulaElement, IObject {
	Object getObject();
	
	void setObject(Object aObject);
	
	void setObjectType( QvFormula.FormulaDefinition.FormulaSignatureElement aObjectType );

	QvFormula.FormulaDefinition.FormulaSignatureElement getObjectType();
	
	ValueType getValueType();
}
