package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.MofClass;

/**
 * Interface holding static constants for the MOF Class bi::core::Object.
 * 
 * 
 */

public interface Object extends TlogoObject, MofClass {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "Object" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Object";

}
