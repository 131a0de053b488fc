/*
 * Holds a closed set of six join-type constants, each one shared instance carrying its label
 * string. forName maps a label to its constant by testing the labels in declaration order, and
 * readResolve sends deserialized copies through the same lookup so that only these instances
 * exist. Equality is by identity among these constants and by label against other values, and
 * hashCode hashes the label.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class IBIJoinTypeEnum implements IBIJoinType {

    /** Required for serializable objects */
    static final long serialVersionUID = 1772771605L;

    // Qualified name of this element type in MOF notation
    public static final String[] QUALIFIED_NAME_MOF = new String[] {"query", "types", "IBIJoinType"};

    // Qualified name of this element type in Java notation
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType";

    // Literals defined for this enumeration type
    public static final IBIJoinTypeEnum UNION = new IBIJoinTypeEnum("UNION");
    /**
     * Each label string equals its field name, and toString and forName both rely on that; adding
     * a literal needs a field here and a matching branch in forName.
     */
    public static final IBIJoinTypeEnum APPEND = new IBIJoinTypeEnum("APPEND");
    public static final IBIJoinTypeEnum INITIAL = new IBIJoinTypeEnum("INITIAL");
    public static final IBIJoinTypeEnum EXCEPT = new IBIJoinTypeEnum("EXCEPT");
    public static final IBIJoinTypeEnum GENERATE = new IBIJoinTypeEnum("GENERATE");
    public static final IBIJoinTypeEnum INTERSECT = new IBIJoinTypeEnum("INTERSECT");

    // This class allows exactly one instance for each enumeration label.
    // So directly compare the object identifiers.
    public boolean equals(Object obj) {
        // Identity is enough here because the private constructor and readResolve leave exactly
        // one instance per label.
        if (obj instanceof IBIJoinTypeEnum) {
            return (obj == this);
        }
        else if (obj instanceof IBIJoinType) {
            return this.toString().equals(obj.toString());
        }
        else if (obj instanceof RefEnum) {
            // A foreign RefEnum matches only if its refTypeName list equals query, types,
            // IBIJoinType element by element and its string equals this label, so such a value
            // reporting "UNION" equals UNION.
            return ((RefEnum)obj).refTypeName().equals(IBIJoinTypeEnum.typeName)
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
            return IBIJoinTypeEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // An unknown label surfaces as InvalidObjectException, the error type serialization
            // expects, with the IllegalArgumentException kept as its cause.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    // Hide the default constructor to restrict instantiation to defined literals
    private IBIJoinTypeEnum(final String literalName) {
        this.literalName = literalName;
    }


    public String toString() {
        return this.literalName;
    }

    // Get constant object for enumeration literal name
    public static IBIJoinType forName(final String literalName) {
        // Matching is exact and case-sensitive, and a null argument throws NullPointerException on
        // this call; for "EXCEPT" the first three tests fail and the fourth returns EXCEPT.
        if (literalName.equals(IBIJoinTypeEnum.UNION.literalName)) {
             return IBIJoinTypeEnum.UNION;
        }
        if (literalName.equals(IBIJoinTypeEnum.APPEND.literalName)) {
             return IBIJoinTypeEnum.APPEND;
        }
        if (literalName.equals(IBIJoinTypeEnum.INITIAL.literalName)) {
             return IBIJoinTypeEnum.INITIAL;
        }
        if (literalName.equals(IBIJoinTypeEnum.EXCEPT.literalName)) {
             return IBIJoinTypeEnum.EXCEPT;
        }
        if (literalName.equals(IBIJoinTypeEnum.GENERATE.literalName)) {
             return IBIJoinTypeEnum.GENERATE;
        }
        if (literalName.equals(IBIJoinTypeEnum.INTERSECT.literalName)) {
             return IBIJoinTypeEnum.INTERSECT;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    // qualified name of the enumeration container
    private static final List typeName;
    static {
        ArrayList temp = new ArrayList();
        temp.add("query");
        temp.add("types");
        temp.add("IBIJoinType");
        typeName = new UnmodifiableList(temp);
    }

    public List refTypeName() {
        return IBIJoinTypeEnum.typeName;
    }

    /**
     * Equal labels give equal hashes, which fits the label comparisons that equals makes against
     * other values.
     */
    public int hashCode() {
        return this.literalName.hashCode();
    }
}
