/*
 * Describes an RFC proxy for the object factory, carrying the connection resource, system alias,
 * connection container and two flags that callers set before creation. Explicitly set resource and
 * alias take precedence over values derived from the connection container.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base.impl;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxyObjectDescription;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl.DefaultObjectDescription;

public class RfcProxyObjectDescription
    extends DefaultObjectDescription
    implements IRfcProxyObjectDescription {

    private Object resource;
    private String systemAlias;
    /**
     * Source of both the fallback connection and the fallback system alias.
     */
    private IConnectionContainer m_connectionContainer;
    private boolean withDebugInfo;
    private boolean useMultiThreading;

    public RfcProxyObjectDescription() {
        super(IRfcProxy.OBJECT_FACTORY_OBJECT_TYPE);
    }

    public boolean hasSubType() {
        return true;
    }
    
    /**
     * Falls back to the container's connection when no resource was set, and returns null when
     * neither exists.
     */
    public Object getResource() {
        if (this.resource != null) {
            return this.resource;
        }
        if (this.m_connectionContainer != null) {
            return this.m_connectionContainer.getConnection();
        }
        return null;
    }

    /**
     * An explicit alias wins; otherwise it is read from the container's system description, and
     * null results when the container or its description is missing.
     */
    public String getSystemAlias() {
        if (this.systemAlias != null) {
            return this.systemAlias;
        }
        
        if(this.m_connectionContainer != null && this.m_connectionContainer.getSystemDescription() != null) {
        	return this.m_connectionContainer.getSystemDescription().getSystemAlias();
        }
        return null;
    }

    public void setResource(Object resource) {
        this.resource = resource;
    }

    public void setSystemAlias(String systemAlias) {
        this.systemAlias = systemAlias;
    }
    
    public void setWithProfilingAndDebugInformation(boolean active) {
        this.withDebugInfo = active;
    }
    
    public boolean withProfilingAndDebugInformation() {
        return this.withDebugInfo;
    }

    public void setUseMultiThreading(boolean useMultiThreading) {
        this.useMultiThreading = useMultiThreading;
    }
    
    public boolean getUseMultiThreading() {
        return this.useMultiThreading;
    }
    
    @Override
	public IConnectionContainer getConnectionContainer() {
		return this.m_connectionContainer;
	} 
    
    @Override
	public void setConnectionContainer(IConnectionContainer connectionContainer) {
    	this.m_connectionContainer = connectionContainer;
	}
    
}
