/*
 * Exposes the lookup of query views related to a given key and node type as an RFC-backed service
 * that reports itself as not shareable. getQueryViewsForKey takes the service's RFC proxy and lets
 * BWOsProviderRfcFunctions.getViewsForKey fetch the raw master node structures. It then wraps each
 * structure in a BWOsProviderStructureNode that uses the same proxy and application.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi;

import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.master.IOsMasterGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderStructureNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.BWOsProviderRfcFunctions;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.IOsMasterNodeStructure;

import java.util.ArrayList;
import java.util.List;

public class BWOsMasterGateway extends RfcService<IOsMasterGateway> implements IOsMasterGateway
{
    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.application.ISharable#isShareable()
     */
    public boolean isShareable()
    {
        return false;
    }

    /**
     * Gets the query views for key.
     * 
     * @param sid the key to load the query views for
     * @param nodeType the type of the parent node
     * @return the query views for key
     */
    public IOsProviderNode[] getQueryViewsForKey(final String sid, final OsNodeType nodeType)
    {
        // If either argument is null, the method returns an empty array without making an RFC
        // call.
        if (sid == null || nodeType == null)
        {
            return new IOsProviderNode[0];
        }
        final IRfcProxy proxy = getRfcProxy();
        final List<IOsProviderNode> childList = new ArrayList<IOsProviderNode>();
        final IOsMasterNodeStructure[] nodes = BWOsProviderRfcFunctions.getViewsForKey(proxy, sid, nodeType);
        for (IOsMasterNodeStructure masterNode : nodes)
        {
            // Each child is fixed to the FOLDERS master view whatever view the caller is in, and
            // keeps the fetched structure as its data.
            BWOsProviderStructureNode node = new BWOsProviderStructureNode(getApplication(),proxy);
            node.setMasterView(OsMasterView.FOLDERS);
            node.setMasterStructure(masterNode);
            childList.add(node);

        }
        return childList.toArray(new IOsProviderNode[0]);
    }
}
