/*
 * Class proxy that creates Application instances, either empty or with name and visibility set in
 * one call; these are the only two values the full factory accepts.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface ApplicationClass
    extends RefClass
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Application" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ApplicationClass";
    public Application createApplication(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility);
    public Application createApplication();
    
}
