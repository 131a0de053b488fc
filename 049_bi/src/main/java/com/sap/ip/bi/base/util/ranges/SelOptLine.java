package com.sap.ip.bi.base.util.ranges;

import com.sap.ip.bi.util.StringUtils;

import java.util.regex.Pattern;

/**
 * One line of a selection option: a sign, an operator and a low value, plus a high value for
 * interval and ND lines. The sign shows only as a leading "!".
 */
public class SelOptLine {

	/**
	 * sign I, E.
	 */
	private Sign pSign;

	/**
	 * the operator of the line.
	 */
	private Operator pOperator;

	/**
	 * low value of the selectionoption line.
	 */
	private String pLow = "";

	/**
	 * high value of the selectionoption line. Empty if a single value is
	 * meant.
	 */
	private String pHigh = "";

	/**
	 * Constructor create a new selection option line with the default values
	 * INCLUDING and EQUAL.
	 */
	public SelOptLine() {
		pSign = Sign.INCLUDING;
		pOperator = Operator.EQ;
	}

	/**
	 * The method retrieves the operator of the line.
	 * 
	 * @return the operator
	 */
	public Operator getOperator() {
		return pOperator;
	}

	/**
	 * The method retreives the sign.
	 * 
	 * @return the sign
	 */
	public Sign getSign() {
		return pSign;
	}

	/**
	 * The method retreives the low bound.
	 * 
	 * @return the low value.
	 */
	public String Low() {
		return pLow;
	}

	/**
	 * The method retreives the high bound.
	 * 
	 * @return the high value.
	 */
	public String High() {
		return pHigh;
	}

	/**
	 * The method sets the operator.
	 * 
	 * @param operator
	 *            the operator of the line.
	 */
	public void setOperator(final Operator operator) {
		this.pOperator = operator;
	}

	/**
	 * The method sets the sign to INCLUDING or EXCLUDING.
	 * 
	 * @param sign
	 *            the sign of the line.
	 */
	public void setSign(final Sign sign) {
		this.pSign = sign;
	}

	/**
	 * The method sets the low value of the line.
	 * 
	 * @param value
	 *            the low value.
	 */
	public void setLow(final String value) {
		this.pLow = value;
	}

	/**
	 * The method sets the high value of the line, if necessary.
	 * 
	 * @param value
	 *            the high value.
	 */
	public void setHigh(final String value) {
		this.pHigh = value;
	}

	/**
	 * Cuts leading blanks and unescaped trailing blanks, then turns each double backslash into one
	 * and drops single backslashes. Example: "  a\\b\c " gives "a\bc".
	 */
	static String RemoveEscaping(final String iString) {
		StringBuffer lBuffer = new StringBuffer();
		String lString = null;

		// cut leading blanks
		int i;
		for (i = 0; i < iString.length(); i++) {
			if (iString.charAt(i) != ' ') {
				break;
			}
		}
		if (i > 0) {
			lString = iString.substring(i, iString.length());
		}

		if (lString == null) {
			lString = iString;
		}

		// cut trailing blanks not preceded by a backslash
		for (i = lString.length() - 1; i >= 0; i--) {
			// A blank right after a backslash is an escaped blank, so it ends the cut and stays in
			// the result.
			if (lString.charAt(i) == ' '
					&& (lString.charAt(i) != ' ' || lString.charAt(i - 1) != '\\')) {
				continue;
			}
			break;
		}
		if (i < lString.length() - 1) {
			lString = lString.substring(0, i + 1);
		}

		// cut backslash
		for (final String token : Pattern.compile("\\\\\\\\").split(lString)) {
			// Every part after the first followed a double backslash, so one literal backslash is
			// put back between them.
			if (lBuffer.length() > 0) {
				lBuffer.append("\\");
			}

			// Splitting on a single backslash and joining the parts again drops escape backslashes
			// and keeps the escaped character itself.
			for (final String element : Pattern.compile("\\\\").split(token)) {
				String tokenInternal = element;
				lBuffer.append(tokenInternal);
			}
		}

		return lBuffer.toString();
	}

	/**
	 * Builds the input-field form of a value by putting a backslash before each character that the
	 * selection syntax treats as special, blanks included.
	 */
	private static String Escape(final String iString) {
		String lString = iString;
		int lShift = 0;

		for (int i = 0; i < iString.length() - 1; i++) {
			if (iString.charAt(i) == '\\' && iString.charAt(i + 1) != '*'
					&& iString.charAt(i + 1) != ';'
					&& iString.charAt(i + 1) != '!'
					&& iString.charAt(i + 1) != '+'
					&& iString.charAt(i + 1) != '>'
					&& iString.charAt(i + 1) != '<'
					&& iString.charAt(i + 1) != '='
					&& iString.charAt(i + 1) != ']'
					&& iString.charAt(i + 1) != '['
					&& iString.charAt(i + 1) != ')'
					&& iString.charAt(i + 1) != '(') {
				lString = StringUtils.concatenate(lString.substring(0, i + lShift),
						"\\\\", lString.substring(i + lShift + 1));
				lShift++;
			}
		}
		if (lString == null) {
			lString = iString;
		}

		// Backslashes are handled first so the escapes added below are not doubled again.
		lString = StringUtils.replaceInString(lString, ";", "\\;");
		lString = StringUtils.replaceInString(lString, "!", "\\!");
		lString = StringUtils.replaceInString(lString, "+", "\\+");
		lString = StringUtils.replaceInString(lString, "<", "\\<");
		lString = StringUtils.replaceInString(lString, ">", "\\>");
		lString = StringUtils.replaceInString(lString, "=", "\\=");
		lString = StringUtils.replaceInString(lString, "[", "\\[");
		lString = StringUtils.replaceInString(lString, "]", "\\]");
		lString = StringUtils.replaceInString(lString, "(", "\\(");
		lString = StringUtils.replaceInString(lString, ")", "\\)");
		lString = StringUtils.replaceInString(lString, "*", "\\*");
		lString = StringUtils.replaceInString(lString, " ", "\\ ");

		String tempStr = null;
		int i;
		for (i = 0; i < lString.length(); i++) {
			if (lString.charAt(i) == ' ') {
				if (tempStr == null) {
					tempStr = new String("\\ ");
				} else {
					tempStr = StringUtils.concatenate(tempStr, "\\ ");
				}
			} else {
				break;
			}
		}
		if (tempStr != null && tempStr.length() > 0) {
			lString = StringUtils.concatenate(tempStr,
					lString.substring(i, lString.length()));
		}

		tempStr = null;
		for (i = lString.length() - 1; i >= 0; i--) {
			if (lString.charAt(i) == ' ') {
				if (tempStr == null) {
					tempStr = new String("\\ ");
				} else {
					tempStr = StringUtils.concatenate(tempStr, "\\ ");
				}
			} else {
				break;
			}
		}
		if (tempStr != null && tempStr.length() > 0) {
			lString = StringUtils.concatenate(lString.substring(0, i), tempStr);
		}
		return lString;
	}

	/**
	 * Returns the content of this object.
	 * 
	 * @return the content
	 */
	@Override
	public String toString() {
		StringBuffer lBuffer = new StringBuffer();
		appendToBuffer(lBuffer, true);
		return lBuffer.toString();
	}

	/**
	 * Returns the content of this object, optionally without operator string.
	 * 
	 * @param withOperator
	 *            if true operator string is included into the result.
	 * @return the content
	 */
	public String toString(final boolean withOperator) {
		StringBuffer lBuffer = new StringBuffer();

		appendToBuffer(lBuffer, withOperator);

		return lBuffer.toString();

	}

	/**
	 * Append content of a line to a StringBuffer.
	 * 
	 * @param iBuffer
	 *            where to add the line
	 * @param withOperator
	 *            if true operator string is included
	 */
	public void appendToBuffer(final StringBuffer iBuffer,
			final boolean withOperator) {

		// "!" marks an EXCLUDING line. It is left out together with the rest of the operator text
		// when withOperator is false.
		if (withOperator && pSign == Sign.EXCLUDING) {
			iBuffer.append("!");
		}

		// Intervals always keep " - " between low and high. Only NB adds the surrounding "]" and
		// "[" as its operator text.
		if (pOperator == Operator.BT) {
			iBuffer.append(pLow);
			iBuffer.append(" - ");
			iBuffer.append(pHigh);
		}

		else if (pOperator == Operator.NB) {
			if (withOperator) {
				iBuffer.append("]");
			}
			iBuffer.append(pLow);
			iBuffer.append(" - ");
			iBuffer.append(pHigh);
			if (withOperator) {
				iBuffer.append("[");
			}
		}

		else if (pOperator == Operator.ND) {
			if (withOperator) {
				iBuffer.append(pOperator.toString());
			}
			iBuffer.append(pLow);
			// The high value is shown, in parentheses, only when it is not empty.
			if (!"".equals(pHigh)) {
				iBuffer.append("(");
				iBuffer.append(pHigh);
				iBuffer.append(")");
			}
		}

		else {
			// Other operators put their display prefix before low, and high is never shown.
			if (withOperator) {
				iBuffer.append(pOperator.toString());
			}
			iBuffer.append(pLow);
		}
	}

	/**
	 * Same layout as toString() with the operator text, but each value goes through Escape, so
	 * special characters inside values carry a backslash in the input field.
	 */
	public String getInputString() {
		final StringBuffer inputString = new StringBuffer();

		if (pSign == Sign.EXCLUDING) {
			inputString.append("!");
		}

		if (pOperator == Operator.BT) {
			inputString.append(Escape(pLow));
			inputString.append(" - ");
			inputString.append(Escape(pHigh));
		}

		else if (pOperator == Operator.NB) {
			inputString.append("]");
			inputString.append(Escape(pLow));
			inputString.append(" - ");
			inputString.append(Escape(pHigh));
			inputString.append("[");
		}

		else if (pOperator == Operator.ND) {
			inputString.append(pOperator.toString());
			inputString.append(Escape(pLow));
			if (!"".equals(pHigh)) {
				inputString.append("(");
				inputString.append(Escape(pHigh));
				inputString.append(")");
			}
		}

		else {
			inputString.append(pOperator.toString());
			inputString.append(Escape(pLow));
		}

		return inputString.toString();
	}

}
