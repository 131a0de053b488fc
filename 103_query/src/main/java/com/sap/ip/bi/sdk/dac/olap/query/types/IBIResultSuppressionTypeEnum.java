package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Three fixed constants, OFF, CONDITIONAL and ON, each the only instance of its label.
 */
public final class IBIResultSuppressionTypeEnum implements IBIResultSuppressionType {

    /** Required for serializable objects */
    static final long serialVersionUID = -1706086943L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBIResultSuppressionType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType";

    // Literals defined for this enumeration type
    public static final IBIResultSuppressionTypeEnum OFF = new IBIResultSuppressionTypeEnum("OFF");
    public static final IBIResultSuppressionTypeEnum CONDITIONAL = new IBIResultSuppressionTypeEnum("CONDITIONAL");
    public static final IBIResultSuppressionTypeEnum ON = new IBIResultSuppressionTypeEnum("ON");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        if (obj instanceof IBIResultSuppressionTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBIResultSuppressionType) {
            // Any other IBIResultSuppressionType matches by label text, so its toString must
            // return the bare label.
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // The type name list is checked before the label. A reflective enum of another type
            // with label "ON" is not equal.
            return ((RefEnum)obj).refTypeName().equals(IBIResultSuppressionTypeEnum.typeName)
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
            // Maps the deserialized object back to its constant. Without it the copy would fail
            // the identity test in equals.
            return IBIResultSuppressionTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // A lookup failure becomes InvalidObjectException, with the cause kept.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBIResultSuppressionTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBIResultSuppressionType forName(final String literalName) {
        // Exact, case-sensitive match. A null name throws NullPointerException.
        if (literalName.equals(IBIResultSuppressionTypeEnum.OFF.literalName)) {
             return IBIResultSuppressionTypeEnum.OFF;
        }
        if (literalName.equals(IBIResultSuppressionTypeEnum.CONDITIONAL.literalName)) {
             return IBIResultSuppressionTypeEnum.CONDITIONAL;
        }
        if (literalName.equals(IBIResultSuppressionTypeEnum.ON.literalName)) {
             return IBIResultSuppressionTypeEnum.ON;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        // Built after the constants above, so the constructor must not depend on this list.
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBIResultSuppressionType");
        typeName = new UnmodifiableList(temp);
    }

    public List refTypeName() {
        return IBIResultSuppressionTypeEnum.typeName;
    }

    public int hashCode() {
        return this.literalName.hashCode();
    }
}
