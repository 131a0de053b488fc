package com.sap.ip.bi.bics.objectservices.search;

import java.util.Map;

/**
 * Main interface of the object services search module. This module is providing expression based
 * search.
 * 
 */
public interface IOsSearch
{

	/**
	 * Retrieves all supported search attributes which allows searching at least by one of them. It
	 * is an OR concatenation of the supported search attributes of all connection types. Be
	 * cautious: by using this union it is possible to create search criteria which is not supported
	 * at all.
	 * 
	 * @return A map with the supported search attributes.
	 */
	public Map getSearchAttributesUnion();

	/**
	 * Retrieves all supported search attributes which allows searching by all of them. It is an AND
	 * concatenation of the supported search attributes of all connection types.
	 * 
	 * @return A map with the supported search attributes.
	 */
	public Map getSearchAttributesIntersection();

	/**
	 * Creation method to create instances of type {@link IOsSearchCriteria}.
	 * 
	 * @return The newly created {@link IOsSearchCriteria} object, ready to be configured.
	 */
	public IOsSearchCriteria createSearchCriteria();


}
