/*
 * Design-time data cell settings: default decimal places and scaling, sign reversal, aggregation
 * and detail calculation modes, emphasis, data entry, the base value type and its currency or unit
 * awareness, and cumulation. It also gives its key figure and its member in a given structure.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;

public interface IProviderDtDataCell {

	int getDefaultDecimalPlaces();
	int getDefaultScalingFactor();
	boolean hasSignReversal();
	IProviderDtStructureMember getStructureMember(IProviderDtStructure structure);
	DataCell.AggregationMode getAggregationMode();
	boolean isEmphasized();
	boolean isDataEntryEnabled();
	boolean isBaseValueCurrencyAware();
	boolean isBaseValueUnitAware();
	ValueType getBaseValueType();
	DataCell.DetailCalculation getDetailCalculation();
	boolean applyDetailCalculationToResults();
	boolean isCumulated();
	IProviderDtKeyFigure getKeyFigure();
}
