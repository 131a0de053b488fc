package com.sap.typeservices;

/**
 * Adds a cheap check for values, so callers need not build the full value set to find out.
 */
public interface ISimpleValueServices02<T> extends ISimpleValueServices<T> {

	/**
	 * Calling {@link ISimpleValueServices#getValues()} may be very expensive. This method
	 * enables to check whether there are values, without calling this expensive method.
	 * @return true, if this value service has values
	 */
	boolean hasValues();
}
