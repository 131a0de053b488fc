package com.sap.ip.bi.sdk.dac.olap.query.main;

/**
 * <p>This is the root interface for representing the "SAPOLAPMainModel.Set" class.</p>
 **/
public interface IBISet extends com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable {
    /**
     * These are the flags common to member and tuple sets. Both are the boolean arguments that
     * follow id, label and description in the IBIMemberSetClass and IBITupleSetClass factories.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBISet"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBISet";

    /**
     * <p>Returns whether duplicate elements are not allowed.</p>
     *
     * @return
     *         <p>The required value of the "distinct" attribute.</p>
     **/
    boolean isDistinct();

    /**
     * <p>Sets whether duplicate elements are not allowed.</p>
     *
     * @param newValue The new value for the "distinct" attribute.
     **/
    void setDistinct(boolean newValue);

    /**
     * <p>Returns whether the elements should be hierarchized.</p>
     *
     * @return
     *         <p>The required value of the "hierarchized" attribute.</p>
     **/
    boolean isHierarchized();

    /**
     * <p>Sets whether the elements should be hierarchized.</p>
     *
     * @param newValue The new value for the "hierarchized" attribute.
     **/
    void setHierarchized(boolean newValue);
}
