package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;

/**
 * Information about the data cells of a {@link IRsAxisTuple}.
 */
public interface IRsAxisTupleDataCellDetails {

	/**
	 * @return true if all included metric member have the same currency unit, otherwise false.
	 */
    boolean hasUniformCurrencyUnit();

	/**
	 * @return The currency unit used by all data cells. This is null if the unit is not uniform.
	 */
    IRsCurrencyUnit getUniformCurrencyUnit();

	/**
	 * @return The scaling factor used by all data cells.
	 */
    int getUniformScalingFactor();

	/**
	 * @return the value type
	 */
    ValueType getUniformValueType();
	
	/**
	 * @return suffix string if all metric member have the same unit/currency and scaling factor, or an empty string
	 */
    String getFormattedUniformCurrencyUnitScaling();

	/**
	 * @return true if the result set axis tuple details are valid.
	 */
	boolean isValid();
	
	/**
	 * Checks the validity of the result set axis tuple details.
	 */
	void validate();
}
