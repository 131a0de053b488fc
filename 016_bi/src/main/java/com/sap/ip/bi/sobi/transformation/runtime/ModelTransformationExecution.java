package com.sap.ip.bi.sobi.transformation.runtime;

import com.sap.ip.bi.sobi.transformation.logging.Log;

import org.omg.cwm.management.warehouseoperation.ActivityExecution;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface ModelTransformationExecution extends ActivityExecution {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Runtime", "ModelTransformationExecution"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution";
    
    /**
     * Gets the value of the withEsrReferences attribute.
     *
     * @return value of the withEsrReferences attribute
     */
    public boolean isWithEsrReferences();
    
    /**
     * Sets the value of the withEsrReferences attribute.
     *
     * @param newValue new value of the withEsrReferences attribute
     */
    public void setWithEsrReferences(boolean newValue);
    
    /**
     * Gets the value of the transformationMode attribute.
     *
     * @return value of the transformationMode attribute
     */
    public TransformationMode getTransformationMode();
    
    /**
     * Sets the value of the transformationMode attribute.
     *
     * @param newValue new value of the transformationMode attribute
     */
    public void setTransformationMode(TransformationMode newValue);
    
    /**
     * Gets the target of the log reference.
     *
     * @return target of the log reference
     */
    public Log getLog();
    
    /**
     * Sets the target of the log reference.
     *
     * @param newValue target of the log reference
     */
    public void setLog(Log newValue);
    
    /**
     * Gets the source of the sourceModel reference.
     *
     * @return source of the sourceModel reference
     */
    public ModelElement getSourceModel();
    
    /**
     * Sets the source of the sourceModel reference.
     *
     * @param newValue source of the sourceModel reference
     */
    public void setSourceModel(ModelElement newValue);
}
