/*
 * Virtual folder node that lists the query views related to one key and node type given at
 * construction. Its text comes from localized shared text, its technical name is a fixed string,
 * and it reports no master view. Children are loaded on each getProviderChildren call through
 * BWOsProviderRfcFunctions.getViewsForKey and wrapped as BWOsProviderStructureNode entries in the
 * FOLDERS view, the same way BWOsMasterGateway.getQueryViewsForKey builds them.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.BWOsProviderRfcFunctions;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.BWOsProviderRfcProxyNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.IOsMasterNodeStructure;
import com.sap.ip.bi.shared.SharedText;

import java.util.ArrayList;
import java.util.List;

public class BWOsProviderQueryViewFolder extends BWOsProviderRfcProxyNode implements IOsProviderNode
{
    /**
     * Key whose related query views are listed; a null key makes the folder empty.
     */
    private final String m_key;
    /**
     * Type of the node the key belongs to, passed to the view lookup; null also makes the folder
     * empty.
     */
    private final OsNodeType m_nodeType;

    public BWOsProviderQueryViewFolder(final IApplicationBase application, IRfcProxy rfcProxy, final String key, final OsNodeType nodeType)
    {
        super(application,rfcProxy);
        m_key = key;
        m_nodeType = nodeType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getType()
     */
    public OsNodeType getType()
    {
        // Reports the virtual area top-level type rather than a type of its own.
        return OsNodeTypeTopLevel.SYS_VIRTUAL_AREA_TOPLEVEL;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.OsProviderNode#isFolder()
     */
    public boolean isFolder()
    {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.OsProviderNode#getMasterView()
     */
    public OsMasterView getMasterView()
    {
        // No master view: this folder does not fetch by view, and its children get FOLDERS set
        // explicitly.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.OsProviderNode#getText()
     */
    @Override
    public String getText()
    {
        return getLocalization().getLocalizedString(SharedText.class, SharedText._RELATED_QUERY_VIEWS); 
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.OsProviderNode#getTechnicalName()
     */
    @Override
    public String getTechnicalName()
    {
        return "QueryViewFolder";
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#addToHistory()
     */
    public void addToHistory()
    {
        // History entries are not supported; any call throws IllegalAccessError.
        throw new IllegalAccessError();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getProviderChildren(com.
     * sap.ip.bi.bics.objectservices.generic.OsNodeType,
     * com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode)
     */
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes)
    {
        // Delegates with a null display mode, which the loaded children do not depend on.
        return getProviderChildren(leafTypes, null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getProviderChildren(com.
     * sap.ip.bi.bics.objectservices.generic.OsNodeType,
     * com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode)
     */
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode)
    {
        // The leaf types and the display mode are not used. The result depends only on the key and
        // node type fixed at construction, and a missing one gives an empty array.
        if (m_key == null || m_nodeType == null)
            return new IOsProviderNode[0];

        final List childList = new ArrayList();
        // Results are not cached, so each call makes a fresh backend lookup; a null result is
        // treated as no views.
        IOsMasterNodeStructure[] nodes = BWOsProviderRfcFunctions.getViewsForKey(getProxy(), m_key, m_nodeType);
        if (nodes != null)
        {
            for (IOsMasterNodeStructure masterNode : nodes)
            {
                BWOsProviderStructureNode node = new BWOsProviderStructureNode(getApplicationBase(), getProxy());
                node.setMasterView(OsMasterView.FOLDERS);
                node.setMasterStructure(masterNode);
                childList.add(node);
            }
        }
        return (IOsProviderNode[]) childList.toArray(new IOsProviderNode[0]);
    }
}
