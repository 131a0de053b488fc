/*
 * Declares the JMI association proxy that links a logging Log to a runtime
 * ModelTransformationExecution. Callers use it to test, navigate, add and remove links. Every pair
 * method takes the Log first and the execution second, in the order of the two association ends.
 */
package com.sap.ip.bi.sobi.transformation;

/** 
 * MOF class proxy interface for the association type 'TransformationExecutionLog'.
 **/
public interface TransformationExecutionLog extends 
    javax.jmi.reflect.RefAssociation
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "TransformationExecutionLog"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.TransformationExecutionLog";
    
    boolean exists(
        com.sap.ip.bi.sobi.transformation.logging.Log inst0,
        com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution inst1
    );
    
    /**
     * Navigates from an execution to its Log. It returns one Log, not a collection, so an
     * execution has at most one log on this end.
     */
    com.sap.ip.bi.sobi.transformation.logging.Log getLog(
        com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution inst0
    );
    
    /**
     * Under the JMI contract, add and remove report through their boolean whether the set of links
     * actually changed.
     */
    boolean add(
        com.sap.ip.bi.sobi.transformation.logging.Log inst0,
        com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution inst1
    );
    
    boolean remove(
        com.sap.ip.bi.sobi.transformation.logging.Log inst0,
        com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution inst1
    );
}
