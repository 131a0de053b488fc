package com.sap.ip.bi.sobi.transformation.runtime;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Serializable enum class for
        {@link TransformationMode}.
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public final class TransformationModeEnum implements TransformationMode {
    
    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -1070218355L;
    
    /**
     * Fully qualified name of the MOF package containing the corresponding enumeration type TransformationMode.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Runtime", "TransformationMode"};
    
    /**
     * Fully qualified name of the Java interface corresponding to TransformationMode.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.runtime.TransformationMode";
    
    /**
     * Enum label EXTEND
     */
    public static final TransformationModeEnum EXTEND = new TransformationModeEnum("EXTEND");
    
    /**
     * Enum label CREATE
     */
    public static final TransformationModeEnum CREATE = new TransformationModeEnum("CREATE");
    
    /**
     * Enum label SIMULATE
     */
    public static final TransformationModeEnum SIMULATE = new TransformationModeEnum("SIMULATE");
    
    /**
     * Enum label MERGE
     */
    public static final TransformationModeEnum MERGE = new TransformationModeEnum("MERGE");
    
    /**
     * Fully qualified MOF type name
     */
    private static final List typeName;

    /**
     * Initializing static final block
     */
    static {
        ArrayList temp = new ArrayList();
        temp.add("Sobi");
        temp.add("Transformation");
        temp.add("Runtime");
        temp.add("TransformationMode");
        // refTypeName returns this same list to every caller.
        typeName = new UnmodifiableList(temp);
    }

    /**
     * literal name
     */
    private final String literalName;
    
    /**
     * Constructor
     */
    private TransformationModeEnum(String literalName) {
        this.literalName = literalName;
    }
    
    /**
     * Returns the literal name.
     */
    public String toString() {
        return this.literalName;
    }
    
    /**
     * Converts the given string into the corresponding
            {@link TransformationMode}.
     */
    public static TransformationMode forName(String value) {
        // Matching is exact and case-sensitive, so "extend" is rejected; a null value throws
        // NullPointerException.
        if (value.equals(EXTEND.literalName)) {
            return EXTEND;
        }
        else if (value.equals(CREATE.literalName)) {
            return CREATE;
        }
        else if (value.equals(SIMULATE.literalName)) {
            return SIMULATE;
        }
        else if (value.equals(MERGE.literalName)) {
            return MERGE;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
    
    public List refTypeName() {
        return typeName;
    }
    
    /**
     * Derived from the label so equal foreign enums hash alike.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }

    public boolean equals(Object o) {
        if (o instanceof TransformationModeEnum) {
            // Instances of this class are only the four constants, since the constructor is
            // private and readResolve swaps deserialized copies for them.
            return o == this;
        }
        else if (o instanceof TransformationMode) {
            // Any other TransformationMode implementation is equal when its label matches.
            return o.toString().equals(this.literalName);
        }
        else if ((o instanceof RefEnum)
            && ((RefEnum)o).refTypeName().equals(typeName)) {
            // A foreign RefEnum is equal only when its type name list is Sobi, Transformation,
            // Runtime, TransformationMode and its label matches.
            return o.toString().equals(this.literalName);
        }
        return false;
    }
    
    protected Object readResolve() throws ObjectStreamException {
        try {
            // Returning the canonical constant keeps identity comparisons valid after
            // deserialization.
            return forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // A label with no constant fails the read as InvalidObjectException, with the
            // IllegalArgumentException kept as cause.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }
}
