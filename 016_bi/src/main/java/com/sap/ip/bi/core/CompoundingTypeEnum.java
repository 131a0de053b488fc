/*
 * Defines a closed set of compounding types as five shared constants, each fixed to a literal
 * name. forName maps a literal back to its constant. readResolve sends deserialized copies through
 * forName, so each literal keeps a single object and equals can rely on identity among instances
 * of this class. Values from other CompoundingType or RefEnum implementations are matched by
 * literal instead, and hashCode follows the literal to stay in line with that.
 */
package com.sap.ip.bi.core;

// Enumeration
public final class CompoundingTypeEnum
implements CompoundingType
{
	
	// Constructors
	// No public constructor
	private CompoundingTypeEnum(String literalName)
	{
		this.literalName = literalName;
	}

	// Methods
	public String toString()
	{
		return this.literalName;
	}

	/**
	 * Tries each literal in turn and is case-sensitive. forName("FixedKeyFigure") returns
	 * FIXED_KEY_FIGURE, while "fixedKeyFigure" throws IllegalArgumentException. A null value
	 * throws NullPointerException at the first value.equals call.
	 */
	public static CompoundingType forName(String value)
	{
		if(value.equals(FIXED_KEY_FIGURE.literalName))
		{
			return FIXED_KEY_FIGURE;
		}
		else if(value.equals(COMPOUND_TO_CHARACTERISTIC.literalName))
		{
			return COMPOUND_TO_CHARACTERISTIC;
		}
		else if(value.equals(COMPOUND_TO_NON_CUMULATIVE_VALUE_DECREASE.literalName))
		{
			return COMPOUND_TO_NON_CUMULATIVE_VALUE_DECREASE;
		}
		else if(value.equals(REFERENCED_KEY_FIGURE.literalName))
		{
			return REFERENCED_KEY_FIGURE;
		}
		else if(value.equals(COMPOUND_TO_NON_CUMULATIVE_VALUE_INCREASE_OR_CHANGE.
			literalName))
		{
			return COMPOUND_TO_NON_CUMULATIVE_VALUE_INCREASE_OR_CHANGE;
		}
		else
		{
			throw new IllegalArgumentException("This enumeration label is not defined: " +
				value);
		}
	}

	public java.util.List refTypeName()
	{
		return this.typeName;
	}

	public int hashCode()
	{
		return this.literalName.hashCode();
	}

	public boolean equals(java.lang.Object obj)
	{
		if(obj instanceof CompoundingTypeEnum)
		{
			return obj == this;
		}
		else if(obj instanceof CompoundingType)
		{
			// A CompoundingType from another implementation matches on its toString alone, so one
			// whose toString is "ReferencedKeyFigure" equals REFERENCED_KEY_FIGURE.
			return obj.toString().equals(this.literalName);
		}
		else if(obj instanceof javax.jmi.reflect.RefEnum)
		{
			// A plain RefEnum must match both the type path [bi, core, CompoundingType] and the
			// literal.
			return ((javax.jmi.reflect.RefEnum)obj).refTypeName().equals(
					this.typeName) && obj.toString().equals(this.literalName);
		}
		else
		{
			return false;
		}
	}

	protected java.lang.Object readResolve()
		throws java.io.ObjectStreamException
	{
		try
		{
			// Returning the canonical constant keeps the identity test in equals valid after
			// deserialization. An unknown literal is rethrown as InvalidObjectException, with the
			// IllegalArgumentException kept as its cause.
			return forName(this.literalName);
		}
		catch(IllegalArgumentException iae)
		{
			java.io.InvalidObjectException ioe = new java.io.
				InvalidObjectException(iae.getMessage());
			ioe.initCause(iae);
			throw ioe;
		}
	}

	// Attributes
	static final long serialVersionUID = 1368865458L;
	private final String literalName;
	private static final java.util.List typeName;
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "CompoundingType" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CompoundingType";
	public static final CompoundingTypeEnum FIXED_KEY_FIGURE = new CompoundingTypeEnum(
		"FixedKeyFigure");
	public static final CompoundingTypeEnum COMPOUND_TO_CHARACTERISTIC = new CompoundingTypeEnum(
		"CompoundToCharacteristic");
	public static final CompoundingTypeEnum COMPOUND_TO_NON_CUMULATIVE_VALUE_DECREASE = new 
		CompoundingTypeEnum("CompoundToNonCumulativeValueDecrease");
	public static final CompoundingTypeEnum REFERENCED_KEY_FIGURE = new CompoundingTypeEnum(
		"ReferencedKeyFigure");
	public static final CompoundingTypeEnum COMPOUND_TO_NON_CUMULATIVE_VALUE_INCREASE_OR_CHANGE = new 
		CompoundingTypeEnum("CompoundToNonCumulativeValueIncreaseOrChange");

	// Initializers
	static
	{
		java.util.List temp = new java.util.ArrayList();
		temp.add("bi");
		temp.add("core");
		temp.add("CompoundingType");
		typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
	}
}
