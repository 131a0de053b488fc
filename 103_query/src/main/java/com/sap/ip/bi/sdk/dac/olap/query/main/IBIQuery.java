package com.sap.ip.bi.sdk.dac.olap.query.main;

/**
 * <p>This is the root interface for representing the "SAPOLAPMainModel.Query" class.</p>
 **/
public interface IBIQuery extends com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable {
    /**
     * A query holds one slicer axis, settable through setSlicer, plus an ordered list of axes.
     * getCube has no setter in this interface.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIQuery"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery";

    /**
     * <p>Returns whether native optimization is active.</p>
     *
     * @return
     *         <p>The required value of the "optimizing" attribute.</p>
     **/
    boolean isOptimizing();

    /**
     * <p>Sets whether native optimization is active.</p>
     *
     * @param newValue The new value for the "optimizing" attribute.
     **/
    void setOptimizing(boolean newValue);

    /**
     * <p>Getter operation for the "cube" refercence in the "SAPOLAPMainModel.Query" class.</p>
     *
     * @return
     *         <p>The required value of the "cube" refercence.</p>
     **/
    org.omg.cwm.analysis.olap.Cube getCube();

    /**
     * <p>Getter operation for the "Slicer" refercence in the "SAPOLAPMainModel.Query" class.</p>
     *
     * @return
     *         <p>The required value of the "Slicer" refercence.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis getSlicer();

    /**
     * <p>Setter operation for the "Slicer" refercence in the "SAPOLAPMainModel.Query" class.</p>
     *
     * @param newValue The new value of the "Slicer" refercence.
     **/
    void setSlicer(com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis newValue);

    /**
     * <p>Getter operation for the "Axis" refercence in the "SAPOLAPMainModel.Query" class.</p>
     *
     * @return
     *         <p>The required value of the "Axis" refercence.</p>
     **/
    java.util.List getAxis();

    /**
     * Returns the SAP variables as a raw List with untyped entries. getNativeRepresentation below
     * likewise returns Object, so callers cast.
     */
    java.util.List getSapVariable();

    /**
     * <p>Getter operation for the Java property in the "SAPOLAPMainModel.Query" class.</p>
     *
     * @return
     *         <p>The required value of the Java property.</p>
     **/
    Object getNativeRepresentation();

    /**
     * <p>Opration for executing query.</p>
     *
     **/
    com.sap.ip.bi.sdk.dac.result.IBIDataSet execute();

    /**
     * <p>Getter operation for getting the command processor for the query.</p>
     *
     * @return
     *         <p>The required value of the Java property.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor getCommandProcessor();

}
