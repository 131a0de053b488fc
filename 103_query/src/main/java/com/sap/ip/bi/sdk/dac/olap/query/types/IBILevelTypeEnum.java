package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Four fixed constants with one instance per label, so callers may compare them with ==.
 */
public final class IBILevelTypeEnum implements IBILevelType {

    /** Required for serializable objects */
    static final long serialVersionUID = 673906319L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBILevelType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType";

    // Literals defined for this enumeration type
    public static final IBILevelTypeEnum MONTHS = new IBILevelTypeEnum("MONTHS");
    public static final IBILevelTypeEnum YEARS = new IBILevelTypeEnum("YEARS");
    public static final IBILevelTypeEnum QUARTERS = new IBILevelTypeEnum("QUARTERS");
    public static final IBILevelTypeEnum WEEKS = new IBILevelTypeEnum("WEEKS");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        if (obj instanceof IBILevelTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBILevelType) {
            // Objects of another IBILevelType implementation match by label text, such as "WEEKS"
            // against "WEEKS".
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // A reflective enum with the same label but a different type name list is not equal.
            return ((RefEnum)obj).refTypeName().equals(IBILevelTypeEnum.typeName)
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
            // Maps a deserialized copy back to the matching constant. Without this, equals would
            // return false between a copy and its constant.
            return IBILevelTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBILevelTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBILevelType forName(final String literalName) {
        // Case-sensitive, so "months" throws IllegalArgumentException. A null name throws
        // NullPointerException.
        if (literalName.equals(IBILevelTypeEnum.MONTHS.literalName)) {
             return IBILevelTypeEnum.MONTHS;
        }
        if (literalName.equals(IBILevelTypeEnum.YEARS.literalName)) {
             return IBILevelTypeEnum.YEARS;
        }
        if (literalName.equals(IBILevelTypeEnum.QUARTERS.literalName)) {
             return IBILevelTypeEnum.QUARTERS;
        }
        if (literalName.equals(IBILevelTypeEnum.WEEKS.literalName)) {
             return IBILevelTypeEnum.WEEKS;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        // Must stay in step with QUALIFIED_NAME_MOF, since equals compares reflective enums
        // against this list.
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBILevelType");
        typeName = new UnmodifiableList(temp);
    }

    public List refTypeName() {
        return IBILevelTypeEnum.typeName;
    }

    /**
     * Based on the label only, matching the label-based branches of equals.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }
}
