package com.sap.ip.bi.bex;

import javax.jmi.reflect.RefAssociation;

/**
 * QueryInfoProvider Represents the connection between a query and its InfoProviders
 * @generated
 */
public interface QueryInfoProvider extends RefAssociation {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","QueryInfoProvider"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryInfoProvider";

   /**
    * Tests whether a link exists between the specified 'InfoProvider' and 'Query'.
    */
    public boolean exists(com.sap.ip.bi.olap.BaseInfoProvider infoProvider, com.sap.ip.bi.bex.Query query) ;

    /**
     * Returns infoProvider which belongs to specified 'Query'
     * @param query the referenced 'Query' object
     * @return 'InfoProvider'
     */
    public com.sap.ip.bi.olap.BaseInfoProvider getInfoProvider(com.sap.ip.bi.bex.Query query) ;

    /**
     * Returns collection of 'Query' which belongs to specified 'InfoProvider'
     * @param infoProvider the referenced 'InfoProvider' object
     * @return 'Query'
     */
    public java.util.Collection getQuery(com.sap.ip.bi.olap.BaseInfoProvider infoProvider) ;

    /**
     * Adds a link between the specified instance of  {@link com.sap.ip.bi.bex.Query }
     * and the specified instance of {@link com.sap.ip.bi.olap.BaseInfoProvider }.
     */
    public boolean add(com.sap.ip.bi.olap.BaseInfoProvider infoProvider, com.sap.ip.bi.bex.Query query) ;

    /**
     * Removes link between the specified instance of Query and the specified instance of InfoProvider.
     */
    public boolean remove(com.sap.ip.bi.olap.BaseInfoProvider infoProvider, com.sap.ip.bi.bex.Query query) ;

}
