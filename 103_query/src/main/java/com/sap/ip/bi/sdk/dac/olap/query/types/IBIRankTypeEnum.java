/*
 * Provides six rank-type constants, each a single instance named by its label string. forName
 * turns a label into its constant or throws IllegalArgumentException, and readResolve reuses that
 * lookup so a deserialized value is replaced by the matching constant. equals compares these
 * constants by identity and compares other IBIRankType or RefEnum values by label, the latter also
 * by the three-part type name from refTypeName, while hashCode uses the label.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class IBIRankTypeEnum implements IBIRankType {

    /** Required for serializable objects */
    static final long serialVersionUID = -1957190121L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBIRankType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType";

    // Literals defined for this enumeration type
    public static final IBIRankTypeEnum TOPPERCENT = new IBIRankTypeEnum("TOPPERCENT");
    /**
     * Labels must stay distinct and equal to their field names, since forName returns the first
     * constant whose label matches.
     */
    public static final IBIRankTypeEnum BOTTOMPERCENT = new IBIRankTypeEnum("BOTTOMPERCENT");
    public static final IBIRankTypeEnum TOPSUM = new IBIRankTypeEnum("TOPSUM");
    public static final IBIRankTypeEnum BOTTOMSUM = new IBIRankTypeEnum("BOTTOMSUM");
    public static final IBIRankTypeEnum TOPCOUNT = new IBIRankTypeEnum("TOPCOUNT");
    public static final IBIRankTypeEnum BOTTOMCOUNT = new IBIRankTypeEnum("BOTTOMCOUNT");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        // Another instance of this class is equal only if it is this very object, since no two
        // constants share a label.
        if (obj instanceof IBIRankTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBIRankType) {
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // A RefEnum outside this class counts as equal only when both its refTypeName list and
            // its string agree; a value with the right label but another type name gives false.
            return ((RefEnum)obj).refTypeName().equals(IBIRankTypeEnum.typeName)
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
            return IBIRankTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // initCause attaches the IllegalArgumentException, so the message and the original
            // trace both reach the caller of readObject.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBIRankTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBIRankType forName(final String literalName) {
        // Tests run in declaration order: "TOPCOUNT" fails four tests and returns TOPCOUNT at the
        // fifth, while "topcount" or an empty string reaches the throw below.
        if (literalName.equals(IBIRankTypeEnum.TOPPERCENT.literalName)) {
             return IBIRankTypeEnum.TOPPERCENT;
        }
        if (literalName.equals(IBIRankTypeEnum.BOTTOMPERCENT.literalName)) {
             return IBIRankTypeEnum.BOTTOMPERCENT;
        }
        if (literalName.equals(IBIRankTypeEnum.TOPSUM.literalName)) {
             return IBIRankTypeEnum.TOPSUM;
        }
        if (literalName.equals(IBIRankTypeEnum.BOTTOMSUM.literalName)) {
             return IBIRankTypeEnum.BOTTOMSUM;
        }
        if (literalName.equals(IBIRankTypeEnum.TOPCOUNT.literalName)) {
             return IBIRankTypeEnum.TOPCOUNT;
        }
        if (literalName.equals(IBIRankTypeEnum.BOTTOMCOUNT.literalName)) {
             return IBIRankTypeEnum.BOTTOMCOUNT;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBIRankType");
        // The list holds the same three parts as QUALIFIED_NAME_MOF, and it is built once when the
        // class loads.
        typeName = new UnmodifiableList(temp);
    }

    /**
     * Every call returns the same list instance that equals uses to recognise foreign values of
     * this type.
     */
    public List refTypeName() {
        return IBIRankTypeEnum.typeName;
    }

    /**
     * Using the label's hash keeps hashCode in step with the label-based branches of equals.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }
}
