/*
 * Maps formula operators between two spellings: a name used by the BICS layer and an operator
 * token such as "+" or "**". Each constant holds both strings. There are two static linear
 * lookups, one for each spelling, and each returns null when nothing matches.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzFormulaOperator implements ISzEnumerationWithBicsType {
	Summation("SUMMATION", "+"),
	Subtraction("SUBTRACTION", "-"),
	Multiplication("MULTIPLICATION", "*"),
	Division("DIVISION", "/"),
	Exp("EXP", "EXP"),
	Log("LOG", "LOG"),
	Mod("MOD", "MOD"),
	NoDimension("NODIM", "NODIM"),
	Sqrt("SQRT", "SQRT"),
	Sin("SIN", "SIN"),
	Cos("COS", "COS"),
	Tan("TAN", "TAN"),
	ASin("ASIN", "ASIN"),
	ACos("ACOS", "ACOS"),
	ATan("ATAN", "ATAN"),
	SinH("SINH", "SINH"),
	CosH("COSH", "COSH"),
	TanH("TANH", "TANH"),
	Log10("LOG10", "LOG10"),
	Abs("ABS", "ABS"),
	Ceil("CEIL", "CEIL"),
	Floor("FLOOR", "FLOOR"),
	Frac("FRAC", "FRAC"),
	Trunc("TRUNC", "TRUNC"),
	Max("MAX", "MAX"),
	Max0("MAX1", "MAX0"),
	Min("MIN", "MIN"),
	Min0("MIN1", "MIN0"),
	Power("POWER", "**"),
	Date("DATE", "DATE"),
	Time("TIME", "TIME"),
	NoErr("NOERR", "NOERR"),
	NoDiv0("NDIV0", "NDIV0"),
	Percent("PERCENT", "%"),
	PercentA("PERCENT_A", "%A"),
	And("AND", "AND"),
	Or("OR", "OR"),
	XOr("XOR", "XOR"),
	Not("NOT", "NOT"),
	;

	private final String operatorString;
	private final String bicsName;

	/**
	 * The arguments come in the order BICS name, then operator token. Most constants pass the same
	 * text twice, but some differ: for example, Max0 is built with "MAX1" and "MAX0".
	 */
	private SzFormulaOperator(String bicsName, String opertorString) {
		this.bicsName = bicsName;
		this.operatorString = opertorString;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose BICS name equals
	 * the argument exactly, so case matters. Unknown or null input returns null.
	 */
	public static SzFormulaOperator getByBicsName(String bicsName) {
		for(SzFormulaOperator formulaOperator : values())
			if (formulaOperator.getBicsName().equals(bicsName))
				return formulaOperator;

		return null;
	}

	/**
	 * Matches on the operator token rather than the BICS name. For example, "**" yields Power and
	 * "%" yields Percent, while "POWER" yields null here.
	 */
	public static SzFormulaOperator getByString(String operatorString) {
		for(SzFormulaOperator formulaOperator : values())
			if (formulaOperator.operatorString.equals(operatorString))
				return formulaOperator;

		return null;
	}

	public String getOperatorString() {
		return operatorString;
	}

	public String getBicsName() {
		return bicsName;
	}
}
