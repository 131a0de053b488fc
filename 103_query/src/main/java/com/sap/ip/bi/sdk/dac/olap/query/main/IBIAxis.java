package com.sap.ip.bi.sdk.dac.olap.query.main;

/**
 * <p>This is the root interface for representing the "SAPOLAPMainModel.Axis" class.</p>
 **/
public interface IBIAxis extends com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable {
    /**
     * An axis is reached from its query either as the slicer or as one of the listed axes.
     * getSlicerOwner and getAxisOwner mirror those two ends and have no setters here, so ownership
     * is set from the IBIQuery side.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIAxis"};
    /**
     * getAxisDimension returns a raw, ordered List whose entries are typed as Object, so callers
     * cast them.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis";

    /**
     * <p>Returns whether empty tuple removal is active.</p>
     *
     * @return
     *         <p>The required value of the "supressingEmptyTuples" attribute.</p>
     **/
    boolean isSupressingEmptyTuples();

    /**
     * <p>Sets whether empty tuple removal is active.</p>
     *
     * @param newValue The new value for the "supressingEmptyTuples" attribute.
     **/
    void setSupressingEmptyTuples( boolean newValue);

    /**
     * <p>Returns the position of the result.</p>
     *
     * @return
     *         <p>The required value of the "resultPosition" attribute.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType getResultPosition();

    /**
     * <p>Sets the position of the result.</p>
     *
     * @param newValue The new value for the "resultPosition" attribute.
     **/
    void setResultPosition( com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType newValue);

    /**
     * <p>Getter operation for the "Query" refercence in the "SAPOLAPMainModel.Axis" class.</p>
     *
     * @return
     *         <p>The required value of the "Query" refercence.</p>
     **/
    IBIQuery getSlicerOwner();

    /**
     * <p>Getter operation for the "Query" refercence in the "SAPOLAPMainModel.Axis" class.</p>
     *
     * @return
     *         <p>The required value of the "Query" refercence.</p>
     **/
    IBIQuery getAxisOwner();

    /**
     * <p>Getter operation for the "AxisDimension" refercence in the "SAPOLAPMainModel.Axis" class.</p>
     *
     * @return
     *         <p>The required value of the Java property.</p>
     **/
    java.util.List getAxisDimension();

    /**
     * <p>Getter operation for the "TupleSet" refercence in the "SAPOLAPMainModel.Axis" class.</p>
     *
     * @return
     *         <p>The required value of the "TupleSet" refercence.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet getTupleSet();

    /**
     * <p>Setter operation for the "TupleSet" refercence in the "SAPOLAPMainModel.Axis" class.</p>
     *
     * @param newValue The new value of the "TupleSet" refercence.
     **/
    void setTupleSet( com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet newValue);
}
