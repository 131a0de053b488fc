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

public final class ObjectStatusKindEnum implements ObjectStatusKind {
    /**
     * The serial version UID
     * 
     * 
     */
    static final long serialVersionUID = 867173894L;

    /**
     * The qualified name of the underlying MOF Enumeration as a string array.
     * 
     * Value: "bi::core::ObjectStatusKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "ObjectStatusKind" };

    /**
     * The fully qualified dot separated Java interface name of the equivalent
     * MOF Enumeration.
     * 
     * Value: "com.sap.ip.bi.core.ObjectStatusKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ObjectStatusKind";

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectStatusKindEnum ACTIVE = new ObjectStatusKindEnum("Active");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectStatusKindEnum PRODUCTIVE = new ObjectStatusKindEnum("Productive");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectStatusKindEnum INACTIVE = new ObjectStatusKindEnum("Inactive");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectStatusKindEnum SWITCHED_OFF = new ObjectStatusKindEnum("SwitchedOff");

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
        temp.add("ObjectStatusKind");
        typeName = new UnmodifiableList(temp);
    }

    private final String literalName;

    private ObjectStatusKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * This expects the label: "SwitchedOff" returns SWITCHED_OFF, but "SWITCHED_OFF" throws
     * IllegalArgumentException. Matching is case-sensitive, and null throws NullPointerException.
     */
    public static ObjectStatusKind forName(String value) {
        if (value.equals(ACTIVE.literalName)) {
            return ACTIVE;
        }
        if (value.equals(PRODUCTIVE.literalName)) {
            return PRODUCTIVE;
        }
        if (value.equals(INACTIVE.literalName)) {
            return INACTIVE;
        }
        if (value.equals(SWITCHED_OFF.literalName)) {
            return SWITCHED_OFF;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    public List refTypeName() {
        return typeName;
    }

    /**
     * Hashing only the label keeps hashCode consistent with equals across ObjectStatusKind
     * implementations.
     */
    public int hashCode() {
        return literalName.hashCode();
    }

    /**
     * The private constructor and readResolve keep one instance per label, so identity is enough
     * within this class. ObjectVersionKindEnum.ACTIVE also has the label "Active", but it fails
     * the type-name check, so it never equals ACTIVE here.
     */
    public boolean equals(java.lang.Object o) {
        if (o instanceof ObjectStatusKindEnum) {
            return o == this;
        } else if (o instanceof ObjectStatusKind) {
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
