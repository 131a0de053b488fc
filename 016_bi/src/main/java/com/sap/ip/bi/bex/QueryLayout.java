package com.sap.ip.bi.bex;

import javax.jmi.reflect.RefAssociation;

/**
 * QueryLayout Describes the relationship between Query and  QueryElementLayout.
 * @generated
 */
public interface QueryLayout extends RefAssociation {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","QueryLayout"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryLayout";

   /**
    * Tests whether a link exists between the specified 'QueryElementLayout' and 'Query'.
    */
    public boolean exists(com.sap.ip.bi.bex.QueryElementLayout elementLayout, com.sap.ip.bi.bex.Query query) ;

    /**
     * Returns queryLayout which belongs to specified 'Query'
     * @param query the referenced 'Query' object
     * @return collection of 'QueryElementLayout'
     */
    public java.util.Collection getQueryLayout(com.sap.ip.bi.bex.Query query) ;

    /**
     * Returns query which belongs to specified 'QueryElementLayout'
     * @param elementLayout the referenced 'QueryElementLayout' object
     * @return 'Query'
     */
    public Query getQuery(com.sap.ip.bi.bex.QueryElementLayout elementLayout) ;

    /**
     * Adds a link between the specified instance of  {@link com.sap.ip.bi.bex.QueryElementLayout }
     * and the specified instance of {@link com.sap.ip.bi.bex.Query }.
     */
    public boolean add(com.sap.ip.bi.bex.QueryElementLayout elementLayout, com.sap.ip.bi.bex.Query query) ;

    /**
     * Removes link between the specified instance of QueryElementLayout and the specified instance of Query.
     */
    public boolean remove(com.sap.ip.bi.bex.QueryElementLayout elementLayout, com.sap.ip.bi.bex.Query query) ;

}
