/*
 * Top-level InfoArea node of the BW provider tree. It takes its child fetching from
 * BWOsProviderTopLevel and only fixes three things: its node type, the FOLDERS master view, and
 * that the fetched entries do not include the root.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public class BWOsProviderInfoArea extends BWOsProviderTopLevel implements IOsProviderNode
{
    public BWOsProviderInfoArea(final IApplicationBase application, final IRfcProxy rfcProxy)
    {
        super(application,rfcProxy);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getType()
     */
    public OsNodeType getType()
    {
        return OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.BWOsProviderRfcProxyNode#getMasterView
     * ()
     */
    @Override
    public OsMasterView getMasterView()
    {
        return OsMasterView.FOLDERS;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#addToHistory()
     */
    public void addToHistory()
    {
        // The InfoArea top level cannot be added to the history; any call ends in
        // IllegalAccessError.
        throw new IllegalAccessError();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderTopLevel#hasRootNodeWithInitialCall
     * ()
     */
    @Override
    protected boolean hasRootNodeWithInitialCall()
    {
        // In BWOsProviderNode.buildChildList, false makes the first entry's parent id the object
        // services id, so the first fetched entry and its siblings become the children.
        return false;
    }
}
