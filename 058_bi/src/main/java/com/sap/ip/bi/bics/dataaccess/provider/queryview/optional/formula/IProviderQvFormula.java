/*
 * A user-defined formula member: a tree of formula elements reached through its root element, plus
 * name, text and value type. createFormulaElement builds elements of a given FormulaElementType
 * for assembling that tree, and isValid and refresh report their outcome as booleans.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;

public interface IProviderQvFormula extends IObject, IProviderQvCharacteristicMember
{
	public abstract IProviderQvFormulaElement getRootElement();
	public abstract void setRootElement(IProviderQvFormulaElement element);
	
	public abstract void setName(String name);

	public abstract void setText(String text);

	public abstract boolean isValid();
	
	public abstract boolean refresh();

	public abstract IProviderQvFormulaElement createFormulaElement(QvFormula.FormulaElementType elementType);
	
	public abstract ValueType getValueType();
	
	public abstract void setValueType(ValueType valueType);
}
