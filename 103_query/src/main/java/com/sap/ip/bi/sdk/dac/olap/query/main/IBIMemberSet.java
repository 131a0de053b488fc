package com.sap.ip.bi.sdk.dac.olap.query.main;

/**
 * <p>This is the root interface for representing the "SAPOLAPMainModel.MemberSet" class.</p>
 **/
public interface IBIMemberSet extends com.sap.ip.bi.sdk.dac.olap.query.main.IBISet {
    /**
     * getAxisDimension has no setter, but the link can be set through
     * IBIAxisDimension.setMemberSet. Member set expressions are kept as an ordered List.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIMemberSet"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet";

    /**
     * <p>Getter operation for the "AxisDimension" refercence in the "SAPOLAPMainModel.MemberSet"
     * class.</p>
     *
     * @return
     *         <p>The required value of the "AxisDimension" refercence.</p>
     **/
    com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension getAxisDimension();

    /**
     * <p>Getter operation for the "MemberSetExpression" refercence in the "SAPOLAPMainModel
     * .MemberSet" class.</p>
     *
     * @return
     *         <p>The required value of the Java property.</p>
     **/
    java.util.List getMemberSetExpression();
}
