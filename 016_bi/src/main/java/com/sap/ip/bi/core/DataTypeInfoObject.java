/*
 * Association from InfoObject to ElementaryDataType: getDataType returns a single data type rather
 * than a Collection. exists, add and remove take the data type first and the InfoObject second.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

public interface DataTypeInfoObject extends RefAssociation
{
	boolean exists(com.sap.ip.bi.datatypes.ElementaryDataType value,
	InfoObject link);
	com.sap.ip.bi.datatypes.ElementaryDataType getDataType(InfoObject infoObject);
	boolean add(com.sap.ip.bi.datatypes.ElementaryDataType value,
	InfoObject link);
	boolean remove(com.sap.ip.bi.datatypes.ElementaryDataType value,
	InfoObject link);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "DataTypeInfoObject" };;
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.core.DataTypeInfoObject";
}
