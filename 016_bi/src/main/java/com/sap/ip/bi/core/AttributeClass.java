/*
 * Class proxy that creates Attribute instances, either empty or with the CWM structural-feature
 * settings followed by isTimeDependent and valueHelpOrder.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface AttributeClass
    extends RefClass
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Attribute" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.AttributeClass";
    /**
     * scope and targetScope share the ScopeKind type, so passing them in swapped positions
     * compiles without error.
     */
    public Attribute createAttribute(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, org.omg.cwm.objectmodel.core.ScopeKind scope, org.omg.cwm.objectmodel.core.ChangeableKind changeability, org.omg.cwm.objectmodel.core.Multiplicity multiplicity, org.omg.cwm.objectmodel.core.OrderingKind ordering, org.omg.cwm.objectmodel.core.ScopeKind targetScope, java.lang.Boolean isTimeDependent, java.lang.Integer valueHelpOrder);
    public Attribute createAttribute();
    
}
