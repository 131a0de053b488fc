/*
 * Internal structure formula type that merges the public structure formula and internal formula
 * interfaces and declares nothing further.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvStructureFormula;

public interface IQvStructureFormulaInternal extends IQvStructureFormula, IQvFormulaInternal {}
