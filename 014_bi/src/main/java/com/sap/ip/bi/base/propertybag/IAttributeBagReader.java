/*
 * Declares lookup of a named attribute, either raw or as a String, Character or TriStateBool.
 */
package com.sap.ip.bi.base.propertybag;

import com.sap.ip.bi.util.TriStateBool;

public interface IAttributeBagReader {

	public Object getAttribute(String name);

	public String getAttributeString(String name);

	public Character getAttributeChar(String name);

	public TriStateBool getAttributeBool(String name);

}
