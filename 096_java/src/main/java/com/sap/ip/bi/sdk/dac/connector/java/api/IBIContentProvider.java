package com.sap.ip.bi.sdk.dac.connector.java.api;

import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;
import java.util.Set;

import org.omg.cwm.resource.relational.Table;

/**
 * A content provider: the message endpoint the BI Java connector serves data
 * sources from. It describes its data sources as CWM tables and answers the
 * queries on them.
 */
public interface IBIContentProvider
{
	/** The name the provider is registered under; providers without one are rejected. */
	String getUniqueProviderName();

	/** Put before the names of the provider's data sources (with "_"); null or empty for none. */
	String getUniqueNamePrefix();

	/** The provider's data sources, one CWM table each, with their columns as features. */
	Set<Table> getDataSources();

	/** Raised by the provider whenever its data sources change, so they are read again. */
	long getMetadataVersion();

	/** The rows the query expression (a data source and its columns) asks for. */
	ResultSet extractData(IBIQueryExpression expression) throws BIResourceException;
}
