/*
 * Lists MDX query cubes as the children of a top-level folder node. getProviderChildren runs
 * BAPI_MDPROVIDER_GET_CUBES over the RFC proxy given at construction, restricted to query cubes.
 * It turns each row of the returned CUBES table into a BWOsProviderMdxQuery leaf holding a name
 * and a description. The variant that takes a display mode ignores the mode and delegates.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderNode;

public class BWOsProviderMdxQueries extends OsProviderNode
{
    private static final String MDPROVIDER_GET_CUBES = "BAPI_MDPROVIDER_GET_CUBES";
    private final IRfcProxy m_rfcProxy;

    public BWOsProviderMdxQueries(final IApplicationBase application, final IRfcProxy rfcProxy)
    {
        super(application);
        m_rfcProxy = rfcProxy;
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
        IRfcFunction function = m_rfcProxy.createFunctionWithoutGracefulFailure(MDPROVIDER_GET_CUBES);
        boolean collectQueries = false;
        // A null or empty filter counts as asking for queries. Otherwise QUERY must be among the
        // requested leaf types, compared by identity.
        if (leafTypes == null || leafTypes.length <= 0)
            collectQueries = true;
        else
            for (OsNodeType leafType : leafTypes)
            {
                if (leafType == OsNodeTypeLeaf.QUERY)
                {
                    collectQueries = true;
                    break;
                }
            }

        // When queries are not requested the method returns null, not an empty array, so callers
        // must handle null.
        if (!collectQueries)
            return null;

        // Only cubes of type QUERY CUBE are requested from the backend.
        function.getImportingParameters().set("CUBE_TYPE", "QUERY CUBE");
        function.execute();

        IRfcTable resultTable = function.getTablesParameters().getTable("CUBES");
        // The array is sized from the table's row count, and the loop moves the table cursor
        // forward one row per array element, starting at the first row.
        IOsProviderNode[] providerChildren = new BWOsProviderMdxQuery[resultTable.size()];

        resultTable.firstRow();
        for (int i = 0; i < providerChildren.length; i++)
        {
            // The cube name begins with the catalog name plus one separator character, and that
            // prefix is cut off. For a catalog name of 3 characters, catLength is 4 and the
            // technical name starts at the fifth character of the cube name.
            int catLength = resultTable.getString("CAT_NAM").length() + 1;
            String name = resultTable.getString("CUBE_NAM").substring(catLength);
            String text = resultTable.getString("DSCRPTN");
            providerChildren[i] = new BWOsProviderMdxQuery(getApplicationBase(), name, text);

            resultTable.nextRow();
        }
        return providerChildren;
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
        return getProviderChildren(leafTypes);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getType()
     */
    public OsNodeType getType()
    {
        return OsNodeTypeTopLevel.SYS_MDX_QUERIES_TOPLEVEL;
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
}
