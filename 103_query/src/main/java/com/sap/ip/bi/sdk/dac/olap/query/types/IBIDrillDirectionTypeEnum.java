package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * One shared instance per label. The private constructor and readResolve keep it that way, which
 * lets equals use ==.
 */
public final class IBIDrillDirectionTypeEnum implements IBIDrillDirectionType {

    /** Required for serializable objects */
    static final long serialVersionUID = 916855631L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBIDrillDirectionType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType";

    // Literals defined for this enumeration type
    public static final IBIDrillDirectionTypeEnum DOWN = new IBIDrillDirectionTypeEnum("DOWN");
    public static final IBIDrillDirectionTypeEnum UP = new IBIDrillDirectionTypeEnum("UP");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        if (obj instanceof IBIDrillDirectionTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBIDrillDirectionType) {
            // Other implementations of the interface are equal when their toString yields the same
            // label.
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // A reflective enum must also name the same type, compared with typeName through
            // List.equals.
            return ((RefEnum)obj).refTypeName().equals(IBIDrillDirectionTypeEnum.typeName)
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
            // Replaces the deserialized copy with the shared constant so == still holds. An
            // unknown label becomes InvalidObjectException with the original as cause.
            return IBIDrillDirectionTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBIDrillDirectionTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBIDrillDirectionType forName(final String literalName) {
        // Exact, case-sensitive match. A null name throws NullPointerException, not
        // IllegalArgumentException.
        if (literalName.equals(IBIDrillDirectionTypeEnum.DOWN.literalName)) {
             return IBIDrillDirectionTypeEnum.DOWN;
        }
        if (literalName.equals(IBIDrillDirectionTypeEnum.UP.literalName)) {
             return IBIDrillDirectionTypeEnum.UP;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBIDrillDirectionType");
        typeName = new UnmodifiableList(temp);
    }

    public List refTypeName() {
        return IBIDrillDirectionTypeEnum.typeName;
    }

    /**
     * Hash of the label alone, so objects that equals matches by label get the same hash.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }
}
