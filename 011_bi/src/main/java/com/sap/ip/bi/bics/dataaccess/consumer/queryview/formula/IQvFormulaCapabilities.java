/*
 * Reports whether a query view supports new formulas and lists its existing formula members. It
 * also gives the value types, operators and variables that formulas can use. Formulas are created,
 * checked for dependencies, removed, disabled and enabled through it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

import java.util.List;

public interface IQvFormulaCapabilities {
	public boolean supportsNewFormulas();

	public boolean hasFormulaMembers();

	public IModifiableList<IQvCharacteristicMember> getFormulaMembers();

	public IUnmodifiableList<ValueType> getValueTypes();

	public IUnmodifiableList<QvFormula.FormulaOperator> getOperators();

	public IUnmodifiableList<IVariable> getVariables();

	public IQvFormula createFormulaMember();

	/**
	 * The boolean flag selects whether all formula dependencies are removed; the result is a list
	 * of formulas.
	 */
	public List<IQvFormula> checkFormulaDependencies(IQvFormula aFormula, boolean aRemoveAllFormulaDependencies);

	public boolean removeFormula(IQvFormula aFormula, boolean aRemove);

	public Presentation getMemberPresentationForInputString();
	
	/**
	 * Disabling takes a key figure name plus a DOM reader, whereas enabling takes only the key
	 * figure name.
	 */
	public boolean disableFormula(String aKeyFigureName, IDomReader aReader);
	
	public boolean enableFormula(String aKeyFigureName);
}
