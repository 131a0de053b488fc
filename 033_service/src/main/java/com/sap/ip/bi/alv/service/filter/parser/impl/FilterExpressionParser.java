/*
 * Turns a user-typed filter text for one field into FilterRule objects that carry an operator, an
 * include flag and low/high bounds. The public parse wraps the whole text in one rule and lets
 * split break it at ';' into one rule per fragment. It then reads each fragment's syntax: a
 * leading '!' for exclusion, comparison prefixes such as '>=' or '<>', quoted values, 'a-b' ranges
 * and wildcard characters. Finally, the bounds of each non-regex rule are converted from text by a
 * value parser chosen by the field type's associated class. Rules are changed in place, so the
 * order split, syntax parse, bound conversion matters.
 */
package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.ip.bi.alv.common.FilterOperator;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.filter.parser.IFilterExpressionParser;
import com.sap.ip.bi.alv.service.filter.parser.IFilterValueParser;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FilterExpressionParser implements IFilterExpressionParser
{

	/**
	 * Fallback used by lookupValueParser whenever a class has no entry in parserMappings.
	 */
	protected  IFilterValueParser<IDataType> defaultParser;
	/**
	 * Keyed by the exact class returned from getAssociatedClass(); a HashMap lookup does not match
	 * subclasses, so those fall through to defaultParser.
	 */
	protected  Map<Class<?>,IFilterValueParser<? extends IDataType>> parserMappings;

	public FilterExpressionParser()
	{
		// Both factories are protected so subclasses can supply other parsers; the mappings are
		// built first, then the fallback.
		createParserMappings();
		defaultParser = createDefaultParser();
	}

	/**
	 *
	 * Parse a filter expression presenting in internal format:
	 * "<lowValue>-<highValue>" etc. Ranges can be omitted. For some data types
	 * <bound> can be represented in human-readable format, for some only internal.
	 *
	 *
	 * Since a filter expression may contain several successive sub-expressions separated by ';',
	 * the parse method converts them to several resp. rules.
	 *
	 * @param expression
	 * @param fieldName
	 * @param type
	 * @param settings
	 *
	 * @return Collection of FilterRules
	 */
	public Collection<FilterRule> parse(String expression, String fieldName, IDataType type, ALVSettings settings){

		// The whole expression goes in as the low value with include set; split and the private
		// parse later rewrite the operator, bounds and include flag per fragment.
		FilterRule filterRule = ServiceUtils.createFilterRule(settings,fieldName);
		filterRule.setLowValue(expression);
		filterRule.setIncludeValue(true);

		// When this rule's operator is empty or a regular expression, split returns one rule per
		// ';' fragment, the first being this same object; otherwise it returns a one-element list.
		// The collection is unmodifiable, but its rules are still changed below.
		Collection<FilterRule> rules = split(fieldName, filterRule, settings);

		for (FilterRule rule : rules) {
			Object loVal = rule.getLowValue();
			String lowValue = loVal != null ? loVal.toString() : null;
			// Reads the fragment's syntax, e.g. '!10-20' becomes an excluded BETWEEN rule with low
			// '10' and high '20'.
			parse(lowValue, rule);

			String operatorId = rule.getOperator();
			// The operator is only known after the syntax parse, which is why this check comes
			// here rather than before it.
			if( !FilterOperator.isRegularExpression(operatorId)){	// regular expression rules go as they are

				parseLowerBound(settings,type, fieldName, rule);
				if( FilterOperator.isInterval(operatorId))			// parse upper bound also for intervals
				{
					parseUpperBound(settings,type, fieldName,rule);
				}
			}
		}
		return rules;
	}

	protected  IFilterValueParser<IDataType> createDefaultParser()
	{
		return new DefaultFilterValueParser();
	}

	protected  void createParserMappings()
	{
		parserMappings = new HashMap<Class<?>,IFilterValueParser<? extends IDataType>>(8);
		parserMappings.put(CctCode.class, new CctCodeParser());
		CctUnitBasedParser unitParser = new CctUnitBasedParser();
		// One unit-based parser instance serves amount, measure and quantity types.
		parserMappings.put(CctAmount.class, unitParser);
		parserMappings.put(CctMeasure.class, unitParser);
		parserMappings.put(CctQuantity.class, unitParser);
		parserMappings.put(CctIndicator.class, new CctIndicatorParser());
		BooleanParser booleanParser = new BooleanParser();
		// Boxed and primitive boolean are separate map keys, so both point at the same parser.
		parserMappings.put(Boolean.class, booleanParser);
		parserMappings.put(boolean.class, booleanParser);
		CctIdentifierParser identifierParser = new CctIdentifierParser();
		parserMappings.put(CctIdentifier.class, identifierParser);
	}

	/**
	 * Exact-class lookup that returns defaultParser for any unmapped class.
	 */
	protected  IFilterValueParser<? extends IDataType> lookupValueParser(Class<?> clazz) {
		IFilterValueParser<? extends IDataType> parser = parserMappings.get(clazz);
		if (parser != null) {
			return parser;
		} else {
			return defaultParser;
		}
	}

	/**
	 * Lower bound parsing,
	 *
	 * @param settings
	 * @param type
	 * @param fieldName
	 * @param rule
	 */
	protected  void parseLowerBound(ALVSettings settings,IDataType type, String fieldName, FilterRule rule) {
		final Object lowValue = rule.getLowValue();
		if (lowValue != null) {
			// A converted value that is not a String replaces the text only if
			// FormattingUtils.isValid accepts it for the type; otherwise the rule keeps the text
			// it had after syntax parsing. A String result is stored without that check.
			Object lowValueInternal = parseValue(settings,type, fieldName, lowValue.toString());
			if (lowValueInternal instanceof String) {
				rule.setLowValue(lowValueInternal);
			} else {
				if (FormattingUtils.isValid(type, lowValueInternal)) {
					rule.setLowValue(lowValueInternal);
				}
			}
		}
	}

	/**
	 * Upper bound parsing,
	 *
	 * @param settings
	 * @param type
	 * @param fieldName
	 * @param rule
	 */
	protected  void parseUpperBound(ALVSettings settings,IDataType type, String fieldName, FilterRule rule) {
		final Object highValue = rule.getHighValue();
		if (highValue != null) {
			// Same acceptance rules as parseLowerBound, applied to the high value of interval
			// rules.
			Object highValueInternal = parseValue(settings,type, fieldName, highValue.toString());
			if (highValueInternal instanceof String) {
				rule.setHighValue(highValueInternal);
			} else {
				if (FormattingUtils.isValid(type, highValueInternal)) {
					rule.setHighValue(highValueInternal);
				}
			}
		}
	}

	/**
	 * Parses a value (either lowValue, or highValue) based on data type
	 * @param settings
	 * @param type
	 * @param fieldName
	 * @param externalValue
	 * @return the parsed value, or null for an empty value
	 */
	protected  Object parseValue(ALVSettings settings, IDataType type, String fieldName, String externalValue) {

		// Empty input yields null before the type is consulted.
		if (StringUtils.isEmpty(externalValue)) {
			return null;
		}

		Class<?> clazz = type.getAssociatedClass();
		// The raw cast lets the wildcard-typed parser be called with the concrete IDataType.
		IFilterValueParser<IDataType> parser = (IFilterValueParser) lookupValueParser(clazz);
		if (parser != null) {
			return parser.parse(settings,type, fieldName, externalValue);
		}
		return null;
	}


	/**
	 * Recognises a leading comparison operator, sets it on the rule and stores the trimmed rest as
	 * low value; returns true if one was found. Two-character forms are tested before the single
	 * one: '>= 5' gives GREATER_OR_EQUAL with '5', '<>x' and '><x' both give NOT_EQUAL, '=<3'
	 * gives LESS_OR_EQUAL, and '>5' gives GREATER_THAN.
	 */
	private boolean isBoolean( String expression, FilterRule rule )
	{
		boolean isBoolean = false;

		if( expression.indexOf('>') == 0 )
		{
			isBoolean = true;
			 if( expression.indexOf('=') == 1 )
			 {
				 rule.setOperator(FilterOperator.GREATER_OR_EQUAL.getId());
				 expression = expression.substring(2).trim();
				 rule.setLowValue( expression );
			 }else
			 if( expression.indexOf('<') == 1 )
			 {
				 rule.setOperator(FilterOperator.NOT_EQUAL.getId());
				 expression = expression.substring(2).trim();
				 rule.setLowValue( expression );
			 }
			 else  // single greater than lowValue
			 {
				 rule.setOperator(FilterOperator.GREATER_THAN.getId());
				 expression = expression.substring(1).trim();
				 rule.setLowValue(expression);
			 }
		}else
		if( expression.indexOf('<') == 0 )
		{
			isBoolean = true;
			 if( expression.indexOf('=') == 1 )
			 {
				 rule.setOperator(FilterOperator.LESS_OR_EQUAL.getId());
				 expression = expression.substring(2).trim();
				 rule.setLowValue( expression );
			 }else
			 if( expression.indexOf('>') == 1 )
			 {
				 rule.setOperator(FilterOperator.NOT_EQUAL.getId());
				 expression = expression.substring(2).trim();
				 rule.setLowValue( expression );
			 }
			 else  // single less than lowValue
			 {
				 rule.setOperator(FilterOperator.LESS_THAN.getId());
				 expression = expression.substring(1).trim();
				 rule.setLowValue(expression);
			 }
		}else
		if( expression.indexOf('=') == 0 )
		{
			isBoolean = true;
			 if( expression.indexOf('<') == 1 )
			 {
				 rule.setOperator(FilterOperator.LESS_OR_EQUAL.getId());
				 expression = expression.substring(2).trim();
				 rule.setLowValue(expression);
			 }else
			 if( expression.indexOf('>') == 1 )
			 {
				 rule.setOperator(FilterOperator.GREATER_OR_EQUAL.getId());
				 expression = expression.substring(2).trim();
				 rule.setLowValue(expression);
			 }
			 else  // single equal to
			 {
				 rule.setOperator(FilterOperator.EQUAL.getId());
				 expression = expression.substring(1).trim();
				 rule.setLowValue(expression);
			 }
		}

		return isBoolean;
	}

	private boolean isQuoted( String expression )
	{
		 // True when the text has at least two characters, starts with a quote, and the last
		 // occurrence of that same quote is the final character; 'abc' in single quotes qualifies,
		 // while a text opening with a quote but not closing with it does not.
		 return expression.length() > 1 &&
		 (( expression.indexOf('"') == 0 &&  expression.lastIndexOf('"') == expression.length()-1 )||
		 ( expression.indexOf('\'') == 0 &&  expression.lastIndexOf('\'') == expression.length()-1 ));
	}

	/**
	 * Applies the syntax to one fragment; an empty fragment leaves the rule untouched. A leading
	 * '!' clears the include flag before anything else, so '! >= "x"' ends as an excluded
	 * GREATER_OR_EQUAL rule with low value x.
	 */
	private void parse(String expression, FilterRule rule ){

		if(StringUtils.isEmpty(expression))
			return;

		expression = expression.trim();  // trim leading and trailing spaces
		if( expression.indexOf('!') == 0 ){
			rule.setIncludeValue(false);
			expression = expression.substring(1).trim();
		}
		// Stored here so that pattern cases in parseNonBoolean, which set only the operator, keep
		// the trimmed text without the '!'.
		rule.setLowValue(expression);

		if( isBoolean(expression, rule))
		{
			// isBoolean has already replaced the low value with the text after the operator, so
			// quotes are stripped from that remainder.
			expression =  (String)rule.getLowValue();
			if( isQuoted(expression) )
			{
				expression =  expression.substring(1, expression.length()-1 );
				rule.setLowValue(expression);
			}
		}else{
			parseNonBoolean(expression,rule);
		}
	}

	/**
	 * Handles quoted values, ranges, wildcards and plain equality. A leading quoted segment is cut
	 * out into firstEx, and the text after its closing quote stays in expression for the checks
	 * below.
	 */
	private void parseNonBoolean(String expression, FilterRule rule ){
		int index1;
		int index2;
		String firstEx = null;
		String secondEx = null;
		if ((index1 = expression.indexOf('"')) == 0 &&
			(index2 = expression.indexOf('"', 1)) > -1 )
		{
			firstEx = expression.substring(1, index2);
			expression = expression.substring(index2+1);
		} else
		if ((index1 = expression.indexOf('\'')) == 0 &&
				(index2 = expression.indexOf('\'', 1)) > -1 )
		{
			firstEx = expression.substring(1, index2);
			expression = expression.substring(index2+1).trim();
		}

		// A quoted low bound followed by '-': 'a'-'b' gives BETWEEN a to b. An unquoted second
		// part is taken as it stands, so 'a'-b gives high b.
		if (firstEx != null && expression.indexOf('-') == 0 )
		{
			rule.setOperator(FilterOperator.BETWEEN.getId());
			rule.setLowValue(firstEx);
			expression = expression.substring(1).trim();
			// second expression
			if ((index1 = expression.indexOf('"')) == 0 &&
					(index2 = expression.indexOf('"', 1)) > -1 )
			{
				secondEx = expression.substring(1, index2);
			} else
			if ((index1 = expression.indexOf('\'')) == 0 &&
					(index2 = expression.indexOf('\'', 1)) > -1 )
			{
				secondEx = expression.substring(1, index2);
			}
			if ( secondEx == null )		// no quotes case
			{
				secondEx = expression;
			}
			rule.setHighValue(secondEx);
		} else
		if ( firstEx != null && expression.length() == 0 ) // quoted without '-' case: EQUAL
		{
			rule.setOperator(FilterOperator.EQUAL.getId());
			rule.setLowValue(firstEx);
		} else
		if ( firstEx != null )
		{
			//"trash" - return as regular expression rule
			rule.setOperator(FilterOperator.REGULAR_EXPRESSION.getId());

		}else
		if( expression.indexOf('*') > -1 ||
			expression.indexOf('+') > -1 ||
			expression.indexOf('?') > -1	)
		{
			// Unquoted fragments containing '*', '+' or '?' become patterns. As with a quoted
			// value followed by other text, the low value stays the whole trimmed fragment.
			rule.setOperator(FilterOperator.REGULAR_EXPRESSION.getId());
		}	else
		if( (index1 = expression.indexOf('-')) > -1 )
		{
			// Splits at the first '-', so '10-20' gives low '10' and high '20', 'a-b-c' gives 'a'
			// and 'b-c', and '-5' gives an empty low value and high '5'.
			firstEx = expression.substring(0,index1).trim();
			secondEx = expression.substring(index1+1).trim();
			// second expression
			if ((index1 = expression.indexOf('"')) == 0 &&
				(index2 = expression.indexOf('"', 1)) > -1 )
			{
				secondEx = expression.substring(1, index2);
			} else
			if ((index1 = expression.indexOf('\'')) == 0 &&
				(index2 = expression.indexOf('\'', 1)) > -1 )
			{
				secondEx = expression.substring(1, index2);
			}
			rule.setOperator(FilterOperator.BETWEEN.getId());
			rule.setLowValue(firstEx);
			rule.setHighValue(secondEx);
		}
		else  // just equal
		{
			// No operator syntax was found, e.g. 'abc' is matched exactly.
			rule.setOperator(FilterOperator.EQUAL.getId());
			rule.setLowValue( expression.trim() );
		}
	}

	/** if the operator is not set or is of RegularExpression type then
	 * the low filter rule value, that possibly has ';', is split to separate rules,
	 *
	 * @param fieldName
	 * @param rule
	 * @param settings
	 * @return
	 */
	private Collection<FilterRule> split(String fieldName, FilterRule rule, ALVSettings settings)
	{
		// Splitting depends on the operator already set on the incoming rule, which is read before
		// any syntax parse.
		final String operatorId = rule.getOperator();
		if( StringUtils.isEmpty(operatorId) || FilterOperator.isRegularExpression(operatorId))
		{
			// tokenize lowValue by ';' in order to create custom rule for each of fragment
			String lowValStr = StringUtils.toString(rule.getLowValue());
			String [] tokens =  StringUtils.split(lowValStr,';');

			List<FilterRule> rules = new LinkedList<FilterRule>();
			FilterRule splittedRule = null;
			for (int i=0; i <tokens.length; ++i )
			{
				if( i == 0 )
				{
					// The incoming rule is reused for the first fragment. Later fragments get
					// fresh rules with include set, so each one can carry its own '!' when it is
					// parsed afterwards.
					rule.setLowValue( tokens[0] );
					rules.add(rule);
				}else
				{
					splittedRule = ServiceUtils.createFilterRule(settings,fieldName);
					splittedRule.setIncludeValue(true);
					splittedRule.setLowValue( tokens[i] );
					rules.add(splittedRule);
				}
			}
			// Callers receive a read-only view and cannot add or remove rules.
			return Collections.unmodifiableCollection(rules);
		}
		return Collections.singletonList(rule);
	}
}
