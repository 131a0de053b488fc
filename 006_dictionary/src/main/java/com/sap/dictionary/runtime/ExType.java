/*
 * Exception kinds are held as fixed constants. The private constructor keeps other code from
 * creating new kinds, and each constant's name is what toString returns.
 */
package com.sap.dictionary.runtime;

import java.io.Serializable;

/**
 * Kind of a data dictionary exception.
 */
public final class ExType implements Serializable {

    public static final ExType OTHER                 = new ExType("OTHER");
    public static final ExType TYPE_NOT_FOUND        = new ExType("TYPE_NOT_FOUND");
    public static final ExType CLASS_NOT_FOUND       = new ExType("CLASS_NOT_FOUND");
    public static final ExType METHOD_ERROR          = new ExType("METHOD_ERROR");
    public static final ExType PARSE_ERROR           = new ExType("PARSE_ERROR");
    public static final ExType CHECK_ERROR           = new ExType("CHECK_ERROR");
    public static final ExType SERVICE_NOT_AVAILABLE = new ExType("SERVICE_NOT_AVAILABLE");

    /**
     * This is the name given at construction, spelled the same as the constant's field name, so
     * TYPE_NOT_FOUND prints as TYPE_NOT_FOUND.
     */
    private final String name;

    private ExType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
