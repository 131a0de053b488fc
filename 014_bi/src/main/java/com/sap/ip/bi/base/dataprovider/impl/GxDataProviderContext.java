package com.sap.ip.bi.base.dataprovider.impl;

import com.sap.ip.bi.base.dataprovider.IGxDataProviderContext;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.connection.IConnectionPool;

/**
 * Initialisation context for the DataProvider.
 * <p>
 * Collects connection pool and parameter list.
 */
public class GxDataProviderContext implements IGxDataProviderContext {

	/**
	 * Stored exactly as passed, with no null check; the getters return these same references.
	 */
	protected IConnectionPool				m_connectionPool;
	protected IParameterList				m_parameterList;

	/**
	 * Constructor.
	 * 
	 * @param connectionPool
	 *            the connection pool instance
	 * @param parameterList
	 *            the parameter list
	 */
	public GxDataProviderContext(IConnectionPool connectionPool, IParameterList parameterList) {
		m_connectionPool = connectionPool;
		m_parameterList = parameterList;
	}
	
	/**
	 * @see com.sap.ip.bi.base.dataprovider.IGxDataProviderContext#getConnectionPool()
	 */
	public IConnectionPool getConnectionPool() {
		return m_connectionPool;
	}

	/**
	 * @see com.sap.ip.bi.base.dataprovider.IGxDataProviderContext#getInitParameters()
	 */
	public IParameterList getInitParameters() {
		return m_parameterList;
	}
}
