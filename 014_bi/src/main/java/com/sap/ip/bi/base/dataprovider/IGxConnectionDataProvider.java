package com.sap.ip.bi.base.dataprovider;

import com.sap.ip.bi.base.service.connection.IConnectionContainer;

import java.util.Properties;

/**
 * Adds a named resource connection to the master system connection; the two keys below name the
 * alias and the display text among the initialization parameters.
 */
public interface IGxConnectionDataProvider extends IGxMasterSystemDataProvider {
	/**
	 * Parameter for DataProvider initialization
	 */
	public static final String PARAMETER_RESOURCEALIAS = "RESOURCEALIAS";  //$NON-NLS-1$

	/**
	 * Parameter for DataProvider initialization
	 */
	public final static String PARAMETER_RESOURCETEXT = "RESOURCETEXT"; //$NON-NLS-1$

	/**
	 * Return the connection container which is specially prepared for this
	 * DataProvider.
	 * 
	 * @return the connection container
	 */
	public IConnectionContainer getConnectionContainer();

	public String getProviderAlias();

	public String getProviderText();

	public Properties getParameter();

}
