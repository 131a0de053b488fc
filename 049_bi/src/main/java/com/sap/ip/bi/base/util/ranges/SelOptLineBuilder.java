package com.sap.ip.bi.base.util.ranges;

import com.sap.ip.bi.util.StringUtils;

public class SelOptLineBuilder {
	private static final String cOperatorEqual = "=";

	private static final String cOperatorNotEqual = "<>";

	private static final String cOperatorGreaterThanOrEqual = ">=";

	private static final String cOperatorGreaterThan = ">";

	private static final String cOperatorLessThanOrEqual = "<=";

	private static final String cOperatorLessThan = "<";

	private static final String cOperatorBetween = "BT";

	private static final String cOperatorNotBetween = "NB";

	private static final String cOperatorContainsPattern = "CP";

	private static final String cOperatorNotContainsPattern = "NP";

	/**
	 * Builds a SelOptLine object for the given arguments and returns it.
	 * 
	 * @param sign
	 *            the sign of the line
	 * @param operator
	 *            the operator of the line
	 * @param low
	 *            the low value
	 * @param high
	 *            the high value
	 * @return the new line
	 */
	public static SelOptLine BuildSelOptLine(final Sign sign,
			final Operator operator, final String low, final String high) {
		// For EQ, NE, BT and NB a star is stored escaped. Example: low "a*" with EQ is stored as
		// "a\*". CP and NP values keep bare stars as wildcards.
		final SelOptLine lSelOptLine = new SelOptLine();
		lSelOptLine.setSign(sign);
		lSelOptLine.setOperator(operator);

		String lowValue = low;
		if (operator == Operator.EQ || operator == Operator.NE
				|| operator == Operator.BT || operator == Operator.NB) {
			lowValue = escapeStarCharacter(lowValue);
		}
		lSelOptLine.setLow(lowValue);

		String highValue = high;
		// Only the interval operators escape high; all other operators store high unchanged.
		if (operator == Operator.BT || operator == Operator.NB) {
			highValue = escapeStarCharacter(highValue);
		}
		lSelOptLine.setHigh(highValue);

		return lSelOptLine;
	}

	/**
	 * Factory method for creating a new SelOptLine. Escaped wildcards "\*" in
	 * <i>low</i> and <i>high</i> are converted to "*" for the operators =, <>,
	 * BT and NB.
	 * 
	 * @param iExcluding
	 *            if true sign of the object is EXCLUDING otherwise INCLUDING
	 * @param iOperator
	 *            the operator string according to the definition of the class
	 *            selloptline
	 * @param iLow
	 *            the low value string
	 * @param iHigh
	 *            the high value string
	 * @return the new object
	 */
	static SelOptLine BuildSelOptLine(final boolean iExcluding,
			final String iOperator, final String iLow, final String iHigh) {

		String lowValue = iLow;
		String highValue = iHigh;

		final SelOptLine lSelOptLine = new SelOptLine();
		// Operator text mixes symbols (=, <>, >=, >, <=, <) with codes (BT, NB, CP, NP). A string
		// that matches none of them leaves the default EQ, and no unescaping is done.
		if (iOperator.equals(SelOptLineBuilder.cOperatorEqual)) {
			lSelOptLine.setOperator(Operator.EQ);
			// Turns "\*" back into "*" for the same operators the other overload escapes, which
			// undoes escapeStarCharacter.
			lowValue = removeEscapeStarCharacter(lowValue);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorNotEqual)) {
			lSelOptLine.setOperator(Operator.NE);
			lowValue = removeEscapeStarCharacter(lowValue);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorGreaterThanOrEqual)) {
			lSelOptLine.setOperator(Operator.GE);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorGreaterThan)) {
			lSelOptLine.setOperator(Operator.GT);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorLessThanOrEqual)) {
			lSelOptLine.setOperator(Operator.LE);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorLessThan)) {
			lSelOptLine.setOperator(Operator.LT);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorBetween)) {
			lSelOptLine.setOperator(Operator.BT);
			lowValue = removeEscapeStarCharacter(lowValue);
			highValue = removeEscapeStarCharacter(highValue);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorNotBetween)) {
			lSelOptLine.setOperator(Operator.NB);
			lowValue = removeEscapeStarCharacter(lowValue);
			highValue = removeEscapeStarCharacter(highValue);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorContainsPattern)) {
			lSelOptLine.setOperator(Operator.CP);
		} else if (iOperator.equals(SelOptLineBuilder.cOperatorNotContainsPattern)) {
			lSelOptLine.setOperator(Operator.NP);
		}

		if (iExcluding) {
			lSelOptLine.setSign(Sign.EXCLUDING);
		} else {
			lSelOptLine.setSign(Sign.INCLUDING);
		}

		lSelOptLine.setLow(lowValue);
		lSelOptLine.setHigh(highValue);
		return lSelOptLine;

	}

	/**
	 * A plain value becomes an INCLUDING EQ line. The value is stored as given, with no star
	 * handling.
	 */
	static SelOptLine BuildSelOptLine(final String iValue) {
		final SelOptLine lSelOptLine = new SelOptLine();
		lSelOptLine.setLow(iValue);
		lSelOptLine.setOperator(Operator.EQ);
		lSelOptLine.setSign(Sign.INCLUDING);
		return lSelOptLine;
	}

	/**
	 * True for any star, including an escaped "\*".
	 */
	static boolean containsWildCards(final String iValue) {
		if (iValue.indexOf("*") != -1) {
			return true;
		}
		return false;
	}

	private static String escapeStarCharacter(final String iValue) {
		return StringUtils.replaceInString(iValue, "*", "\\*");
	}

	private static String removeEscapeStarCharacter(final String iValue) {
		return StringUtils.replaceInString(iValue, "\\*", "*");
	}

}
