/*
 * Class proxy for BiElement that declares no create methods, only the same qualified-name
 * constants as BiElement.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface BiElementClass
    extends RefClass
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "BiElement" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.BiElementClass";
    
}
