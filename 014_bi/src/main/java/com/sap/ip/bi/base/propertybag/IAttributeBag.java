/*
 * Extends the attribute reader with removal of a named attribute, typed setters for object,
 * string, char and boolean values, and clear.
 */
package com.sap.ip.bi.base.propertybag;

import com.sap.ip.bi.util.TriStateBool;

public interface IAttributeBag extends IAttributeBagReader {

	public void removeAttribute(String name);
	
	public Object setAttribute(String name, Object value);

	public String setAttribute(String name, String value);

	public Character setAttribute(String name, char value);

	public TriStateBool setAttribute(String name, boolean value);

	public void clear(); 	
}
