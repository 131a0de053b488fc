/*
 * Defines a fixed, serializable JMI enumeration of six operand kinds for an InfoSet temporal
 * on-condition, each a singleton constant identified by its literal label. forName maps a label
 * back to its constant, and readResolve uses forName so that deserialized copies collapse onto
 * those constants. equals and hashCode rely on that by comparing same-class values by identity and
 * other enum values by label and type name.
 */
package com.sap.ip.bi.relational;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class InfoSetTemporalOnConditionOperandTypeEnum implements InfoSetTemporalOnConditionOperandType
{

    /**
     * Fixed serialization version, so streams stay compatible across recompiles as long as the
     * serialized form does not change.
     */
    static final long serialVersionUID = -926469570L;

    public static final String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetTemporalOnConditionOperandType" };

    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType";

    /**
     * Each label below is the literal that toString returns and that forName and equals match
     * exactly, including case and spaces.
     */
    public static final InfoSetTemporalOnConditionOperandTypeEnum TARGET_DATE_DERIVATION =
        new InfoSetTemporalOnConditionOperandTypeEnum("Target date derivation");

    public static final InfoSetTemporalOnConditionOperandTypeEnum TIMEDEPENDENT_CHARACTERISTIC =
        new InfoSetTemporalOnConditionOperandTypeEnum("Timedependent Characteristic");

    public static final InfoSetTemporalOnConditionOperandTypeEnum PSEUDO_TIME_DEPENDENCY =
        new InfoSetTemporalOnConditionOperandTypeEnum("Pseudo Time Dependency");

    public static final InfoSetTemporalOnConditionOperandTypeEnum KEY_DATE =
        new InfoSetTemporalOnConditionOperandTypeEnum("Key date");

    public static final InfoSetTemporalOnConditionOperandTypeEnum DERIVED_PSEUDO_TIME_DEPENDENCY =
        new InfoSetTemporalOnConditionOperandTypeEnum("Derived Pseudo Time Dependency");

    public static final InfoSetTemporalOnConditionOperandTypeEnum DERIVATION =
        new InfoSetTemporalOnConditionOperandTypeEnum("Derivation");
    
    private final String literalName;

    private InfoSetTemporalOnConditionOperandTypeEnum(String literalName)
    {
        this.literalName = literalName;

    }

    public String toString()
    {
        return literalName;
    }

    /**
     * Exact, case-sensitive lookup: "Key date" returns KEY_DATE, while "key date" throws
     * IllegalArgumentException, and a null value throws NullPointerException from value.equals.
     */
    public static InfoSetTemporalOnConditionOperandType forName(String value)
    {
        if (value.equals(TARGET_DATE_DERIVATION.literalName))
            return TARGET_DATE_DERIVATION;
        if (value.equals(TIMEDEPENDENT_CHARACTERISTIC.literalName))
            return TIMEDEPENDENT_CHARACTERISTIC;
        if (value.equals(PSEUDO_TIME_DEPENDENCY.literalName))
            return PSEUDO_TIME_DEPENDENCY;
        if (value.equals(KEY_DATE.literalName))
            return KEY_DATE;
        if (value.equals(DERIVED_PSEUDO_TIME_DEPENDENCY.literalName))
            return DERIVED_PSEUDO_TIME_DEPENDENCY;
        if (value.equals(DERIVATION.literalName))
            return DERIVATION;
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    /**
     * Same three path segments as QUALIFIED_NAME_MOF, wrapped so that the list handed out by
     * refTypeName cannot be changed by callers.
     */
    private static final List typeName;
    static  {

        ArrayList temp = new ArrayList();
        temp.add("bi");
        temp.add("relational");
        temp.add("InfoSetTemporalOnConditionOperandType");
        typeName = new UnmodifiableList(temp);
    }
    

    public List refTypeName()
    {
        return typeName;
    }

    /**
     * Hashing the label keeps hashCode consistent with equals, which also matches foreign enum
     * values by label.
     */
    public int hashCode()
    {
        return literalName.hashCode();
    }

    public boolean equals(Object o)
    {

        // Identity is enough here because readResolve ensures one instance per label.
        if (o instanceof InfoSetTemporalOnConditionOperandTypeEnum)
        {
            return o == this;
        }
        if (o instanceof InfoSetTemporalOnConditionOperandType)
        {
            return o.toString().equals(literalName);
        }
        // A value from another implementation counts as equal only if both its reflective type
        // name and its label match.
        if (o instanceof RefEnum)
        {
            return ((RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName);
        }
        return false;
    }

    /**
     * Replaces the freshly deserialized object with the matching constant; an unknown label
     * becomes an InvalidObjectException with the original exception as its cause.
     */
    protected Object readResolve() throws ObjectStreamException
    {
        try
        {
            return forName(literalName);
        }
        catch (IllegalArgumentException iae)
        {
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

}
