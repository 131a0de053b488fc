package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Two fixed constants, TOP and BOTTOM, with one instance each. The first branch of equals relies
 * on that.
 */
public final class IBIResultPositionTypeEnum implements IBIResultPositionType {

    /** Required for serializable objects */
    static final long serialVersionUID = 834505809L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBIResultPositionType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType";

    // Literals defined for this enumeration type
    public static final IBIResultPositionTypeEnum TOP = new IBIResultPositionTypeEnum("TOP");
    public static final IBIResultPositionTypeEnum BOTTOM = new IBIResultPositionTypeEnum("BOTTOM");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        if (obj instanceof IBIResultPositionTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBIResultPositionType) {
            // A different implementation of the interface counts as equal when its toString
            // returns the same "TOP" or "BOTTOM".
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // Needs the same type name list as well as the same label.
            return ((RefEnum)obj).refTypeName().equals(IBIResultPositionTypeEnum.typeName)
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
            // Returns the shared constant in place of the deserialized copy, so == still holds
            // after a round trip.
            return IBIResultPositionTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // An unrecognized label fails with InvalidObjectException carrying the original cause.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBIResultPositionTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBIResultPositionType forName(final String literalName) {
        // Case-sensitive. Null throws NullPointerException rather than IllegalArgumentException.
        if (literalName.equals(IBIResultPositionTypeEnum.TOP.literalName)) {
             return IBIResultPositionTypeEnum.TOP;
        }
        if (literalName.equals(IBIResultPositionTypeEnum.BOTTOM.literalName)) {
             return IBIResultPositionTypeEnum.BOTTOM;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBIResultPositionType");
        typeName = new UnmodifiableList(temp);
    }

    public List refTypeName() {
        return IBIResultPositionTypeEnum.typeName;
    }

    /**
     * Uses the label's hash, consistent with the label-based equality in equals.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }
}
