package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * The Fields Object contains all the single fields for
 * add or update records on ADO Side.
 * It contains a method to add a single field and a method to
 * return a specified field
 */

public class Fields{
	private static final Location loc = Location.getLocation(Fields.class.getName());
	private static final com.sap.tc.logging.Category cat = BILoggingSetup.CONNECTION.getCategory();
	/**
	 * The two Vectors are parallel: the key at index i names the field at index i, so every append
	 * adds to both.
	 */
	private Vector _fieldKeys = null;
	private Vector _fields= null;

	/**
	 * A constructor
	 *
	 */
	public Fields(){
		_fieldKeys= new Vector();
		_fields= new Vector();

	}
	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param field Field field to add
	 */
	public void append(Field field){
		// The key is taken from the field's own name, keeping both lists in step.
		_fieldKeys.add(field.getName());
		_fields.add(field);
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val BIVariant Value of field to be added
	 */
	public void append(String key, BIVariant val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}
	
	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val String Value of field to be added
	 */
	public void append(String key, String val){
		_fieldKeys.add(key);
		_fields.add(new Field(key,val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val int Value of field to be added
	 */
	public void append(String key, int val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val double Value of field to be added
	 */
	public void append(String key, double val){
		_fieldKeys.add(key);
		_fields.add(new Field(key,val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val long Value of field to be added
	 */
	public void append(String key, long val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val short Value of field to be added
	 */
	public void append(String key, short val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val byte Value of field to be added
	 */
	public void append(String key, byte val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val float Value of field to be added
	 */
	public void append(String key, float val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val boolean Value of field to be added
	 */
	public void append(String key, boolean val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}

	/**
	 * Adds a single field to the parameter list.
	 *
	 * @param key String Name of field to be added
	 * @param val char Value of field to be added
	 */
	public void append(String key, char val) {
		_fieldKeys.add(key);
		_fields.add(new Field(key, val));
	}
	
	/**
	 * Adds a date field to the parameter list. 
	 *
	 * @param key The name of the field to be appended
	 * @param val The string value of the date
	 */
	public void appendDate(String key, String val) {
		// val is parsed by getCalendar; getTime describes the expected text.
		_fieldKeys.add(key);
		
		//Convert formatted string to java.util.Date
		Date date = getCalendar(val).getTime();
		_fields.add(new Field(key, date));
	}

	/**
	 * Returns a specified field. If the key doesn't exist, this method will
	 * return null
	 *
	 * @param key String The name of field to be returned
	 * @return Field The field object that was added
	 */
	public Field getItem(String key){
		// indexOf uses equals, so with duplicate keys only the first field added under that key is
		// found. A null key matches a field added with a null name.
		int index = _fieldKeys.indexOf(key);
		if(index < 0){
			return null;
		}
		else{
			return(Field)_fields.get(index);
		}
	}

	/**
	 * Returns a specified field. If the index doesn't exist, this method will
	 * return null
	 *
	 * @param index int The index of field to be returned
	 * @return Field The field object that was added
	 */
	public Field getItem(int index){
		// Out-of-range indexes return null instead of throwing.
		if(index < 0 || index>= _fields.size()){
			return null;
		}
		else{
			return(Field)_fields.get(index);
		}
	}

	/**
	 * This method will return the number of objects in  Fields object
	 *
	 * @return int The number of Fields in the Fields object
	 */
	public int getCount(){
		return _fields.size();
	}
	/*
	 * Convert a formatted string to calendar.
	 * 
	 */
	private Calendar getCalendar(String formattedString){
		Calendar c = Calendar.getInstance();
		// Milliseconds are not set and keep the value from getInstance(). The default time zone is
		// used.
		c.set(getTime(formattedString,"Year"),getTime(formattedString,"Month"),getTime(formattedString,"Day"),getTime(formattedString,"Hour"),getTime(formattedString,"Minute"),getTime(formattedString,"Second"));
		return c;
	}
	
	private int getTime(String formattedString,String key){
		// Expects each key to be followed by one separator character, the digits, and a ';'. For
		// "Hour=7;" the value starts after "=" and ends before ";", giving 7. The first occurrence
		// of the key text wins.
		int start = formattedString.indexOf(key) + key.length() + 1; // first number
		// A value without a closing ';' makes end -1, and substring then throws
		// StringIndexOutOfBoundsException. Non-digit text throws NumberFormatException.
		int end = formattedString.indexOf(";",start);
		int rTime = 0;
		
		if(key.equals("Month")){
			// Calendar months are zero-based, so the text 1 becomes 0 (January).
			rTime = Integer.parseInt(formattedString.substring(start, end)) - 1; // Array index from 0
		}else{
			rTime = Integer.parseInt(formattedString.substring(start, end));
		}
		
		return rTime;
	}
	

}
