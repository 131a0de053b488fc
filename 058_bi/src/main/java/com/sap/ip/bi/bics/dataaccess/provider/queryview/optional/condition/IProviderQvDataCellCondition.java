/*
 * One comparison on a data cell: the cell, a NumberOperator, and either a single value or a low
 * and high pair.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;

public interface IProviderQvDataCellCondition
{
	public abstract void setDataCell(IProviderQvDataCell dataCell);
	public abstract IProviderQvDataCell getDataCell();

	public abstract void setOperator(NumberOperator operator);
	public abstract NumberOperator getOperator();

	public abstract void setValue(double value);
	public abstract double getValue();

	/**
	 * Both interval bounds are passed in one call and read back separately through getLowValue and
	 * getHighValue.
	 */
	public abstract void setIntervall(double value1, double value2);
	public abstract double getLowValue();
	public abstract double getHighValue();	
}
