package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPMainModel.TupleSet" class.</p>
 **/
public interface IBITupleSetClass extends RefClass {
    /**
     * The full factory takes the IBISet flags distinct and hierarchized, but no axis or
     * expressions. Those are linked after creation.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBITupleSet"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSetClass";

    /**
     * <p>Creates an instance of <code>TupleSet</code>.</p>
     *
     * @param id          The mandatory value for the "id" attribute.
     * @param label       The mandatory value for the "label" attribute.
     * @param description The mandatory value for the "description" attribute.
     * @param distinct        The mandatory value for the "distinct" attribute.
     * @param hierarchized    The mandatory value for the "hierarchized" attribute.
     * @return
     *         <p>An instance of <code>TupleSet</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet createIBITupleSet(
            String id,
            String label,
            String description,
            boolean distinct,
            boolean hierarchized);

    /**
     * <p>Creates an instance of <code>TupleSet</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>TupleSet</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet createIBITupleSet();
}
