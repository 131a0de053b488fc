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

public final class NamespaceKindEnum implements NamespaceKind {
    /**
     * The serial version UID
     * 
     * 
     */
    static final long serialVersionUID = 844351760L;

    /**
     * The qualified name of the underlying MOF Enumeration as a string array.
     * 
     * Value: "bi::core::NamespaceKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "NamespaceKind" };

    /**
     * The fully qualified dot separated Java interface name of the equivalent
     * MOF Enumeration.
     * 
     * Value: "com.sap.ip.bi.core.NamespaceKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NamespaceKind";

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespaceKindEnum CUSTOMER = new NamespaceKindEnum("Customer");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespaceKindEnum SAP = new NamespaceKindEnum("SAP");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespaceKindEnum PARTNER = new NamespaceKindEnum("Partner");

    /**
     * The qualified name of the implemented interface as List of Strings.
     * 
     * 
     */
    private static final List typeName;
    static {
        // Built once when the class loads; refTypeName returns this same list every time.
        ArrayList temp = new ArrayList();
        temp.add("bi");
        temp.add("core");
        temp.add("NamespaceKind");
        typeName = new UnmodifiableList(temp);
    }

    private final String literalName;

    private NamespaceKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * Matching is exact and case-sensitive: "Customer" returns CUSTOMER, but "customer" throws
     * IllegalArgumentException. A null value throws NullPointerException at the first equals call.
     */
    public static NamespaceKind forName(String value) {
        if (value.equals(CUSTOMER.literalName)) {
            return CUSTOMER;
        }
        if (value.equals(SAP.literalName)) {
            return SAP;
        }
        if (value.equals(PARTNER.literalName)) {
            return PARTNER;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    public List refTypeName() {
        return typeName;
    }

    /**
     * Hashing only the label keeps hashCode consistent with equals, which also accepts other
     * NamespaceKind implementations.
     */
    public int hashCode() {
        return literalName.hashCode();
    }

    /**
     * The private constructor and readResolve keep one instance per label, so identity is enough
     * within this class. Another NamespaceKind matches by label alone, and any other RefEnum must
     * also carry the type name bi, core, NamespaceKind.
     */
    public boolean equals(java.lang.Object o) {
        if (o instanceof NamespaceKindEnum) {
            return o == this;
        } else if (o instanceof NamespaceKind) {
            return o.toString().equals(literalName);
        } else if (o instanceof RefEnum) {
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
        // An unknown label in the stream becomes an InvalidObjectException with the original
        // exception as its cause, so deserialization fails with a stream error.
        try {
            return forName(literalName);
        } catch (IllegalArgumentException iae) {
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

}
