package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPInputModel.Sum" class.</p>
 **/
public interface IBISumClass extends RefClass {
    /**
     * Neither factory takes the numericExpression operand, so it is set through
     * IBISum.setNumericExpression after creation. The MOF name is shared with IBISum.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "input", "IBISum"};
    /**
     * This is the Java name of the proxy interface, not of IBISum.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBISumClass";

    /**
     * <p>Creates an instance of <code>Sum</code>.</p>
     *
     * @param id          The mandatory value for the "id" attribute.
     * @param label       The mandatory value for the "label" attribute.
     * @param description The mandatory value for the "description" attribute.
     * @return
     *         <p>An instance of <code>Sum</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBISum createIBISum( String id,
                                                                  String label,
                                                                  String description);

    /**
     * <p>Creates an instance of <code>Sum</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>Sum</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBISum createIBISum();
}
