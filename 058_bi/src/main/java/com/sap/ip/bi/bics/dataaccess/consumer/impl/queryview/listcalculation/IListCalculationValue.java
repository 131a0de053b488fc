/*
 * Mutable numeric value for list calculations, adding to the core cell values a copy method,
 * setters for value, date, time span, currency unit and precision, default decimals and scaling,
 * and whether the data cell's scaling and decimals apply.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellCoreValues;

import java.util.Date;

public interface IListCalculationValue extends IRsDataCellCoreValues {

	IListCalculationValue getCopy();

	int getNumericalPrecision();
	
	boolean isCompleted();
	
	int getDefaultDecimalPlaces();
	
	int getDefaultScalingFactor();
	
	void setValue(double value);

	void setDate(final Date date);

	void setTimeSpan(final long timeSpan);
	
	void setNumericalPrecision(int numericalPrecision);

	void setCurrencyUnit(IRsCurrencyUnit currencyUnit);
	
	void setDefaultDecimalPlaces(int decimals);
	
	void setDefaultScalingFactor(int scalingFactor);
	
	boolean useDataCellScalingAndDecimals();
	
}
