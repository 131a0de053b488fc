/*
 * Declares the metadata queries for a column, keyed by column id: backend field name, data type,
 * and display text with a caller-supplied default. It also reports whether the column is enabled,
 * extensible, mandatory or read-only.
 */
package com.sap.ip.bi.alv.common.metadata;

import com.sap.dictionary.runtime.IDataType;
import com.sap.tc.cmi.texts.CMITextType;

public interface IColumnMetaData {

	String getBackendFieldName(String columnId);

	IDataType getDataType(String propertyId);

	String getDisplayText(String columnId, CMITextType textType, String defaultText);

	boolean isEnabled(String columnId);

	boolean isExtensible(String columnId);

	boolean isMandatory(String columnId);

	boolean isReadOnly(String columnId);

}
