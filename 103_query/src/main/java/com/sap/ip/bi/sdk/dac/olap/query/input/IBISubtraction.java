package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * <p>This is the root interface for representing the "SAPOLAPInputModel.Subtraction" class.</p>
 **/
public interface IBISubtraction extends com.sap.ip.bi.sdk.dac.olap.query.input.IBIOperation {
    /**
     * The result is the minuend minus the subtrahend, so the order matters. With 7 and 3 the
     * result is 4; swapped, it is -4. The MOF path names the Java interface, not the model class
     * in the comment above.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "input", "IBISubtraction"};
    /**
     * Fields of an interface are implicitly public static final, so these match the explicitly
     * modified constants in the sibling files.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction";

    /**
     * <p>Getter operation for the "Minuend" attribute in the "SAPOLAPInputModel.Subtraction" class.</p>
     *
     * @return
     *         <p>The required value of the "Minuend" attribute.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getMinuend();

    /**
     * <p>Setter operation for the "Minuend" attribute in the "SAPOLAPInputModel.Subtraction" class.</p>
     *
     * @param newValue The new value of the "Minuend" attribute.
     **/
    void setMinuend( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference newValue);

    /**
     * <p>Getter operation for the "Subtrahend" attribute in the "SAPOLAPInputModel.Subtraction" class.</p>
     *
     * @return
     *         <p>The required value of the "Subtrahend" attribute.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getSubtrahend();

    /**
     * <p>Setter operation for the "Subtrahend" attribute in the "SAPOLAPInputModel.Subtraction" class.</p>
     *
     * @param newValue The new value of the "Subtrahend" attribute.
     **/
    void setSubtrahend( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference newValue);
}
