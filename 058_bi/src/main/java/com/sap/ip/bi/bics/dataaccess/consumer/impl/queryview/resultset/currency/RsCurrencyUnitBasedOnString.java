/*
 * Overrides every formatting getter inherited from RsCurrencyUnitBase with direct results from the
 * stored string, so the base class's fraction building is not used here. Prefix, before-number and
 * unit texts are always empty, and the whole string serves as the formatted, after-number and
 * suffix text. getCurrencies wraps the string lazily in one cached element, and the shared empty
 * arrays are returned when there is nothing to list. destroy has nothing to release.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;

/**
 * Unit from one string: a non-empty string is a single currency shown after the number, and units
 * or mixed values never occur. The mixed symbol is kept for a merger that mixes this currency with
 * another.
 */
public class RsCurrencyUnitBasedOnString extends RsCurrencyUnitBase implements IRsCurrencyUnit {

    /**
     * Shared by all instances and returned as they are whenever there is nothing to list.
     */
    private static RsUnitElement[] EMPTY_UNIT_ELEMENTS = new RsUnitElement[]{};
    private static RsCurrencyElement[] EMPTY_CURRENCY_ELEMENTS = new RsCurrencyElement[]{};

    private final String providerCurrencyUnit;

    private final String mixedSymbol;

    private IRsCurrencyElement[] currencyElements;

    public RsCurrencyUnitBasedOnString(String providerCurrencyUnit, String mixedSymbol){
        this.providerCurrencyUnit = providerCurrencyUnit;
        this.mixedSymbol = mixedSymbol;
    }

    /**
     * A null or zero-length string counts as empty, so hasCurrency is false and every formatting
     * getter returns "".
     */
    public boolean isEmpty(){
        return providerCurrencyUnit == null || providerCurrencyUnit.length() == 0;
    }

    public boolean hasCurrency(){
        return ! isEmpty();
    }

    public boolean hasUnit(){
        return false;
    }

    public boolean isMixedCurrency(){
        return false;
    }

    public boolean isMixedUnit(){
        return false;
    }


    public IRsUnitElement[] getUnits(){
        return EMPTY_UNIT_ELEMENTS;
    }

    public IRsCurrencyElement[] getCurrencies(){
        if(isEmpty()){
            return EMPTY_CURRENCY_ELEMENTS;
        }
        // Built on the first request for a non-empty string and reused afterwards; e.g. "EUR"
        // gives one element whose name and text are "EUR", with power 0, never shown before the
        // number.
        if(currencyElements == null){
            currencyElements = new IRsCurrencyElement[1];
            currencyElements[0] = new RsCurrencyElementBasedOnString(providerCurrencyUnit);
        }
        return currencyElements;
    }

    public String getFormattedCurrencies() {
        return getFormatted();
    }

    public String getFormatted() {
        if(isEmpty()){
            return "";
        }
        return providerCurrencyUnit;
    }

    public String getFormattedCurrenciesBeforeNumber() {
        return "";
    }

    public String getFormattedCurrenciesAfterNumbers() {
        return getFormatted();
    }

    public String getFormattedUnits() {
        return "";
    }

    public String getPrefix() {
        return "";
    }

    /**
     * The currency follows the number, so the suffix is the full string, e.g. "EUR", while
     * getPrefix stays empty.
     */
    public String getSuffix() {
        return getFormatted();
    }

    public String getMixedSymbol() {
        return mixedSymbol;
    }

    public void destroy() {
    }


}
