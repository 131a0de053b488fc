package com.sap.ip.bi.datamining;

/**
 * Package proxy for the data mining metamodel.
 * 
 * The Data Mining Infrastructure consists of both trained Data Mining models 
 * as well as the Source of such models.
 */
public interface DataminingPackage extends javax.jmi.reflect.RefPackage {

    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {
        "bi",
        "datamining"};

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datamining.DataminingPackage";

    /**
     * Gets class proxy for Model.
     * 
     * @return Class proxy for the Model.
     * 
     * @see Model
     */
    ModelClass getModel();

    /**
     * Gets class proxy for ModelSource.
     * 
     * @return Class proxy for the ModelSource.
     * 
     * @see ModelSource
     */
    ModelSourceClass getModelSource();
}
