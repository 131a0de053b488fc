package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPInputModel.TupleReference" class.</p>
 **/
public interface IBITupleReferenceClass extends RefClass {
    /**
     * This is the factory for IBITupleReference. Neither create form takes the tuple; it is
     * attached through setTuple afterwards. The MOF name is shared with the instance interface.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "input", "IBITupleReference"};
    /**
     * This is the Java name of the proxy interface; it differs from the instance interface's
     * QUALIFIED_NAME_JAVA.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReferenceClass";

    /**
     * <p>Creates an instance of <code>TupleReference</code>.</p>
     *
     * @param id          The mandatory value for the "id" attribute.
     * @param label       The mandatory value for the "label" attribute.
     * @param description The mandatory value for the "description" attribute.
     * @return
     *         <p>An instance of <code>TupleReference</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference createIBITupleReference( String id,
                                                                                       String label,
                                                                                       String description);

    /**
     * <p>Creates an instance of <code>TupleReference</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>TupleReference</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference createIBITupleReference();
}
