package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.filter.parser.IFilterValueParser;

import java.text.ParseException;

/**
 * ALV ui filter values may be parsed by this class. After parsing the ui filter
 * value a corresponding boolean value is returned.
 * Language-dependent localized boolean values are used. If the textual
 * representation is not present, then the numerical representation is also used
 * as a fall-back.
 */
public class BooleanParser implements IFilterValueParser<ISimpleType> {
	/**
	 * Numeric fallbacks accepted alongside the localized boolean texts.
	 */
	static final String NUMERIC_BOOLEAN_FALSE_TEXT = "0";
	static final String NUMERIC_BOOLEAN_TRUE_TEXT = "1";

  static final String[] LEGAL_BOOLEAN_FALSE_TEXTS = {FormattingUtils.BOOLEAN_FALSE_TEXT, NUMERIC_BOOLEAN_FALSE_TEXT};
  static final String[] LEGAL_BOOLEAN_TRUE_TEXTS = {FormattingUtils.BOOLEAN_TRUE_TEXT, NUMERIC_BOOLEAN_TRUE_TEXT};


  /**
   * ParseException becomes null, so an unparsable value produces no filter condition.
   */
  public Object parse(final ALVSettings settings, final ISimpleType type,
        final String fieldname, final String externalValue) {
		Object result;
		try {
		  result = parseBoolean(type, externalValue);
		} catch (final ParseException pe) {
			result = null;
		}
		return result;
	}

	/**
	 * Parses a string representing a Boolean constant and returns the
	 * corresponding internal value.
	 */
	private Object parseBoolean(final ISimpleType simpleType, final String value) throws ParseException {
		// Empty input yields null. Texts in neither list, and types other than Boolean or boolean,
		// are passed to the type's own parse.
		if (!StringUtils.isEmpty(value)) {
			Class<?> typeClass = simpleType.getAssociatedClass();
			if (Boolean.class == typeClass) {
				if (StringUtils.contains(LEGAL_BOOLEAN_FALSE_TEXTS, value)) {
					return Boolean.FALSE;
				} else if (StringUtils.contains(LEGAL_BOOLEAN_TRUE_TEXTS, value)) {
					return Boolean.TRUE;
				}
			} else if (boolean.class == typeClass) {
				if (StringUtils.contains(LEGAL_BOOLEAN_FALSE_TEXTS, value)) {
					// Autoboxed, so both branches return a Boolean object.
					return Boolean.FALSE.booleanValue();
				} else if (StringUtils.contains(LEGAL_BOOLEAN_TRUE_TEXTS, value)) {
					return Boolean.TRUE.booleanValue();
				}
			}
			return simpleType.parse(value);
		}
		return null;
	}
}
