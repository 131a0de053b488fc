/*
 * Implements the enumeration NavigationKind as four singleton instances, each keyed by a label
 * string. Labels are turned into instances by forName, which readResolve also calls so that
 * deserialized objects collapse back onto the constants. Equality and hashing go by label, so a
 * constant equals any NavigationKind with the same toString, or any RefEnum with matching type
 * name list and label.
 */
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

public final class NavigationKindEnum implements NavigationKind {
    /**
     * The serial version UID
     * 
     * 
     */
    static final long serialVersionUID = -1690947319L;

    /**
     * The qualified name of the underlying MOF Enumeration as a string array.
     * 
     * Value: "bi::core::NavigationKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "NavigationKind" };

    /**
     * The fully qualified dot separated Java interface name of the equivalent
     * MOF Enumeration.
     * 
     * Value: "com.sap.ip.bi.core.NavigationKind".
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NavigationKind";

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NavigationKindEnum PERMITTED_WITHOUT_RESTRICTIONS = new NavigationKindEnum("PermittedWithoutRestrictions");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NavigationKindEnum MUST_BE_SELECTED = new NavigationKindEnum("MustBeSelected");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NavigationKindEnum NOT_ALLOWED = new NavigationKindEnum("NotAllowed");

    /**
     * The possible enumeration literals.
     * 
     * 
     */
    public final static NavigationKindEnum NOT_ASSIGNED = new NavigationKindEnum("NotAssigned");

    /**
     * The qualified name of the implemented interface as List of Strings.
     * 
     * 
     */
    private static final List typeName;
    static {
        // Built once at class load; refTypeName hands out this list and equals uses it to match
        // foreign RefEnum values.
        ArrayList temp = new ArrayList();
        temp.add("bi");
        temp.add("core");
        temp.add("NavigationKind");
        typeName = new UnmodifiableList(temp);
    }

    /**
     * Written only by the private constructor; every lookup and comparison in the class reads this
     * label.
     */
    private final String literalName;

    private NavigationKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * Compares the value with each label in turn, case-sensitively: "NotAllowed" fails two checks
     * and returns NOT_ALLOWED, while "Not Allowed" matches nothing and throws
     * IllegalArgumentException. A null value fails at value.equals with NullPointerException.
     */
    public static NavigationKind forName(String value) {
        if (value.equals(PERMITTED_WITHOUT_RESTRICTIONS.literalName)) {
            return PERMITTED_WITHOUT_RESTRICTIONS;
        }
        if (value.equals(MUST_BE_SELECTED.literalName)) {
            return MUST_BE_SELECTED;
        }
        if (value.equals(NOT_ALLOWED.literalName)) {
            return NOT_ALLOWED;
        }
        if (value.equals(NOT_ASSIGNED.literalName)) {
            return NOT_ASSIGNED;
        }
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    public List refTypeName() {
        return typeName;
    }

    /**
     * Taken from the label so that hash codes agree with the label-based equals branches.
     */
    public int hashCode() {
        return literalName.hashCode();
    }

    public boolean equals(java.lang.Object o) {
        // Only the four constants exist of this class, so same-class equality reduces to identity.
        if (o instanceof NavigationKindEnum) {
            return o == this;
        } else if (o instanceof NavigationKind) {
            // A different implementation of NavigationKind is equal when its toString returns this
            // label.
            return o.toString().equals(literalName);
        } else if (o instanceof RefEnum) {
            // A RefEnum of some other interface must carry the same qualified type name list as
            // well as the same label.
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
        try {
            // The constant with the stored label is returned in place of the newly read object, so
            // identity comparison stays correct.
            return forName(literalName);
        } catch (IllegalArgumentException iae) {
            // A label with no constant surfaces as InvalidObjectException, keeping the
            // IllegalArgumentException as its cause, since only ObjectStreamException types may
            // leave readResolve.
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

}
