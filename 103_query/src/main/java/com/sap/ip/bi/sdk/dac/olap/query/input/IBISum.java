package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * <p>This is the root interface for representing the "SAPOLAPInputModel.Sum" class.</p>
 **/
public interface IBISum extends com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction {
    /**
     * Holds one numericExpression operand, like IBIVariance and IBIStandardDeviation. These
     * constants lack explicit modifiers, which interfaces imply anyway.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "input", "IBISum"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBISum";

    /**
     * <p>Getter operation for the "numericExpression" attribute in the "SAPOLAPInputModel.Sum" class.</p>
     *
     * @return
     *         <p>The required value of the "numericExpression" attribute.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();

    /**
     * <p>Setter operation for the "numericExpression" attribute in the "SAPOLAPInputModel.Sum" class.</p>
     *
     * @param newValue The new value of the "numericExpression" attribute.
     **/
    void setNumericExpression( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference newValue);
}
