package com.sap.ip.bi.base.dataprovider.impl;

import com.sap.ip.bi.base.dataprovider.IGxConnectionDataProvider;
import com.sap.ip.bi.base.dataprovider.IGxDataProviderContext;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionPool;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.util.PropertiesUtils;

import java.util.Properties;

/**
 * Data provider for one named resource. The connection and the system parameters are looked up by
 * the alias on first use and then cached.
 */
public class GxConnectionDataProvider extends GxMasterSystemDataProvider implements IGxConnectionDataProvider {

	protected IConnectionContainer m_pConnectionContainer = null;
	
	private Properties		m_parameterList;		

	@Override
	public void doInit(IGxDataProviderContext context) {
		super.doInit(context);
	}

	/**
	 * Setup the parameter list.
	 */
	private final void setupParameter() {
		// Loaded only once; later calls return the cached Properties.
		if (m_parameterList == null) {
			String strProviderAlias = getProviderAlias();
			// Without an alias an empty Properties is cached, so getParameter() never returns
			// null.
			if(strProviderAlias != null) {
				IConnectionPool connectionPool = m_context.getConnectionPool();
				ISystemDescription connectionDescription = connectionPool.getSystemDescription(strProviderAlias);
				m_parameterList = connectionDescription.getParameters();
				// An alias whose system description has no parameters is an error, not an empty
				// result.
				if(m_parameterList == null) {
					throw new BIBaseRuntimeException(GxConnectionDataProvider.class, "0001_missingparameter", new Object[]{strProviderAlias});
				}
			} else {
				m_parameterList = new Properties();
			}
		}
	}
	

	/**
	 * Returns the connection container for the current DataProvider. If the
	 * connection container is not already available, it is determined by means
	 * of getProviderAlias(). If this method fails (for example, if
	 * getProviderAlias() returns null), an exception is thrown.
	 * 
	 * @return the connection container associated to the current DataProvider.
	 * 
	 * @see #getProviderAlias()
	 * @see #getMasterSystemConnection()
	 */
	public final IConnectionContainer getConnectionContainer() {
		setupConnection();
		return m_pConnectionContainer;
	}

	/**
	 * Opens the connection for the data provider.
	 */
	private final void setupConnection() {
		if (m_pConnectionContainer == null) {
			// Unlike setupParameter(), a missing alias is an error here, because the pool needs a
			// name to hand out a connection.
			if(getProviderAlias() == null) {
				throw new BIBaseRuntimeException(GxConnectionDataProvider.class, "0004_missingname");
			}
			IConnectionPool connectionPool = m_context.getConnectionPool();
			m_pConnectionContainer = connectionPool.getConnection(getProviderAlias(), false);
		}
	}

	@Override
	public void doDestroy() {
		super.doDestroy();
	}


	public String getProviderAlias() {
		IParameterList initParameters = m_context.getInitParameters();
		// Null is the default, so this returns null when the parameter is absent.
		return initParameters.getValueWithDefault(PARAMETER_RESOURCEALIAS, null);
	}
	
	public String getProviderText() {
		IParameterList initParameters = m_context.getInitParameters();
		return initParameters.getValueWithDefault(PARAMETER_RESOURCETEXT, null);
	}
	
	
	public Properties getParameter() {
		setupParameter();
		return m_parameterList;
	}
	
	/**
	 * Holds only the alias and the text, not the system parameters from getParameter().
	 */
	protected Properties getProperties() {
		Properties props = new Properties();
		PropertiesUtils.setProperty(props, IGxConnectionDataProvider.PARAMETER_RESOURCEALIAS, getProviderAlias());
		PropertiesUtils.setProperty(props, IGxConnectionDataProvider.PARAMETER_RESOURCETEXT, getProviderText());
		
		return props;
	}
}
