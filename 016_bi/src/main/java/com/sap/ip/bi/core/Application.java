/*
 * Model element type for an application, adding only its qualified-name constants to the CWM
 * ModelElement it extends.
 */
package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface Application
    extends ModelElement
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Application" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Application";
    
}
