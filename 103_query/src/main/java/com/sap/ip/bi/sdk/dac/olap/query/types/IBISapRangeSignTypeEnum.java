package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Two fixed constants, EXCLUDING and INCLUDING, each the only instance of its label.
 */
public final class IBISapRangeSignTypeEnum implements IBISapRangeSignType {

    /** Required for serializable objects */
    static final long serialVersionUID = -992426813L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBISapRangeSignType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType";

    // Literals defined for this enumeration type
    public static final IBISapRangeSignTypeEnum EXCLUDING = new IBISapRangeSignTypeEnum("EXCLUDING");
    public static final IBISapRangeSignTypeEnum INCLUDING = new IBISapRangeSignTypeEnum("INCLUDING");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        if (obj instanceof IBISapRangeSignTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBISapRangeSignType) {
            // Another implementation of the interface is equal when its toString returns the same
            // label.
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // A reflective enum must report the same type name list, compared through List.equals,
            // as well as the same label.
            return ((RefEnum)obj).refTypeName().equals(IBISapRangeSignTypeEnum.typeName)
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
            // Restores the one-instance rule after deserialization. Unknown labels raise
            // InvalidObjectException with the original exception as cause.
            return IBISapRangeSignTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBISapRangeSignTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBISapRangeSignType forName(final String literalName) {
        // Case-sensitive, so "including" is rejected. A null name throws NullPointerException.
        if (literalName.equals(IBISapRangeSignTypeEnum.EXCLUDING.literalName)) {
             return IBISapRangeSignTypeEnum.EXCLUDING;
        }
        if (literalName.equals(IBISapRangeSignTypeEnum.INCLUDING.literalName)) {
             return IBISapRangeSignTypeEnum.INCLUDING;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        // Must match QUALIFIED_NAME_MOF, since equals compares reflective enums against this list.
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBISapRangeSignType");
        typeName = new UnmodifiableList(temp);
    }

    public List refTypeName() {
        return IBISapRangeSignTypeEnum.typeName;
    }

    /**
     * Label hash, consistent with the label comparisons in equals.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }
}
