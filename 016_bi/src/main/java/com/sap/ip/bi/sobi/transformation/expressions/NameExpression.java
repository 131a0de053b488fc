/*
 * Declares an expression that produces a name for the target element, built from a stored prefix
 * through createUniqueName.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Creates a unique name for the target element based on a prefix.
 * 
 **/
public interface NameExpression extends 
    org.omg.cwm.objectmodel.core.ProcedureExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "NameExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.NameExpression";
    
    public String getPrefix();
    public void setPrefix(String newValue);
    /**
     * It receives the running task, a Namespace and the runtime Context at call time, so the
     * result can depend on what the namespace holds then. Set the prefix before calling.
     */
    String createUniqueName(
        com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask modelTransformationTask,
        org.omg.cwm.objectmodel.core.Namespace namespace,
        com.sap.ip.bi.sobi.modelfactory.runtime.Context context
    );
}
