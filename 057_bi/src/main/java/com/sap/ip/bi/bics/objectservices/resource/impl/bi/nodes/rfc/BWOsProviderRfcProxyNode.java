/*
 * Abstract base for provider nodes that get their data through an RFC proxy. Each protected helper
 * passes its arguments, together with the proxy given to the constructor, to a static method of
 * BWOsProviderRfcFunctions and returns that result unchanged. Subclasses list children with
 * getNodes or searchNodes, read an object's details with getProperties and ask the two
 * search-support checks. addToHistory records the node through alterNodeRefs. The proxy is the
 * only state and is fixed at construction, so every call made through one node uses the same
 * proxy.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderNode;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.List;

/**
 * Provider node that implements some of the basic methods and is using the rfc proxy.
 *
 */
public abstract class BWOsProviderRfcProxyNode extends OsProviderNode implements IOsProviderNode {

    private final IRfcProxy rfcProxy;

    public BWOsProviderRfcProxyNode(IApplicationBase application, IRfcProxy rfcProxy) {

        super(application);
        this.rfcProxy = rfcProxy;
    }

    protected IRfcProxy getProxy() {

        return rfcProxy;
    }

    protected List<IOsMasterNodeStructure> getNodes(OsNodeType objectType, OsMasterView objectView, OsMasterDisplayMode displayMode, String expandNodeId) {

        // Passes null as the third argument and as the search criteria, so this is the unfiltered
        // listing; searchNodes differs only in passing its criteria on.
        return BWOsProviderRfcFunctions.getNodes(rfcProxy, objectType, null, objectView, displayMode, expandNodeId, null);
    }

    protected List<IOsMasterNodeStructure> searchNodes(OsNodeType objectType, OsMasterView objectView, OsMasterDisplayMode displayMode, String expandNodeId, IOsSearchCriteria searchCriteria) {

        return BWOsProviderRfcFunctions.getNodes(rfcProxy, objectType, null, objectView, displayMode, expandNodeId, searchCriteria);
    }

    protected List<IOsMasterNodePropertyStructure> getProperties(OsNodeType objectType, OsMasterView objectView, String objectKey, OsMasterDisplayMode displayMode, String expandNodeId) {

        return BWOsProviderRfcFunctions.getProperties(rfcProxy, objectType, objectKey, objectView, displayMode);
    }

    protected boolean isSimpleSearchSupportedBw(OsNodeType objectType) {

        return BWOsProviderRfcFunctions.isSimpleSearchSupported(rfcProxy, objectType);
    }

    protected boolean isAdvancedSearchSupportedBw(OsNodeType objectType) {

        return BWOsProviderRfcFunctions.isAdvancedSearchSupported(rfcProxy, objectType);
    }

    protected IOsMasterAlterNodeRefResult alterNodeRefs(OsMasterAction action, OsNodeType objectType, OsMasterView objectView, String objectKey, String objectTechName, String objectText) {

        return BWOsProviderRfcFunctions.alterNodeRefs(rfcProxy, action, objectType, objectView, objectKey, objectTechName, objectText);
    }

    @Override
    public void addToHistory() {

        // On this class getBWObjectKey returns null, so addToHistory does nothing unless a
        // subclass overrides that method to return the object's key.
        String objectKey = getBWObjectKey();
        if (objectKey != null) {
            // Creates a reference in the HISTORY view from the node's own type, technical name and
            // text; the returned result is discarded.
            alterNodeRefs(OsMasterAction.CREATE, this.getType(), OsMasterView.HISTORY, objectKey, getTechnicalName(), getText());
        }
    }

    /**
     * Hook for subclasses: the null default makes addToHistory skip the remote call entirely.
     */
    protected String getBWObjectKey() {

        return null;
    }

    public List<OsNodeTypeLeaf> getSupportedTypes() {

        return BWOsProviderRfcFunctions.getSupportedTypes(rfcProxy);
    }
}
