/*
 * Keeps the context passed to doInit so subclasses can reach the connection pool and init
 * parameters; m_context stays null until doInit runs.
 */
package com.sap.ip.bi.base.dataprovider.impl;

import com.sap.ip.bi.base.dataprovider.IGxDataProviderBase;
import com.sap.ip.bi.base.dataprovider.IGxDataProviderContext;

public abstract class GxDataProviderBase implements IGxDataProviderBase {

	protected IGxDataProviderContext				m_context;

	public  void doInit(IGxDataProviderContext context) {
		m_context = context;
	}


	public IGxDataProviderContext getContext() {
		return m_context;
	}
}
