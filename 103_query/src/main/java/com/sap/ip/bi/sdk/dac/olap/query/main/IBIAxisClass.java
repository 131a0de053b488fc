package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPMainModel.Axis" class.</p>
 **/
public interface IBIAxisClass extends RefClass {
    /**
     * The full factory sets supressingEmptyTuples and resultPosition, but no tuple set or
     * dimensions. Those are attached afterwards through IBIAxis.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIAxis"};
    /**
     * This names the proxy interface; the MOF name above is shared with IBIAxis.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisClass";

    /**
     * <p>Creates an instance of <code>Axis</code>.</p>
     *
     * @param id                    The mandatory value for the "id" attribute.
     * @param label                 The mandatory value for the "label" attribute.
     * @param description           The mandatory value for the "description" attribute.
     * @param supressingEmptyTuples The mandatory value for the "SupressingEmptyTuples" attribute.
     * @param resultPosition        The mandatory value for the "ResultPosition" attribute.
     * @return
     *         <p>An instance of <code>Axis</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis createIBIAxis(
            String id,
            String label,
            String description,
            boolean supressingEmptyTuples,
            com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType resultPosition);

    /**
     * <p>Creates an instance of <code>Axis</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>Axis</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis createIBIAxis();
}
