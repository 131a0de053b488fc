/*
 * Holds the settings an RFC proxy description carries: a system alias, a resource, a connection
 * container, and flags for profiling and debug information and for multithreading.
 */
package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;

public interface IRfcProxyObjectDescription extends IObjectDescription {

	public String getSystemAlias();

	public void setSystemAlias(String aSystemAlias);

	/**
	 * The resource is an untyped Object, and nothing here limits what may be stored in it.
	 */
	public Object getResource();

	public void setResource(Object aResource);
	
	public IConnectionContainer getConnectionContainer();

	public void setConnectionContainer(IConnectionContainer aConnectionContainer);

	public boolean withProfilingAndDebugInformation();

	public void setWithProfilingAndDebugInformation(boolean aWithProfilingAndDebugInformation);
	
	public void setUseMultiThreading(boolean useMultiThreading);
  
  public boolean getUseMultiThreading();
}
