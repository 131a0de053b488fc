package com.sap.ip.bi.sdk.dac.olap.query.main;

/**
 * <p>This is the root interface for representing the "SAPOLAPMainModel.AxisDimension" class.</p>
 **/
public interface IBIAxisDimension extends com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable {

    /**
     * Binds a CWM OLAP Dimension to an axis. Selected attributes come back as a Collection with no
     * order promised, while calculated members come back as a List, so their order is kept.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIAxisDimension"};
    /**
     * Neither getDimension nor getAxis has a setter in this interface. Only resultSuppression and
     * memberSet can be changed through it.
     */
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension";

    /**
     * <p>Returns the suppressed result.</p>
     *
     * @return
     *         <p>The required value of the "resultSuppression" attribute.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType getResultSuppression();

    /**
     * <p>Sets the suppressed result.</p>
     *
     * @param newValue The new value for the "resultSuppression" attribute.
     **/
    void setResultSuppression(com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType newValue);

    /**
     * <p>Getter operation for the "dimension" refercence in the "SAPOLAPMainModel.AxisDimension"
     * class.</p>
     *
     * @return
     *         <p>The required value of the "dimension" refercence.</p>
     **/
    org.omg.cwm.analysis.olap.Dimension getDimension();

    /**
     * <p>Getter operation for the "Axis" refercence in the "SAPOLAPMainModel.AxisDimension"
     * class.</p>
     *
     * @return
     *         <p>The required value of the "Axis" refercence.</p>
     **/
    IBIAxis getAxis();

    /**
     * <p>Getter operation for the "memberSet" attribute in the "SAPOLAPMainModel.AxisDimension"
     * class.</p>
     *
     * @return
     *         <p>The required value of the "memberSet" attribute.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet getMemberSet();

    /**
     * <p>Setter operation for the "memberSet" attribute in the "SAPOLAPMainModel.AxisDimension"
     * class.</p>
     *
     * @param newValue The new value of the "memberSet" attribute.
     **/
    void setMemberSet(com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet newValue);

    /**
     * <p>Getter operation for the "SelectedAttribute" refercence in the "SAPOLAPMainModel
     * .AxisDimension" class.</p>
     *
     * @return
     *         <p>The required value of the "SelectedAttribute" refercence.</p>
     **/
    java.util.Collection getSelectedAttribute();

    /**
     * <p>Getter operation for the Java property in the "SAPOLAPMainModel.AxisDimension" class.</p>
     *
     * @return
     *         <p>The required value of the Java property.</p>
     **/
    java.util.List getCalculatedMember();

}
