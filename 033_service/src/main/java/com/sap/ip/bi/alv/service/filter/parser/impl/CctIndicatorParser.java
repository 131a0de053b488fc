package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.filter.parser.IFilterValueParser;

import java.text.ParseException;

/**
 * ALV ui filter values may be parsed by this class. After parsing the ui filter
 * value a corresponding indicator template value is returned.
 * Language-dependent localized boolean values are used. If the textual
 * representation is not present, then the numerical representation is also used
 * as a fall-back.
 */
public class CctIndicatorParser implements IFilterValueParser<ICoreComponentType> {
	public CctIndicatorParser() {
	}

	public Object parse(final ALVSettings settings,
	    final ICoreComponentType type, final String fieldname,
			final String externalValue) {
		Object result;
		try {
		  // ParseException becomes null, so an unparsable value produces no filter condition.
		  result = parseIndicator(type, externalValue);
		} catch (final ParseException pe) {
			result = null;
		}
		return result;
	}

	/**
	 * Parses a string representing a Boolean constant and returns the
	 * corresponding internal value.
	 */
	private Object parseIndicator(final ICoreComponentType coreType,
	    final String value)	throws ParseException {
		// Matching order: the type's own formatted false and true texts (ignoring case), then the
		// BooleanParser texts. Empty input and non-indicator types yield null.
		if (!StringUtils.isEmpty(value)) {
			final Class<?> typeClass = coreType.getAssociatedClass();
			if (CctIndicator.class == typeClass) {
				final String formattedFalse = coreType.format(FormattingUtils.INDICATOR_FALSE_TEMPLATE);
				if (formattedFalse.equalsIgnoreCase(value)) {
					// The shared template instances are returned, not new indicators.
					return FormattingUtils.INDICATOR_FALSE_TEMPLATE;
				}
				final String formattedTrue = coreType.format(FormattingUtils.INDICATOR_TRUE_TEMPLATE);
				if (formattedTrue.equalsIgnoreCase(value)) {
					return FormattingUtils.INDICATOR_TRUE_TEMPLATE;
				}
				// If one of the legal false / true values is provided directly:
				// Return a template instance.
				if (StringUtils.contains(BooleanParser.LEGAL_BOOLEAN_FALSE_TEXTS, value)) {
					return FormattingUtils.INDICATOR_FALSE_TEMPLATE;
				} else if (StringUtils.contains(BooleanParser.LEGAL_BOOLEAN_TRUE_TEXTS, value)) {
					return FormattingUtils.INDICATOR_TRUE_TEMPLATE;
				}
			}
		}
		return null;
	}
}
