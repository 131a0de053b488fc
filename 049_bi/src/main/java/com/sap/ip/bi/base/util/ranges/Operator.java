/*
 * Defines the fixed set of selection option operators, each pairing a two-letter code with the
 * text toString shows. The private constructor limits instances to these constants, so SelOptLine
 * and SelOptLineBuilder compare them with ==.
 */
package com.sap.ip.bi.base.util.ranges;

/**
 * An Operator belongs to one range line in a selectionoption table.
 * 
 */
public final class Operator {
	String pOperator;
	/**
	 * Empty for EQ, BT, NB and CP, and "<>" for both NE and NP, so this text alone does not tell
	 * every operator apart.
	 */
	String pDisplayString;

	private Operator(String iOperator, String iDisplayString) {
		pOperator = iOperator;
		pDisplayString = iDisplayString;
	}

	/** ranges.seloptOperatorEQ */
	public static final Operator EQ = new Operator("EQ", "");
	/** ranges.seloptOperatorNE */
	public static final Operator NE = new Operator("NE", "<>");
	/** ranges.seloptOperatorBT */
	public static final Operator BT = new Operator("BT", "");
	/** ranges.seloptOperatorNB */
	public static final Operator NB = new Operator("NB", "");
	/** ranges.seloptOperatorCP */
	public static final Operator CP = new Operator("CP", "");
	/** ranges.seloptOperatorNP */
	public static final Operator NP = new Operator("NP", "<>");
	/** ranges.seloptOperatorLT */
	public static final Operator LT = new Operator("LT", "<");
	/** ranges.seloptOperatorLE */
	public static final Operator LE = new Operator("LE", "<=");
	/** ranges.seloptOperatorGT */
	public static final Operator GT = new Operator("GT", ">");
	/** ranges.seloptOperatorGE */
	public static final Operator GE = new Operator("GE", ">=");
	/** ranges.seloptOperatorND 'multi-dimensional selection' */
	public static final Operator ND = new Operator("ND", "+");

	@Override
	public String toString() {
		// SelOptLine puts this text before the low value, so GE with low 5 renders as ">=5".
		return pDisplayString;
	}
}
