package com.sap.ip.bi.sdk.dac.olap.query.main;

/**
 * <p>This is the root interface for representing the "SAPOLAPMainModel.TupleSet" class.</p>
 **/
public interface IBITupleSet extends com.sap.ip.bi.sdk.dac.olap.query.main.IBISet {
    /**
     * This is the axis-side counterpart of IBIMemberSet, attached through IBIAxis.setTupleSet. Its
     * expressions are kept as an ordered List.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBITupleSet"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet";

    /**
     * <p>Getter operation for the "Axis" refercence in the "SAPOLAPMainModel.TupleSet" class.</p>
     *
     * @return
     *         <p>The required value of the "Axis" refercence.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis getAxis();

    /**
     * <p>Getter operation for the "TupleSetExpression" refercence in the "SAPOLAPMainModel
     * .TupleSet" class.</p>
     *
     * @return
     *         <p>The required value of the Java property.</p>
     **/
    java.util.List getTupleSetExpression();
}
