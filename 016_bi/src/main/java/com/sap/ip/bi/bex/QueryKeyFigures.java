package com.sap.ip.bi.bex;

import javax.jmi.reflect.RefAssociation;

/**
 * QueryKeyFigures Represents for a query the key figures that were chosen for presentation in the filter or table of the report.
 * @generated
 */

public interface QueryKeyFigures extends RefAssociation {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","QueryKeyFigures"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryKeyFigures";

   /**
    * Tests whether a link exists between the specified key figure and 'Query'.
    */
    public boolean exists(com.sap.ip.bi.core.KeyFigure KeyFigures, com.sap.ip.bi.bex.Query query) ;

    /**
     * Returns keyFigures which belongs to specified 'Query'
     * @param query the referenced 'Query' object
     * @return 'KeyFigures'
     */
    public java.util.Collection getKeyFigures(com.sap.ip.bi.bex.Query query) ;

    /**
     * Returns collection of 'Query' which belongs to specified 'KeyFigures'
     * @param keyFigures the referenced KeyFigures object
     * @return 'Query'
     */
    public java.util.Collection getQuery(com.sap.ip.bi.core.KeyFigure keyFigures) ;


    /**
     * Adds a link between the specified instance of {@link com.sap.ip.bi.bex.Query }
     * and the specified instance of {@link com.sap.ip.bi.core.KeyFigure }.
     */
    public boolean add(com.sap.ip.bi.core.KeyFigure keyfigur, com.sap.ip.bi.bex.Query query) ;

    /**
     * Removes link between the specified instance of Query and the specified instance of keyFigure.
     */
    public boolean remove(com.sap.ip.bi.core.KeyFigure keyfigur, com.sap.ip.bi.bex.Query query) ;

}
