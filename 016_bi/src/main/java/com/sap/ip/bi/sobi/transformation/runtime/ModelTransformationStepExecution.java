package com.sap.ip.bi.sobi.transformation.runtime;

import org.omg.cwm.management.warehouseoperation.StepExecution;

/**
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface ModelTransformationStepExecution extends StepExecution {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Runtime", "ModelTransformationStepExecution"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution";
}
