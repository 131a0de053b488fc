package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

/**
 * Interface holding static constants for the MOF Class bi::core::KeyFigure.
 * 
 * 
 */

public interface KeyFigureClass extends RefClass {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "KeyFigure" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.KeyFigureClass";

}
