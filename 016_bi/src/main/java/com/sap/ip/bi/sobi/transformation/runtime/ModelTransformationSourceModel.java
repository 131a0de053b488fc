package com.sap.ip.bi.sobi.transformation.runtime;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Factory interface for the creation of links stored in the
        extent. 
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface ModelTransformationSourceModel extends RefAssociation {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Runtime", "ModelTransformationSourceModel"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationSourceModel";
    
    /**
     * Tests if Source Model and Model Transformation are linked with each other. Returns true if a link exist, false otherwise.
     *
     * @param source object from which the link is navigated
     * @param target object to which the link is navigated
     * @return true if link exists
     */
    boolean exists(ModelElement source, ModelTransformationExecution target);
    
    /**
     * Returns the value of the link starting from Source Model.
     *
     * @param target object from which the link is navigated in Model Transformation direction
     * @return the linked ModelElement instance
     */
    ModelElement getSourceModel(ModelTransformationExecution target);
    
    /**
     * Adds a link for navigation from Source Model to Model Transformation. Returns true if the link has been added,
            false if it could not be added.
     *
     * @param source object to which the link is added
     * @param target object to which the link is added
     * @return true if link has been created, false otherwise
     * @ jmi.operation
     * 		 name = addModelTransformation
     * 		 javaDoc = "Adds a link for navigation from Source Model to Model Transformation. Returns true if the link has been added,
            false if it could not be added."
     */
    boolean add(ModelElement source,/* @ jmi.parameter
                 name = target
                 type = com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution
                 multiplicity = 1..1*/
        ModelTransformationExecution target);
    
    /**
     * Removes a link for navigation from Source Model to Model Transformation. Returns true if the link has been
            removed, false if it could not be removed.
     *
     * @param source object from which the link is removed
     * @param target object from which the link is removed
     * @return true if link has been removed, false otherwise
     * @ jmi.operation
     * 		 name = removeModelTransformation
     * 		 javaDoc = "Removes a link for navigation from Source Model to Model Transformation. Returns true if the link has been
            removed, false if it could not be removed."
     */
    boolean remove(ModelElement source,/* @ jmi.parameter
                 name = target
                 type = com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution
                 multiplicity = 1..1*/
        ModelTransformationExecution target);
}
