/*
 * Class proxy that creates Append instances, either empty or with name, qualified name, tlogo
 * kind, version, visibility flag, owner, technical name, short text and visibility passed
 * positionally in that order.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface AppendClass
    extends RefClass
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Append" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.AppendClass";
    public Append createAppend(java.lang.String name, java.lang.String qualifiedName, TlogoKind tlogoKind, java.lang.String version, boolean isVisible, java.lang.String owner, java.lang.String technicalName, java.lang.String shortText, org.omg.cwm.objectmodel.core.VisibilityKind visibility);
    public Append createAppend();
    
}
