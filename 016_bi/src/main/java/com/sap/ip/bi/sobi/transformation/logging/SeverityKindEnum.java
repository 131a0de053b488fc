package com.sap.ip.bi.sobi.transformation.logging;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Serializable enum class for
        {@link SeverityKind}.
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public final class SeverityKindEnum implements SeverityKind {
    
    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -217134862L;
    
    /**
     * Fully qualified name of the MOF package containing the corresponding enumeration type SeverityKind.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "SeverityKind"};
    
    /**
     * Fully qualified name of the Java interface corresponding to SeverityKind.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.SeverityKind";
    
    /**
     * Enum label Warning
     */
    public static final SeverityKindEnum WARNING = new SeverityKindEnum("Warning");
    
    /**
     * Enum label Info
     */
    public static final SeverityKindEnum INFO = new SeverityKindEnum("Info");
    
    /**
     * Enum label Success
     */
    public static final SeverityKindEnum SUCCESS = new SeverityKindEnum("Success");
    
    /**
     * Enum label Error
     */
    public static final SeverityKindEnum ERROR = new SeverityKindEnum("Error");
    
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
        temp.add("Logging");
        temp.add("SeverityKind");
        // refTypeName hands this one list to every caller.
        typeName = new UnmodifiableList(temp);
    }

    /**
     * literal name
     */
    private final String literalName;
    
    /**
     * Constructor
     */
    private SeverityKindEnum(String literalName) {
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
            {@link SeverityKind}.
     */
    public static SeverityKind forName(String value) {
        // Labels match case-sensitively; a null value throws NullPointerException.
        if (value.equals(WARNING.literalName)) {
            return WARNING;
        }
        else if (value.equals(INFO.literalName)) {
            return INFO;
        }
        else if (value.equals(SUCCESS.literalName)) {
            return SUCCESS;
        }
        else if (value.equals(ERROR.literalName)) {
            return ERROR;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
    
    public List refTypeName() {
        return typeName;
    }
    
    /**
     * Hashing the label keeps hashCode consistent with equals, which also matches foreign enums by
     * label.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }

    public boolean equals(Object o) {
        if (o instanceof SeverityKindEnum) {
            // Only the four constants exist, because the constructor is private and readResolve
            // replaces deserialized copies with them, so identity suffices here.
            return o == this;
        }
        else if (o instanceof SeverityKind) {
            // Other SeverityKind implementations match by label alone.
            return o.toString().equals(this.literalName);
        }
        else if ((o instanceof RefEnum)
            && ((RefEnum)o).refTypeName().equals(typeName)) {
            // A foreign RefEnum matches only when its type name list equals Sobi, Transformation,
            // Logging, SeverityKind.
            return o.toString().equals(this.literalName);
        }
        return false;
    }
    
    protected Object readResolve() throws ObjectStreamException {
        try {
            // Returns the shared constant instead of the deserialized copy, so identity-based
            // equals still holds.
            return forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // An unknown label in the stream is reported as InvalidObjectException, keeping the
            // original exception as cause.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }
}
