package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

/**
 * Formatting details for one tuple: the scaling factor, the currency unit and the finished text.
 */
public interface IRsTupleFormat
{

    /**
     * Returns the scaling factor.
     * @return
     */
	int getScalingFactor();

    /**
     * Returns the currency unit.
     * @return
     */
    IRsCurrencyUnit getCurrencyUnit();

    /**
     * The value as text, already formatted.
     */
    String getFormattedValue();

}
