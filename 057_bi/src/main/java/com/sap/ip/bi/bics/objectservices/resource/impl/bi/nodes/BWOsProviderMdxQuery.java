/*
 * Leaf node for one MDX query produced by BWOsProviderMdxQueries. It only carries the technical
 * name and description taken from one cube row and reports itself as a QUERY leaf. It has no
 * children: both getProviderChildren variants return null.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderNode;

public class BWOsProviderMdxQuery extends OsProviderNode
{
    /**
     * Technical name, with the catalog prefix already removed by BWOsProviderMdxQueries.
     */
    private final String name;
    /**
     * Description read from the cube row's DSCRPTN column and returned by getText.
     */
    private final String text;

    public BWOsProviderMdxQuery(final IApplicationBase application, final String name, final String text)
    {
        super(application);
        this.name = name;
        this.text = text;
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
        // Delegates with a null display mode; the result is null either way.
        return this.getProviderChildren(leafTypes, null);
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
        // A leaf has no children, and this is signalled by null rather than by an empty array.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.OsProviderNode#getTechnicalName()
     */
    @Override
    public String getTechnicalName()
    {
        return name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getType()
     */
    public OsNodeType getType()
    {
        // Always QUERY, the same type BWOsProviderMdxQueries checks for before it produces these
        // nodes.
        return OsNodeTypeLeaf.QUERY;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.OsProviderNode#getText()
     */
    @Override
    public String getText()
    {
        return text;
    }
}
