/*
 * Formula capabilities of a provider: whether new formulas are supported, the value types,
 * operators, variables and members to build them from, a formula factory, and the presentation
 * used for input strings.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.List;

public interface IProviderQvFormulaSupport
{
	public abstract boolean supportsNewFormulas();

	public abstract List getFormulaValueTypes();

	public abstract List getFormulaOperators();

	public abstract List getFormulaVariables();

	public abstract IProviderQvFormula createFormula();

	public abstract List getFormulaMembers();
	
	public abstract Presentation getMemberPresentationForInputString();
}
