package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPMainModel.AxisDimension" class.</p>
 **/
public interface IBIAxisDimensionClass extends RefClass {
    /**
     * The full factory sets only resultSuppression beyond id, label and description. The dimension
     * and member set are not factory arguments.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIAxisDimension"};
    /**
     * This names the proxy interface, not IBIAxisDimension, whose MOF name it shares.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimensionClass";

    /**
     * <p>Creates an instance of <code>AxisDimension</code>.</p>
     *
     * @param id               The mandatory value for the "id" attribute.
     * @param label            The mandatory value for the "label" attribute.
     * @param description      The mandatory value for the "description" attribute.
     * @param resultSuppression The mandatory value for the "ResultSuppression" attribute.
     * @return
     *         <p>An instance of <code>AxisDimension</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension createIBIAxisDimension(
            String id,
            String label,
            String description,
            com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType resultSuppression);

    /**
     * <p>Creates an instance of <code>AxisDimension</code> with default values.</p>
     *
     * @return
     *         <p>An instance of <code>AxisDimension</code>.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension createIBIAxisDimension();
}
