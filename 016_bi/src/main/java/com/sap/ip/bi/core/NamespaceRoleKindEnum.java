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

public final class NamespaceRoleKindEnum implements NamespaceRoleKind {
    /**
     * The serial version UID
     * 
     * 
     */
    static final long serialVersionUID = -1685442010L;

    /**
     * The qualified name of the underlying MOF Enumeration as a string array.
     * 
     * Value: "bi::core::NamespaceRoleKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "NamespaceRoleKind" };

    /**
     * The fully qualified dot separated Java interface name of the equivalent
     * MOF Enumeration.
     * 
     * Value: "com.sap.ip.bi.core.NamespaceRoleKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NamespaceRoleKind";

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespaceRoleKindEnum PRODUCER = new NamespaceRoleKindEnum("Producer");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NamespaceRoleKindEnum RECIPIENT = new NamespaceRoleKindEnum("Recipient");

    /**
     * The qualified name of the implemented interface as List of Strings.
     * 
     * 
     */
    private static final List typeName;
    static {
        // Built once when the class loads; refTypeName returns this same list.
        ArrayList temp = new ArrayList();
        temp.add("bi");
        temp.add("core");
        temp.add("NamespaceRoleKind");
        typeName = new UnmodifiableList(temp);
    }

    private final String literalName;

    private NamespaceRoleKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * Only "Producer" and "Recipient" are accepted, matched exactly and case-sensitively. Anything
     * else throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static NamespaceRoleKind forName(String value) {
        if (value.equals(PRODUCER.literalName)) {
            return PRODUCER;
        }
        if (value.equals(RECIPIENT.literalName)) {
            return RECIPIENT;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    public List refTypeName() {
        return typeName;
    }

    /**
     * Hashing only the label keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return literalName.hashCode();
    }

    /**
     * The private constructor and readResolve keep one instance per label, so identity is enough
     * within this class. Another NamespaceRoleKind matches by label alone, and any other RefEnum
     * must also carry the type name bi, core, NamespaceRoleKind.
     */
    public boolean equals(java.lang.Object o) {
        if (o instanceof NamespaceRoleKindEnum) {
            return o == this;
        } else if (o instanceof NamespaceRoleKind) {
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
        // An unknown label in the stream becomes an InvalidObjectException with the original as
        // its cause, so deserialization fails with a stream error.
        try {
            return forName(literalName);
        } catch (IllegalArgumentException iae) {
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

}
