/*
 * Holds the string keys that the formula visitor passes, together with this class, to addMessage
 * when it logs an error in a formula.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor;

/**
 * Localization message keys for log messages.
 */
public class Localization
{
	public static String _VALID_FORMULA = "valid_formula";
	public static String _INVALID_FORMULA = "invalid_formula";
	public static String _INVALID_EXPRESSION = "invalid_expression";
	public static String _INVALID_EXPRESSION_DETAIL = "invalid_expression_detail";
	/**
	 * Logged with the constant's text as its one argument when that text cannot be parsed as a
	 * number.
	 */
	public static String _INVALID_NUMBER_FORMAT = "invalid_number_format";
	/**
	 * Logged with the entered member string when no characteristic member matches it.
	 */
	public static String _INVALID_STRUCTURE_MEMBER = "invalid_structure_member";
	public static String _INVALID_STRUCTURE_MEMBER_BOE = "invalid_structure_member_BOE";
	/**
	 * Its argument is the formula's alternative name if it has one, otherwise its name; the
	 * circular-reference key takes the same argument.
	 */
	public static String _SELF_REFERENCE = "self_reference";
	public static String _CIRCULAR_REFERENCE = "circular_reference";
	public static String _FORMULA_OPERATOR_NOT_SUPPORTED = "formula_operator_not_supported";
	public static String _FORMULA_HAS_DEPENDENCIES = "formula_has_dependencies";
	public static String _FORMULA_COULD_NOT_BE_REMOVED = "formula_could_not_be_removed";
	public static String _NO_HIERARCHY_ASSIGNED = "no_hierarchy_assigned";
	public static String _NO_HIERARCHY_ACTIVE = "no_hierarchy_active";
	public static String _NO_SORTING_SUPPORT = "no_sorting_support";
	public static String _NO_SORTING_SUPPORT_BOE = "no_sorting_support_BOE";
	public static String _NO_DRILLDOWN_SUPPORT = "no_drilldown_support";
	public static String _NO_DRILLDOWN_SUPPORT_BOE = "no_drilldown_support_BOE";
	public static String _PARSER_ERROR = "parser_error";
}
