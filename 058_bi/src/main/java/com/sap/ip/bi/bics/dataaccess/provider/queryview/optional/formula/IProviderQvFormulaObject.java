/*
 * A formula element holding an arbitrary object and a signature element describing it; the two are
 * set separately, so callers must keep them consistent.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface IProviderQvFormulaObject extends IProviderQvFormulaElement
{
	public abstract void setObject(Object formulaObject);
	public abstract Object getObject();
	public abstract void setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement objectType); 
	public abstract QvFormula.FormulaDefinition.FormulaSignatureElement getObjectType();
}
