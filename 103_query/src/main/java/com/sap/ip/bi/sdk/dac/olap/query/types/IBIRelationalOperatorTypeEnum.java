/*
 * Defines seven relational-operator constants, each a single shared instance whose label string is
 * also its toString value. forName resolves a label by checking the constants one by one in
 * declaration order and throws IllegalArgumentException when none matches. readResolve calls
 * forName during deserialization, so a copy read from a stream is exchanged for the existing
 * constant and identity comparison keeps working. equals accepts other IBIRelationalOperatorType
 * values with the same label, and RefEnum values whose type name list also matches; hashCode is
 * the label's hash.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class IBIRelationalOperatorTypeEnum implements IBIRelationalOperatorType {

    /** Required for serializable objects */
    static final long serialVersionUID = 1093735382L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBIRelationalOperatorType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType";

    // Literals defined for this enumeration type
    public static final IBIRelationalOperatorTypeEnum BETWEEN = new IBIRelationalOperatorTypeEnum("BETWEEN");
    /**
     * The label strings are case-sensitive keys, and forName compares against them exactly as
     * written here.
     */
    public static final IBIRelationalOperatorTypeEnum GREATERTHAN = new IBIRelationalOperatorTypeEnum("GREATERTHAN");
    public static final IBIRelationalOperatorTypeEnum LESSTHAN = new IBIRelationalOperatorTypeEnum("LESSTHAN");
    public static final IBIRelationalOperatorTypeEnum GREATERTHANEQUAL = new IBIRelationalOperatorTypeEnum("GREATERTHANEQUAL");
    public static final IBIRelationalOperatorTypeEnum EQUAL = new IBIRelationalOperatorTypeEnum("EQUAL");
    public static final IBIRelationalOperatorTypeEnum LESSTHANEQUAL = new IBIRelationalOperatorTypeEnum("LESSTHANEQUAL");
    public static final IBIRelationalOperatorTypeEnum NOTEQUAL = new IBIRelationalOperatorTypeEnum("NOTEQUAL");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        // Each label has exactly one instance, so for two objects of this class identity decides
        // equality.
        if (obj instanceof IBIRelationalOperatorTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBIRelationalOperatorType) {
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // Any other RefEnum needs both the type name list query, types,
            // IBIRelationalOperatorType and the same label, so one reporting that list and "EQUAL"
            // equals EQUAL, while one reporting another type name never matches.
            return ((RefEnum)obj).refTypeName().equals(IBIRelationalOperatorTypeEnum.typeName)
                && this.toString().equals(obj.toString());
        }
        else {
            return false;
        }
    }


    private final String literalName;

    // Required only for serializable objects
    protected Object readResolve() throws ObjectStreamException {
        try {
            return IBIRelationalOperatorTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // Wrapping turns a bad label in the stream into InvalidObjectException, which
            // readObject callers handle as corrupt input, and keeps the original exception as
            // cause.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBIRelationalOperatorTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBIRelationalOperatorType forName(final String literalName) {
        // At most seven tests run before the throw: "NOTEQUAL" fails six and returns NOTEQUAL on
        // the last, and a null label throws NullPointerException on the first call to equals.
        if (literalName.equals(IBIRelationalOperatorTypeEnum.BETWEEN.literalName)) {
             return IBIRelationalOperatorTypeEnum.BETWEEN;
        }
        if (literalName.equals(IBIRelationalOperatorTypeEnum.GREATERTHAN.literalName)) {
             return IBIRelationalOperatorTypeEnum.GREATERTHAN;
        }
        if (literalName.equals(IBIRelationalOperatorTypeEnum.LESSTHAN.literalName)) {
             return IBIRelationalOperatorTypeEnum.LESSTHAN;
        }
        if (literalName.equals(IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL.literalName)) {
             return IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL;
        }
        if (literalName.equals(IBIRelationalOperatorTypeEnum.EQUAL.literalName)) {
             return IBIRelationalOperatorTypeEnum.EQUAL;
        }
        if (literalName.equals(IBIRelationalOperatorTypeEnum.LESSTHANEQUAL.literalName)) {
             return IBIRelationalOperatorTypeEnum.LESSTHANEQUAL;
        }
        if (literalName.equals(IBIRelationalOperatorTypeEnum.NOTEQUAL.literalName)) {
             return IBIRelationalOperatorTypeEnum.NOTEQUAL;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBIRelationalOperatorType");
        // The list is assigned once in this static block after the constants are built, and it is
        // never reassigned because it is final.
        typeName = new UnmodifiableList(temp);
    }

    /**
     * Callers and equals share this one list instance rather than a fresh copy per call.
     */
    public List refTypeName() {
        return IBIRelationalOperatorTypeEnum.typeName;
    }

    /**
     * Matching labels yield matching hashes, as the label comparisons in equals require.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }
}
