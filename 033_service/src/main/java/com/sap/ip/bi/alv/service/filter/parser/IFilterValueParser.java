/*
 * Contract for turning one external filter value string into an internal value for a field of type
 * T.
 */
package com.sap.ip.bi.alv.service.filter.parser;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.model.ALVSettings;

public interface IFilterValueParser<T extends IDataType> {
	Object parse(ALVSettings alvSettings, T fieldType, String fieldName,
			String filterValue);
}
