/*
 * Structural feature that adds a time-dependence flag and a value help order; both use wrapper
 * types, Boolean and Integer, so they admit null and callers must check before unboxing.
 */
package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.Feature;
import org.omg.cwm.objectmodel.core.StructuralFeature;

public interface Attribute
    extends Feature,StructuralFeature
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Attribute" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Attribute";
    public java.lang.Boolean isTimeDependent();
    public void setTimeDependent(java.lang.Boolean timeDependent);
    public java.lang.Integer getValueHelpOrder();
    public void setValueHelpOrder(java.lang.Integer valueHelpOrder);
    
}
