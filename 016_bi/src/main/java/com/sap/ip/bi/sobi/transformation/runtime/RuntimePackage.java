package com.sap.ip.bi.sobi.transformation.runtime;

import javax.jmi.reflect.RefPackage;

/**
 * Package interface. Defines factory method to create extent associations and classes contained in the package.
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface RuntimePackage extends RefPackage {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Runtime"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.runtime.RuntimePackage";
    
    /**
     * Gets the proxy interface for creation of instances of subtypes
            of type {@link ModelTransformationExecution}.
     *
     * @return the proxy interface for creation
     */
    public ModelTransformationExecutionClass getModelTransformationExecution();
    
    /**
     * Gets the proxy interface for creation of instances of subtypes
            of type {@link ModelTransformationStepExecution}.
     *
     * @return the proxy interface for creation
     */
    public ModelTransformationStepExecutionClass getModelTransformationStepExecution();
    
    /**
     * Gets the reference to the factory for creating links
        stored in the corresponding extent.
     *
     * @return factory reference for creating corresponding links
     */
    public ModelTransformationSourceModel getModelTransformationSourceModel();
}
