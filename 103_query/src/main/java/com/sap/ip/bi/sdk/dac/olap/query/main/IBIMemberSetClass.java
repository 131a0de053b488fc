package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPMainModel.MemberSet" class.</p>
 **/
public interface IBIMemberSetClass extends RefClass {
    /**
     * distinct and hierarchized are the IBISet attributes. The no-argument factory's values for
     * them are not fixed here, so pass them explicitly when they matter.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIMemberSet"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSetClass";

    /**
     * <p>Creates an instance of <code>MemberSet</code>.</p>
     *
     * @param id              The mandatory value for the "id" attribute.
     * @param label           The mandatory value for the "label" attribute.
     * @param description     The mandatory value for the "description" attribute.
     * @param distinct        The mandatory value for the "distinct" attribute.
     * @param hierarchized    The mandatory value for the "hierarchized" attribute.
     * @return
     *         <p>An instance of <code>MemberSet</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet createIBIMemberSet(
            String id,
            String label,
            String description,
            boolean distinct,
            boolean hierarchized);

    /**
     * <p>Creates an instance of <code>MemberSet</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>MemberSet</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet createIBIMemberSet();
}
