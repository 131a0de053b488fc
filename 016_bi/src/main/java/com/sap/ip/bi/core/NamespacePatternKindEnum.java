/*
 * Implements the enumeration NamespacePatternKind as four singleton instances, each holding one
 * label string. forName maps a label back to its instance, and readResolve sends deserialization
 * through forName so that a read object is swapped for the matching constant. equals and hashCode
 * both rest on the label, so an instance also equals another NamespacePatternKind, or another
 * RefEnum with the same type name list, that carries the same label.
 */
package com.sap.ip.bi.core;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Implementation of an enumeration.
 * 
 * 
 */

public final class NamespacePatternKindEnum implements NamespacePatternKind {
    /**
     * The serial version UID
     * 
     * 
     */
    static final long serialVersionUID = 819781546L;

    /**
     * The qualified name of the underlying MOF Enumeration as a string array.
     * 
     * Value: "bi::core::NamespacePatternKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "NamespacePatternKind" };

    /**
     * The fully qualified dot separated Java interface name of the equivalent
     * MOF Enumeration.
     * 
     * Value: "com.sap.ip.bi.core.NamespacePatternKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NamespacePatternKind";

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespacePatternKindEnum STANDARD = new NamespacePatternKindEnum("Standard");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespacePatternKindEnum GUID = new NamespacePatternKindEnum("Guid");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespacePatternKindEnum OTHER = new NamespacePatternKindEnum("Other");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespacePatternKindEnum STANDARD_NUMERIC = new NamespacePatternKindEnum("Standard Numeric");

    /**
     * The qualified name of the implemented interface as List of Strings.
     * 
     * 
     */
    private static final List typeName;
    static {
        // The list holds the same three parts as QUALIFIED_NAME_MOF; refTypeName returns it, and
        // equals compares it with the type name of other RefEnum values.
        ArrayList temp = new ArrayList();
        temp.add("bi");
        temp.add("core");
        temp.add("NamespacePatternKind");
        typeName = new UnmodifiableList(temp);
    }

    /**
     * Set once by the private constructor and read by toString, forName, hashCode and equals, so
     * it must match the literal exactly, including the space in "Standard Numeric".
     */
    private final String literalName;

    private NamespacePatternKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * Checks exact, case-sensitive labels in declaration order: "Standard Numeric" fails the first
     * three checks and returns STANDARD_NUMERIC, while "standard numeric" reaches the throw. A
     * null value throws NullPointerException from value.equals.
     */
    public static NamespacePatternKind forName(String value) {
        if (value.equals(STANDARD.literalName)) {
            return STANDARD;
        }
        if (value.equals(GUID.literalName)) {
            return GUID;
        }
        if (value.equals(OTHER.literalName)) {
            return OTHER;
        }
        if (value.equals(STANDARD_NUMERIC.literalName)) {
            return STANDARD_NUMERIC;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    public List refTypeName() {
        return typeName;
    }

    /**
     * Hashing the label gives objects that are equal by label, as in the later equals branches,
     * the same hash code.
     */
    public int hashCode() {
        return literalName.hashCode();
    }

    public boolean equals(java.lang.Object o) {
        // The four constants are the only instances of this class, so identity is enough here.
        if (o instanceof NamespacePatternKindEnum) {
            return o == this;
        } else if (o instanceof NamespacePatternKind) {
            // An instance of another class implementing the same interface counts as equal when
            // its toString gives the same label.
            return o.toString().equals(literalName);
        } else if (o instanceof RefEnum) {
            // Any other RefEnum must match both the qualified type name list and the label.
            return ((RefEnum) o).refTypeName().equals(typeName)
                    && o.toString().equals(literalName);
        } else {
            return false;
        }
    }

    /**
     * Required to handle deserialization correctly.
     * 
     */

    protected java.lang.Object readResolve() throws ObjectStreamException {
        try {
            // Returning the shared constant replaces the freshly deserialized copy, which keeps
            // the identity check in equals valid after deserialization.
            return forName(literalName);
        } catch (IllegalArgumentException iae) {
            // An unknown label is rethrown as InvalidObjectException with the original exception
            // as its cause, because readResolve may only throw ObjectStreamException types.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

}
