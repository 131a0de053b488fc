package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * Interface holding static constants for the MOF Association
 * bi::core::NamespaceApplication.
 * 
 * 
 */

public interface NamespaceApplication extends RefAssociation {
    /**
     * The qualified name of the underlying MOF Association as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "NamespaceApplication" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Association.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NamespaceApplication";

    /**
     * Each call links one Application container with one ObjectNamespace component; getApplication
     * looks the container up from the component side.
     */
    public boolean exists(Application container, ObjectNamespace component);

    public Application getApplication(ObjectNamespace component);

    /**
     * add and remove report their outcome as a boolean and take the same pair that exists checks.
     */
    public boolean add(Application container, ObjectNamespace component);

    public boolean remove(Application container, ObjectNamespace component);
}
