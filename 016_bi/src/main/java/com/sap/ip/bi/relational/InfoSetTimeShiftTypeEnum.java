/*
 * Implements the InfoSet time-shift enumeration as three singleton constants named by label.
 * forName maps a label to its constant, and readResolve calls it so that deserialization yields
 * those same instances. equals then uses identity for this class and label-based matching for
 * other implementations.
 */
package com.sap.ip.bi.relational;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class InfoSetTimeShiftTypeEnum implements InfoSetTimeShiftType
{

    static final long serialVersionUID = 1591892444L;

    public static final String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetTimeShiftType" };

    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetTimeShiftType";

    /**
     * The labels "Last", "Offset" and "First" must be matched exactly, including case, by forName
     * and equals.
     */
    public static final InfoSetTimeShiftTypeEnum LAST = new InfoSetTimeShiftTypeEnum("Last");

    public static final InfoSetTimeShiftTypeEnum OFFSET = new InfoSetTimeShiftTypeEnum("Offset");

    public static final InfoSetTimeShiftTypeEnum FIRST = new InfoSetTimeShiftTypeEnum("First");

    private final String literalName;

    private InfoSetTimeShiftTypeEnum(String literalName)
    {
        this.literalName = literalName;

    }

    public String toString()
    {
        return literalName;
    }

    /**
     * For example, forName("Offset") returns OFFSET, any other string throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static InfoSetTimeShiftType forName(String value)
    {
        if (value.equals(LAST.literalName))
            return LAST;
        if (value.equals(OFFSET.literalName))
            return OFFSET;
        if (value.equals(FIRST.literalName))
            return FIRST;
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    /**
     * Reflective type name reported by refTypeName, built once in the static block and wrapped so
     * callers cannot modify it.
     */
    private static final List typeName;
    static
    {

        java.util.ArrayList temp = new java.util.ArrayList();
        temp.add("bi");
        temp.add("relational");
        temp.add("InfoSetTimeShiftType");
        typeName = new UnmodifiableList(temp);
    }

    public java.util.List refTypeName()
    {
        return typeName;
    }

    public int hashCode()
    {
        return literalName.hashCode();
    }

    /**
     * Instances of this class are canonical, so identity decides equality among them; other
     * implementations must report the same label and, for plain RefEnum values, the same type
     * name.
     */
    public boolean equals(Object o)
    {

        if (o instanceof InfoSetTimeShiftTypeEnum)
        {
            return o == this;
        }
        if (o instanceof InfoSetTimeShiftType)
        {
            return o.toString().equals(literalName);
        }
        if (o instanceof RefEnum)
        {
            return ((RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName);
        }
        return false;
    }

    /**
     * Keeps each label to one instance after deserialization, which the identity check in equals
     * needs; an unknown label raises InvalidObjectException.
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
