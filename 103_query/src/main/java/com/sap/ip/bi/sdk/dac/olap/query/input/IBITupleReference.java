package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * <p>This is the root interface for representing the "SAPOLAPInputModel.TupleReference" class.</p>
 **/
public interface IBITupleReference extends com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference {
    /**
     * Wraps a tsx tuple as an IBIInputReference, so a tuple can serve as an operand wherever an
     * IBIInputReference is accepted, such as a Sum's numericExpression.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "input", "IBITupleReference"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference";

    /**
     * <p>Getter operation for the "Tuple" refercence in the "SAPOLAPInputModel.TupleReference" class.</p>
     *
     * @return
     *         <p>The required value of the "Tuple" refercence.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple getTuple();

    /**
     * <p>Setter operation for the "Tuple" refercence in the "SAPOLAPInputModel.TupleReference" class.</p>
     *
     * @param newValue The new value of the "Tuple" refercence.
     **/
    void setTuple( com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple newValue);
}
