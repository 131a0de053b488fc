package com.sap.ip.bi.sobi.transformation.runtime;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for the creation of instances of type {@link ModelTransformationStepExecution}
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface ModelTransformationStepExecutionClass extends RefClass {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Runtime", "ModelTransformationStepExecution"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecutionClass";
    
    /**
     * Factory method for creating instances of type 
     * {@link ModelTransformationStepExecution}
     *
     * @return new instance of ModelTransformationStepExecution
     */
    public ModelTransformationStepExecution createModelTransformationStepExecution();
    
    /**
     * Factory method for creating instances of type 
     * {@link ModelTransformationStepExecution}
     *
     * @param name
     * @param visibility
     * @param annotation
     * @param modelElement
     * @param isActive
     * @param elapsedTime
     * @param specification
     * @return new instance of ModelTransformationStepExecution
     */
    public ModelTransformationStepExecution createModelTransformationStepExecution(/* @ jmi.attribute
                 name = name
                 type = java.lang.String
                 nullable = true*/
        String name,/* @ jmi.attribute
                 name = visibility
                 type = org.omg.cwm.objectmodel.core.VisibilityKind
                 nullable = false*/
        VisibilityKind visibility,/* @ jmi.attribute
                 name = annotation
                 type = java.lang.String
                 nullable = false*/
        String annotation,/* @ jmi.attribute
                 name = modelElement
                 type = java.lang.String
                 nullable = true*/
        String modelElement,/* @ jmi.attribute
                 name = isActive
                 type = boolean
                 nullable = false*/
        boolean isActive,/* @ jmi.attribute
                 name = elapsedTime
                 type = java.lang.Boolean
                 nullable = true*/
        Boolean elapsedTime,/* @ jmi.attribute
                 name = specification
                 type = org.omg.cwm.objectmodel.core.Expression
                 nullable = true*/
        Expression specification);
}
