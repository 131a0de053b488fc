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

public final class ObjectVersionKindEnum implements ObjectVersionKind {
    /**
     * The serial version UID
     * 
     * 
     */
    static final long serialVersionUID = 976429646L;

    /**
     * The qualified name of the underlying MOF Enumeration as a string array.
     * 
     * Value: "bi::core::ObjectVersionKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "ObjectVersionKind" };

    /**
     * The fully qualified dot separated Java interface name of the equivalent
     * MOF Enumeration.
     * 
     * Value: "com.sap.ip.bi.core.ObjectVersionKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ObjectVersionKind";

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectVersionKindEnum ACTIVE = new ObjectVersionKindEnum("Active");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectVersionKindEnum REVISED = new ObjectVersionKindEnum("Revised");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectVersionKindEnum MOFNEW = new ObjectVersionKindEnum("New");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static ObjectVersionKindEnum CONTENT = new ObjectVersionKindEnum("Content");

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
        temp.add("ObjectVersionKind");
        typeName = new UnmodifiableList(temp);
    }

    private final String literalName;

    private ObjectVersionKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * The label and field name differ for one constant: "New" returns MOFNEW, but "MOFNEW" throws
     * IllegalArgumentException. Matching is case-sensitive, and null throws NullPointerException.
     */
    public static ObjectVersionKind forName(String value) {
        if (value.equals(ACTIVE.literalName)) {
            return ACTIVE;
        }
        if (value.equals(REVISED.literalName)) {
            return REVISED;
        }
        if (value.equals(MOFNEW.literalName)) {
            return MOFNEW;
        }
        if (value.equals(CONTENT.literalName)) {
            return CONTENT;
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
     * within this class. ObjectStatusKindEnum.ACTIVE shares the label "Active", but it fails the
     * type-name check, so it never equals ACTIVE here.
     */
    public boolean equals(java.lang.Object o) {
        if (o instanceof ObjectVersionKindEnum) {
            return o == this;
        } else if (o instanceof ObjectVersionKind) {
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
