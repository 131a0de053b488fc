/*
 * Acts as the BW entry point for building provider tree nodes. Each factory method takes the
 * service's RFC proxy and the application and passes them to a newly created node, so every node
 * made here reaches the backend through this service's proxy. The service itself reports as not
 * shareable.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi;

import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderSystem;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderVirtualNode;

public class BWOsProvider extends RfcService<IOsProviderGateway> implements IOsProviderGateway
{
    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.ISharable#isShareable()
     */
    public boolean isShareable()
    {
        return false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway#createProviderSystemNode()
     */
    public IOsProviderNodeSystem createProviderSystemNode()
    {
        // A new system node is built on every call; nothing is cached here.
        final IRfcProxy proxy = getRfcProxy();
        final BWOsProviderSystem system = new BWOsProviderSystem(getApplication(),proxy);
        return system;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway#createProviderVirtualNode(
     * com.sap.ip.bi.bics.objectservices.generic.OsNodeType, java.lang.String, java.lang.String)
     */
    public IOsProviderNode createProviderVirtualNode(final OsNodeType nodeType, final String name, final String description)
    {
        // The node type, name and description are passed to the virtual node unchanged.
        final IRfcProxy proxy = getRfcProxy();
        return new BWOsProviderVirtualNode(getApplication(),proxy, nodeType, name, description);
    }
}
