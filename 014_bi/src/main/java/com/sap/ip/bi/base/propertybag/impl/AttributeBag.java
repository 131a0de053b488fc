/*
 * Keeps named values of any type in a single Hashtable, with typed getters and setters over it.
 * Each getter checks the stored object's runtime type and, on an absent key or another type,
 * returns null, the caller's default or TriStateBool.DEFAULT, so a value set as one type is
 * usually invisible to getters of another. Each setter removes any existing entry under the name
 * before storing. The primitive setters always store, while the Object and String setters store
 * only non-null values.
 */
package com.sap.ip.bi.base.propertybag.impl;

import com.sap.ip.bi.base.propertybag.IAttributeBag;
import com.sap.ip.bi.util.TriStateBool;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * The AttributeBag-class provides a basic implementation for attributes. It is the base class for the @see PropertyBag class.
 */
public class AttributeBag implements IAttributeBag {

	/**
	 * Hashtable refuses null keys and values, which is why the setters skip null values; a null
	 * name throws NullPointerException on get, put or remove.
	 */
	private final Map<String,Object> attributes = new Hashtable<String,Object>();

	public Object getAttribute(final String name) {
		Object value = attributes.get(name);
		return value;
	}

	public String getAttributeString(final String name) {
		Object value = attributes.get(name);
		if( value instanceof String ) {
			return (String)value;
		}
		return null;
	}

	public TriStateBool getAttributeBool(final String name) {
		Object value = attributes.get(name);
		if( value instanceof TriStateBool ) {
			return (TriStateBool)value;
		}
		return TriStateBool.DEFAULT;
	}

	/**
	 * Returns the value of the attribute with attributeName as a boolean value. If it does not exist, the defaultValue is
	 * returned.
	 */
	public boolean getAttributeBoolWithDefalut(final String name, final boolean defaultValue) {
		Object value = attributes.get(name);
		if( value instanceof TriStateBool ) {
			return ((TriStateBool)value).getBoolean();
		}
		return defaultValue;
	}

	public Integer getAttributeInt(final String name) {
		Object value = attributes.get(name);
		if( value instanceof Integer ) {
			return (Integer)value;
		}
		return null;
	}

	/** Returns key as an Double, or null if it can't find it as a Double. */
	public Double getAttributeDouble(final String name) {
		Object value = attributes.get(name);
		if( value instanceof Double ) {
			return (Double)value;
		}
		// An Integer is widened, so after setAttribute("n", 3) this returns 3.0.
		if( value instanceof Integer ) {
			return ((Integer)value).doubleValue();
		}
		return null;
	}

	/**
	 * Returns the value of the attribute with attributeName as an int value. If it does not exist, the defaultValue is
	 * returned.
	 */
	public int getAttributeIntWithDefalut(final String name, final int defaultValue) {
		// Unlike getAttributeDouble, this does not accept a Double stored under the name and
		// returns the default instead.
		Object value = attributes.get(name);
		if( value instanceof Integer ) {
			return ((Integer)value).intValue();
		}
		return defaultValue;
	}

	public void removeAttribute(String name){
		attributes.remove(name);
	}
		
	public Object setAttribute(final String name, final Object value) {
		Object old = this.getAttribute(name);
		if( old != null ) {
			this.removeAttribute(name);
		}
		// Because the old entry is already gone, passing null clears the name: setAttribute("k",
		// (Object) null) leaves no entry and returns null.
		if( value != null ) {
			attributes.put(name, value);
		}
		return value;
	}

	public String setAttribute(final String name, final String value) {
		Object old = this.getAttribute(name);
		if( old != null ) {
			this.removeAttribute(name);
		}
		if( value != null ) {
			attributes.put(name, value);
		}
		return value;
	}
	
	public TriStateBool setAttribute(final String name, final boolean value) {
		Object old = this.getAttribute(name);
		if( old != null ) {
			this.removeAttribute(name);
		}
		// The DEFAULT start value is always replaced below, so a boolean set never stores DEFAULT.
		TriStateBool boolObj = TriStateBool.DEFAULT;
		if (value){
			boolObj = TriStateBool.TRUE;
		}else{
			boolObj = TriStateBool.FALSE;
		}
		attributes.put(name, boolObj);
		return boolObj;
	}

	/**
	 * Stored as an Integer, so getAttributeInt and getAttributeDouble both see it, but
	 * getAttributeString returns null for it.
	 */
	public Integer setAttribute(final String name, final int value) {
		Object old = this.getAttribute(name);
		if( old != null ) {
			this.removeAttribute(name);
		}
		Integer intObj = new Integer(value);
		attributes.put(name, intObj);
		return intObj;
	}

	public Double setAttribute(final String name, final double value) {
		Object old = this.getAttribute(name);
		if( old != null ) {
			this.removeAttribute(name);
		}
		Double douObj = new Double(value);
		attributes.put(name, douObj);
		return douObj;
	}

	public void clear() {
		this.attributes.clear();
	}

	public Character setAttribute(final String name, final char value) {
		Object old = this.getAttribute(name);
		if( old != null ) {
			this.removeAttribute(name);
		}
		Character charObj = new Character(value);
		attributes.put(name, charObj);
		return charObj;
	}

	public Character getAttributeChar(final String name) {
		Object value = attributes.get(name);
		if( value instanceof Character ) {
			return (Character)value;
		}
		return null;
	}	
	
    public void clear(final String prefix) {    			
	    // Keys are collected first and removed afterwards, since removing from the Hashtable while
	    // iterating its key set would break the iteration.
	    ArrayList<String> keysToRemove = new ArrayList<String>();
	    for(final String key : attributes.keySet()){
            if(key.startsWith(prefix)){
                keysToRemove.add(key);
            }
		} 
		for(final String key : keysToRemove){
			attributes.remove(key);
		}
    } 
}
