package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

/**
 * Keyfigure detailed Information
 */
public interface IKeyfigureDetails {

    boolean hasCurrency();

    /**
     * The currency unit comes either from a field or from a fixed value; each has-method pairs
     * with the getter that follows it.
     */
    boolean hasCurrencyUnitField();

    IField getCurrencyUnitField();

    boolean hasFixCurrencyUnit();

    String getFixCurrencyUnit();

    /**
     * Number of digits after decimal sign, e.g. 1234.5678
     * The default is 0
     *
     * @return the number of digits after decimal sign
     */
    int getDefaultDecimalPlaces();

    /* Scaling factor defines how much to divide a number (usally in scientific notation style)
       e.g. 1234.456 with scale of 2 is 1234456.
     The default is 0
     */
    int getDefaultScalingFactor();
}
