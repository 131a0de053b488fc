package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import java.util.Set;

/**
 * Contains (internal / implementation specific) properties describing a query result.
 * Used internally for precision control, error reporting etc.
 */

public interface IDocumentQueryProperties
{

	/**
	 * KM result lists might be incomplete of e.g. punctual characteristic members were omitted.
	 * In such cases a query result is regarded as "inexact".
	 *
	 * @return indicating whether a query result exactly matchesthe original query request.
	 */
	boolean isExact();


	/**
	 * KM result properties might not fulfill the original query request.
	 * In such cases a query result is regarded as "unmatched".
	 *
	 * @return indicating whether a query result may contain documents more specific than the original query request.
	 */
	boolean mayReturnTooSpecificDocuments();

	/**
	 *
	 * @return set of all names of unexact characteristics (see {@link #isExact()}).
	 */
	Set getUnexactCharacteristicNames();
	
	/**
	 * @return the queryExpression applied in document retrieval or <code>null</code>, if this cannot be represented.
	 */
	Object getQueryExpression();

	/**
	 * @return infoprov name applied in query or <code>null</code>.
	 */
	String getInfoProvName();


	/**
	 * Returns the name of the query involved in retrieving this result.
	 *
	 * @return query name or null if no query name could be determined.
	 */
	String getQueryName();

}
