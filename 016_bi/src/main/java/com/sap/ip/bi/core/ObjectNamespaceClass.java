package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Interface holding static constants for the MOF Class
 * bi::core::ObjectNamespace.
 * 
 * 
 */

public interface ObjectNamespaceClass extends RefClass {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "ObjectNamespace" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ObjectNamespaceClass";

    public ObjectNamespace createObjectNamespace();

    /**
     * active, Allowed and editable come in that order and share a type, so swapped arguments
     * compile without error.
     */
    public ObjectNamespace createObjectNamespace(String name, VisibilityKind visibility, NamespaceKind type, NamespaceRoleKind role, boolean active, boolean Allowed, boolean editable);
}
