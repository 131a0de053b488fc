package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Date;

/**
 * The Field Object is use by the ADO ProgID Class to group all necessary information
 * for adding or updating records on ADO side.
 */
public class Field{

	private static final Location loc = Location.getLocation(Field.class.getName());
	private static final com.sap.tc.logging.Category cat = BILoggingSetup.CONNECTION.getCategory();
	/**
	 * These are the type tags returned by getType(). Each tag has one value slot below, and only
	 * the constructor for that type sets it.
	 */
	public static final int INTEGER  	= 0;
	public static final int STRING  	= 1;
	public static final int LONG    	= 2;
	public static final int DOUBLE  	= 3;
	/**
	 * short, byte, float and char have their own constructors so overload resolution keeps the
	 * Java type. Without them, a short argument would widen to the int constructor and be tagged
	 * INTEGER.
	 */
	public static final int SHORT   	= 4;
	public static final int FLOAT		= 5;
	public static final int BYTE		= 6;
	public static final int BYTES		= 7;
	public static final int CHAR		= 8;
	public static final int BOOLEAN		= 9;
	public static final int DATE		= 10;
	public static final int VARIANT		= 11;

	private String _fieldName;
	private int _fieldType;
	private String _fieldStringValue;
	private int _fieldIntValue;
	private long _fieldLongValue;
	private double _fieldDoubleValue;
	private short _fieldShortValue;
	private float _fieldFloatValue;
	private byte _fieldByteValue;
	private char _fieldCharValue;
	private byte[] _fieldBytesValue;
	private boolean _fieldBooleanValue;
	private Date _fieldDateValue;
	private BIVariant _fieldVariantValue;
	
	/**
	 * Variant fields skip the entry and exit trace written by the other constructors. A null value
	 * is stored as is.
	 */
	public Field(String fieldName, BIVariant fieldValue) {
		_fieldName = fieldName;
		_fieldVariantValue = fieldValue;
		_fieldType = VARIANT;
	}
	
	/**
	 * A constructor
	 *
	 * @param fieldName java.lang.String
	 * @param fieldValue java.lang.String
	 */
	public Field(String fieldName, String fieldValue){
		loc.entering("Field(String key, String val)");
		_fieldName = fieldName;
		_fieldStringValue = fieldValue;
		_fieldType = STRING;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param fieldName java.lang.String
	 * @param fieldValue int
	 */
	public Field(String fieldName,int fieldValue){
		loc.entering("Field(String key, int val)");
		_fieldName = fieldName;
		_fieldIntValue = fieldValue;
		_fieldType = INTEGER;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param fieldName java.lang.String
	 * @param fieldValue long
	 */
	public Field(String fieldName,long fieldValue){
		loc.entering("Field(String key, long val)");
		_fieldName = fieldName;
		_fieldLongValue = fieldValue;
		_fieldType = LONG;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param fieldName java.lang.String
	 * @param fieldValue double
	 */
	public Field(String fieldName,double fieldValue){
		loc.entering("Field(String key, double val)");
		_fieldName = fieldName;
		_fieldDoubleValue = fieldValue;
		_fieldType = DOUBLE;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param key String
	 * @param val short
	 */
	public Field(String key, short val) {
		loc.entering("Field(String key, short val)");
		_fieldName = key;
		_fieldShortValue = val;
		_fieldType = SHORT;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param key String
	 * @param val float
	 */
	public Field(String key, float val) {
		loc.entering("Field(String key, float val)");
		_fieldName = key;
		_fieldFloatValue = val;
		_fieldType = FLOAT;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param key String
	 * @param val byte
	 */
	public Field(String key, byte val) {
		loc.entering("Field(String key, byte val)");
		_fieldName = key;
		_fieldByteValue = val;
		_fieldType = BYTE;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param key String
	 * @param val char
	 */
	public Field(String key, char val) {
		loc.entering("Field(String key, char val)");
		_fieldName = key;
		_fieldCharValue = val;
		_fieldType = CHAR;
		loc.exiting();
	}
	
		/**
	 * A constructor
	 *
	 * @param key String
	 * @param val boolean
	 */
	public Field(String key, boolean val) {
		loc.entering("Field(String key, boolean val)");
		_fieldName = key;
		_fieldBooleanValue	 = val;
		_fieldType = BOOLEAN;
		loc.exiting();
	}

	/**
	 * A constructor
	 *
	 * @param key String
	 * @param date Date
	 */
	public Field(String key, Date date) {
		loc.entering("Field(String key, Date date)");
		_fieldName = key;
		_fieldDateValue = date;
		_fieldType = DATE;
		loc.exiting();
	}
	
	/**
	 * Retrieves the name of the field.
	 *
	 * @return String The name of the field
	 */
	public String getName(){
		return _fieldName;
	}

	/**
	 * Retrieves the type of the field.
	 *
	 * @return int The type of the field
	 */
	public int getType(){
		// Check this before calling a value getter, because every getter returns something for
		// every type.
		return _fieldType;
	}

	/**
	 * Retrieves the string value of the field. If the type of the field is not
	 * STRING, this method will return null.
	 *
	 * @return String The string value of the field
	 */
	public String getString(){
		return _fieldStringValue;
	}

	/**
	 * Retrieves the int value of the field. If the type of the field is not
	 * INTEGER, this method will return 0.
	 *
	 * @return int The int value of the field
	 */
	public int getInt(){
		return _fieldIntValue;
	}

	/**
	 * Retrieves the long value of the field. If the type of the field is not
	 * LONG, this method will return 0.
	 *
	 * @return long The long value of the field
	 */
	public long getLong(){
		return _fieldLongValue;
	}

	/**
	 * Retrieves the short value of the field. If the type of the field is not
	 * SHORT, this method will return 0.
	 *
	 * @return short The short value of the field
	 */
	public short getShort(){
		// Example: new Field("k", (short)5) gives getType() == SHORT and getShort() == 5, while
		// getInt() still returns 0.
		return _fieldShortValue;
	}

	/**
	 * Retrieves the double value of the field. If the type of the field is not
	 * DOUBLE, this method will return 0.
	 *
	 * @return double The double value of the field
	 */
	public double getDouble(){
		// Returns 0.0 for other types, so a stored 0.0 and a non-double field look the same unless
		// getType() is checked.
		return _fieldDoubleValue;
	}

	/**
	 * Retrieves the float value of the field. If the type of the field is not
	 * FLOAT, this method will return 0.
	 *
	 * @return float The float value of the field
	 */
	public float getFloat(){
		return _fieldFloatValue;
	}

	/**
	 * Retrieves the byte value of the field.If the type of the field is not
	 * BYTE, this method will return 0.
	 *
	 * @return byte The byte value of the field
	 */
	public byte getByte(){
		return _fieldByteValue;
	}

	/**
	 * Retrieves the boolean value of the field.If the type of the field is not
	 * BOOLEAN, this method will return false.
	 *
	 * @return boolean The boolean value of the field
	 */
	public boolean getBoolean(){
		return _fieldBooleanValue;
	}

	/**
	 *  Retrieves the char value of the field.If the type of the field is not
	 * CHAR, this method will return the null character.
	 *
	 * @return char The char value of the field
	 */

	public char getChar(){
		return _fieldCharValue;
	}
	
	/**
	 * Retrieves the Date value of the field.If the type of the field is not
	 * DATE, this method will return null.
	 *
	 * @return java.util.Date The Date value of the field
	 */

	public Date getDate(){
		return _fieldDateValue;
	}

	public BIVariant getVariant(){
		// Null unless the field was built from a BIVariant.
		return _fieldVariantValue;
	}
	
}
