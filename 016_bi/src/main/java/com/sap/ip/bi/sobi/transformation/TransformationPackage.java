/*
 * Declares the JMI package proxy for Transformation. It is the entry point from which callers
 * reach the nested runtime, logging, expressions, tasks and tuneability package proxies, and the
 * TransformationExecutionLog association proxy.
 */
package com.sap.ip.bi.sobi.transformation;

/** 
 * MOF package proxy interface for 'Transformation' package.
 **/
public interface TransformationPackage
    extends javax.jmi.reflect.RefPackage
{
    /**
     * The MOF path is given as segments from the outermost package inward.
     */
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi","Transformation"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.TransformationPackage";
    
    com.sap.ip.bi.sobi.transformation.runtime.RuntimePackage getRuntime();
    com.sap.ip.bi.sobi.transformation.logging.LoggingPackage getLogging();
    com.sap.ip.bi.sobi.transformation.expressions.ExpressionsPackage getExpressions();
    com.sap.ip.bi.sobi.transformation.tasks.TasksPackage getTasks();
    com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityPackage getTuneability();
    /**
     * This is the only association proxy reachable directly from this package.
     */
    com.sap.ip.bi.sobi.transformation.TransformationExecutionLog getTransformationExecutionLog();
}
