package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPInputModel.Subtraction" class.</p>
 **/
public interface IBISubtractionClass extends RefClass {
    /**
     * The MOF name is the same as IBISubtraction's, so both refer to one metamodel class. Neither
     * factory takes minuend or subtrahend, so both operands are set after creation.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "input", "IBISubtraction"};
    /**
     * This names the proxy interface itself, unlike the MOF name above, which is shared with the
     * instance interface.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtractionClass";

    /**
     * <p>Creates an instance of <code>Subtraction</code>.</p>
     *
     * @param id          The mandatory value for the "id" attribute.
     * @param label       The mandatory value for the "label" attribute.
     * @param description The mandatory value for the "description" attribute.
     * @return
     *         <p>An instance of <code>Subtraction</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction createIBISubtraction( String id,
                                                                                  String label,
                                                                                  String description);

    /**
     * <p>Creates an instance of <code>Subtraction</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>Subtraction</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction createIBISubtraction();
}
