/*
 * Declares the translation between ALV column names and context attribute names. It also covers
 * per-attribute flags (image, metadata) and calculated attributes, whose values come from a
 * read-only accessor instead of being stored. Column mappings and attribute mappings are cleared
 * separately through the two clear methods.
 */
package com.sap.ip.bi.alv.common.api.internal;

import com.sap.ip.bi.alv.common.api.IAlvReadonlyAttributeAccessor;

import java.util.Collection;

public interface IAlvMapping {
	void clearColumnMapping();
	void clearAttributeMapping();
	void addMetaDataAttribute(String attributeName);
	String createAttributeMapping(String columnName);
	String getAttribute(String columnName);
	String getColumnPrefix(String attribute);
	String getPath(String attribute);
	void setIsImage(String columnName);
	boolean isImage(String attribute);
	boolean isMetaDataAttribute(String attribute);
	void addCalculatedAttribute(String attribute, String type, IAlvReadonlyAttributeAccessor executor);
	boolean isCalculatedAttribute(String attribute);
	Collection<String> getCalculatedAttributeNames();
	IAlvReadonlyAttributeAccessor getCalculatedAttribute(String attribute);
	String getDataTypeForCalculatedAttribute(String attribute);
	String getColumnName(String attribute);
	String getColumnId(String attribute);
}
