package com.sap.dictionary.types.mdi.conversions;

/**
 * Inherits the X/blank conversion of XFeldBoolean; only the rule name differs.
 */
public class SCOLBoolean extends XFeldBoolean {

	/**
	 * Rule name
	 */
	private static String RULE_NAME = "SCOLBoolean";

	public SCOLBoolean() {
		super();
	}
	/**
	 * Returns the rule name
	 * @return name
	 */
	@Override
	public String ruleName() {
		return RULE_NAME;
	}
}
