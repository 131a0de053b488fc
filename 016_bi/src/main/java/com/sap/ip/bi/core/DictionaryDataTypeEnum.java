/*
 * Defines dictionary data types as 23 shared constants, each given a literal name by the private
 * constructor. A literal string leads to its constant through forName, and deserialization takes
 * the same path through readResolve, so a restored value is the constant itself. Matching against
 * other implementations goes by literal, and hashCode is derived from it.
 */
package com.sap.ip.bi.core;

// Enumeration
public final class DictionaryDataTypeEnum
implements DictionaryDataType
{
	
	// Constructors
	// No public constructor
	private DictionaryDataTypeEnum(String literalName)
	{
		this.literalName = literalName;
	}

	// Methods
	public String toString()
	{
		return this.literalName;
	}

	/**
	 * Compares value with each literal in turn and is case-sensitive. forName("Client") fails 22
	 * comparisons and returns CLIENT on the 23rd, while "client" reaches the exception and a null
	 * value throws NullPointerException. A new constant needs a matching branch here as well, or
	 * forName and readResolve reject its literal.
	 */
	public static DictionaryDataType forName(String value)
	{
		if(value.equals(TWO_BYTE_INTEGER.literalName))
		{
			return TWO_BYTE_INTEGER;
		}
		else if(value.equals(UNIT_KEY_FOR_QUANTITY_FIELDS.literalName))
		{
			return UNIT_KEY_FOR_QUANTITY_FIELDS;
		}
		else if(value.equals(COUNTER_OR_AMOUNT_FIELD.literalName))
		{
			return COUNTER_OR_AMOUNT_FIELD;
		}
		else if(value.equals(BYTE_STRING.literalName))
		{
			return BYTE_STRING;
		}
		else if(value.equals(POSTING_PERIOD.literalName))
		{
			return POSTING_PERIOD;
		}
		else if(value.equals(CURRENCY_FIELD.literalName))
		{
			return CURRENCY_FIELD;
		}
		else if(value.equals(FOUR_BYTE_INTEGER.literalName))
		{
			return FOUR_BYTE_INTEGER;
		}
		else if(value.equals(CHARACTER_STRING_OF_VARIABLE_LENGTH.literalName))
		{
			return CHARACTER_STRING_OF_VARIABLE_LENGTH;
		}
		else if(value.equals(PRECISION_OF_QUANTITY_FIELD.literalName))
		{
			return PRECISION_OF_QUANTITY_FIELD;
		}
		else if(value.equals(LANGUAGE_KEY.literalName))
		{
			return LANGUAGE_KEY;
		}
		else if(value.equals(QUANTITY_FIELD.literalName))
		{
			return QUANTITY_FIELD;
		}
		else if(value.equals(TIME_FIELD.literalName))
		{
			return TIME_FIELD;
		}
		else if(value.equals(CURRENCY_KEY.literalName))
		{
			return CURRENCY_KEY;
		}
		else if(value.equals(SHORT_CHARACTER_STRING.literalName))
		{
			return SHORT_CHARACTER_STRING;
		}
		else if(value.equals(CHARACTER_STRING_WITH_ONLY_DIGITS.literalName))
		{
			return CHARACTER_STRING_WITH_ONLY_DIGITS;
		}
		else if(value.equals(LONG_CHARACTER_STRING.literalName))
		{
			return LONG_CHARACTER_STRING;
		}
		else if(value.equals(DATE_FIELD.literalName))
		{
			return DATE_FIELD;
		}
		else if(value.equals(UNINTERPRETED_SEQUENCE_OF_BYTES.literalName))
		{
			return UNINTERPRETED_SEQUENCE_OF_BYTES;
		}
		else if(value.equals(LONG_BYTE_STRING.literalName))
		{
			return LONG_BYTE_STRING;
		}
		else if(value.equals(FLOATING_POINT_NUMBER.literalName))
		{
			return FLOATING_POINT_NUMBER;
		}
		else if(value.equals(ONE_BYTE_INTEGER.literalName))
		{
			return ONE_BYTE_INTEGER;
		}
		else if(value.equals(CHARACTER_STRING.literalName))
		{
			return CHARACTER_STRING;
		}
		else if(value.equals(CLIENT.literalName))
		{
			return CLIENT;
		}
		else
		{
			throw new IllegalArgumentException("This enumeration label is not defined: " +
				value);
		}
	}

	/**
	 * Every constant returns the one shared static list, [bi, core, DictionaryDataType].
	 */
	public java.util.List refTypeName()
	{
		return this.typeName;
	}

	/**
	 * Hashing the literal rather than the object ties the hash to the literal-based matching in
	 * equals.
	 */
	public int hashCode()
	{
		return this.literalName.hashCode();
	}

	public boolean equals(java.lang.Object obj)
	{
		// Since readResolve keeps one object per literal, identity is enough among instances of
		// this class.
		if(obj instanceof DictionaryDataTypeEnum)
		{
			return obj == this;
		}
		else if(obj instanceof DictionaryDataType)
		{
			// Another DictionaryDataType implementation matches on toString alone; its refTypeName
			// is not consulted.
			return obj.toString().equals(this.literalName);
		}
		else if(obj instanceof javax.jmi.reflect.RefEnum)
		{
			// A plain RefEnum whose literal is "DateField" but whose type path differs is not
			// equal to DATE_FIELD.
			return ((javax.jmi.reflect.RefEnum)obj).refTypeName().equals(
					this.typeName) && obj.toString().equals(this.literalName);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Swaps the deserialized copy for the constant that forName finds. A rejected literal is
	 * rethrown as the declared ObjectStreamException subtype, keeping the message and cause.
	 */
	protected java.lang.Object readResolve()
		throws java.io.ObjectStreamException
	{
		try
		{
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
	static final long serialVersionUID = -1097026309L;
	private final String literalName;
	/**
	 * Assigned in the static block below, which runs after the constants are built; the
	 * constructor never reads it.
	 */
	private static final java.util.List typeName;
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "DictionaryDataType" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.DictionaryDataType";
	/**
	 * These literals are the strings that toString returns and forName matches, so renaming one
	 * makes serialized values holding the old literal fail in readResolve.
	 */
	public static final DictionaryDataTypeEnum TWO_BYTE_INTEGER = new DictionaryDataTypeEnum(
		"TwoByteInteger");
	public static final DictionaryDataTypeEnum UNIT_KEY_FOR_QUANTITY_FIELDS = new 
		DictionaryDataTypeEnum("UnitKeyForQuantityFields");
	public static final DictionaryDataTypeEnum COUNTER_OR_AMOUNT_FIELD = new DictionaryDataTypeEnum(
		"CounterOrAmountField");
	public static final DictionaryDataTypeEnum BYTE_STRING = new DictionaryDataTypeEnum(
		"ByteString");
	public static final DictionaryDataTypeEnum POSTING_PERIOD = new DictionaryDataTypeEnum(
		"PostingPeriod");
	public static final DictionaryDataTypeEnum CURRENCY_FIELD = new DictionaryDataTypeEnum(
		"CurrencyField");
	public static final DictionaryDataTypeEnum FOUR_BYTE_INTEGER = new DictionaryDataTypeEnum(
		"FourByteInteger");
	public static final DictionaryDataTypeEnum CHARACTER_STRING_OF_VARIABLE_LENGTH = new 
		DictionaryDataTypeEnum("CharacterStringOfVariableLength");
	public static final DictionaryDataTypeEnum PRECISION_OF_QUANTITY_FIELD = new 
		DictionaryDataTypeEnum("PrecisionOfQuantityField");
	public static final DictionaryDataTypeEnum LANGUAGE_KEY = new DictionaryDataTypeEnum(
		"LanguageKey");
	public static final DictionaryDataTypeEnum QUANTITY_FIELD = new DictionaryDataTypeEnum(
		"QuantityField");
	public static final DictionaryDataTypeEnum TIME_FIELD = new DictionaryDataTypeEnum(
		"TimeField");
	public static final DictionaryDataTypeEnum CURRENCY_KEY = new DictionaryDataTypeEnum(
		"CurrencyKey");
	public static final DictionaryDataTypeEnum SHORT_CHARACTER_STRING = new 
		DictionaryDataTypeEnum("ShortCharacterString");
	public static final DictionaryDataTypeEnum CHARACTER_STRING_WITH_ONLY_DIGITS = new 
		DictionaryDataTypeEnum("CharacterStringWithOnlyDigits");
	public static final DictionaryDataTypeEnum LONG_CHARACTER_STRING = new 
		DictionaryDataTypeEnum("LongCharacterString");
	public static final DictionaryDataTypeEnum DATE_FIELD = new DictionaryDataTypeEnum(
		"DateField");
	public static final DictionaryDataTypeEnum UNINTERPRETED_SEQUENCE_OF_BYTES = new 
		DictionaryDataTypeEnum("UninterpretedSequenceOfBytes");
	public static final DictionaryDataTypeEnum LONG_BYTE_STRING = new DictionaryDataTypeEnum(
		"LongByteString");
	public static final DictionaryDataTypeEnum FLOATING_POINT_NUMBER = new 
		DictionaryDataTypeEnum("FloatingPointNumber");
	public static final DictionaryDataTypeEnum ONE_BYTE_INTEGER = new DictionaryDataTypeEnum(
		"OneByteInteger");
	public static final DictionaryDataTypeEnum CHARACTER_STRING = new DictionaryDataTypeEnum(
		"CharacterString");
	public static final DictionaryDataTypeEnum CLIENT = new DictionaryDataTypeEnum(
		"Client");

	// Initializers
	static
	{
		// Builds the type path once for all constants and wraps it in UnmodifiableList before
		// refTypeName hands it out.
		java.util.List temp = new java.util.ArrayList();
		temp.add("bi");
		temp.add("core");
		temp.add("DictionaryDataType");
		typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
	}
}
