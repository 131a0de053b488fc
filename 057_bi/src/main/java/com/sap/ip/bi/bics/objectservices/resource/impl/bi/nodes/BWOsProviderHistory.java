/*
 * Top-level History node of the BW provider tree. It takes its child fetching from
 * BWOsProviderTopLevel and only fixes three things: its node type, the HISTORY master view, and
 * that the fetched entries do not include the root.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public class BWOsProviderHistory extends BWOsProviderTopLevel implements IOsProviderNode
{
    public BWOsProviderHistory(final IApplicationBase application, final IRfcProxy rfcProxy)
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
        return OsNodeTypeTopLevel.SYS_HISTORY_TOPLEVEL;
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
        return OsMasterView.HISTORY;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#addToHistory()
     */
    public void addToHistory()
    {
        // The history node cannot itself be added to the history; any call ends in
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
        // In BWOsProviderNode.buildChildList, false means the first fetched entry is already a
        // child. Its parent id becomes the object services id, so every entry sharing that parent
        // is listed.
        return false;
    }
}
