package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

/**
 * A client side access for a result set unit (currency).
 */
public interface IRsCurrencyElement extends IRsUnitElement {

	/**
	 * Returns, if this unit element should be displayed before its corresponding data cell number.
	 * @return true if the currency should be displayed before the number for suffix for instance <pre>EUR 100</pre>.
	 * If false the currency is displayed after the value e.g. <pre>100 EUR</pre>
	 */
    boolean displayBeforeNumber();
}
