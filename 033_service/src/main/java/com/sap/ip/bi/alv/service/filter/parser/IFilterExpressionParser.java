package com.sap.ip.bi.alv.service.filter.parser;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.FilterRule;

import java.util.Collection;

/**
 * Interface to the parsing algorithm that transforms filter expressions
 * into the format used by WD ALV.
 */
public interface IFilterExpressionParser {
	/**
	 * separator between filter expressions
	 */
	static char FILTER_EXPRESSION_SEPARATOR = ';';

	/**
	 * Parses the filter expressions of a cell.
	 * @param filterExpressions A string built from applicable filter expressions
	 * 							separated by ';' characters.
	 * @param fieldname The name of the corresponding ALV field.
	 * @param fieldType The type definition of this field.
	 * @param alvSettings ALV settings.
	 * @return A collection of vendor independent FilterRule objects parsed from the expressions
	 * string
	 */
	Collection<FilterRule> parse(String filterExpressions, String fieldname,
			IDataType fieldType, ALVSettings alvSettings);

}
