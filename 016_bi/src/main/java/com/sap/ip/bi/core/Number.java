package com.sap.ip.bi.core;

/**
 * Interface holding static constants for the MOF Class bi::core::Number.
 * 
 * 
 */

public interface Number extends KeyFigure {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "Number" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Number";

}
