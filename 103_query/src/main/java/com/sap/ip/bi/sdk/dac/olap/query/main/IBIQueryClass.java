package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPMainModel.Query" class.</p>
 **/
public interface IBIQueryClass extends RefClass {
    /**
     * The factory takes the optimizing flag but no cube. Neither a factory argument nor an
     * IBIQuery setter covers the cube.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIQuery"};
    /**
     * This names the proxy interface; the MOF name above is shared with IBIQuery.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIQueryClass";

    /**
     * <p>Creates an instance of <code>Query</code>.</p>
     *
     * @param id          The mandatory value for the "id" attribute.
     * @param label       The mandatory value for the "label" attribute.
     * @param description The mandatory value for the "description" attribute.
     * @param optimizing  The mandatory value for the "optimizing" attribute.
     * @return
     *         <p>An instance of <code>Query</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery createIBIQuery(String id,
                                                                          String label,
                                                                          String description,
                                                                          boolean optimizing);

    /**
     * <p>Creates an instance of <code>Query</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>Query</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery createIBIQuery();
}
