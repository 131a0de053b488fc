package com.sap.ip.bi.bics.dataaccess.provider.relational;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;

/**
 * A column of the relational result. getFieldLength is meaningful only when getValueType is a
 * string type.
 */
public interface IField extends IObject {
	/**
	 * Gets the base value type.
	 * 
	 * @return The base value type.
	 */
	ValueType getValueType();

	/**
	 * The length of a string value is not part of the base value type. For value types other than string values this method
	 * has no well-defined value.
	 * 
	 * @return number of characters of the string values indicated by this field.
	 */
	int getFieldLength();
}
