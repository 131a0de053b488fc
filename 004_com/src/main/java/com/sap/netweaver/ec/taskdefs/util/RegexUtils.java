package com.sap.netweaver.ec.taskdefs.util;

public class RegexUtils {

	/**
	 * Quotes the passed <code>String</code> to prevent from
	 * treating it as group-based replacement string.
	 * 
	 * @param literal "foo$1bar\baz$"
	 * @return "foo\$1bar\\baz\$"
	 */
	public static String quoteForReplacement(String literal) {
		// Puts a backslash before each $ and backslash so that a Matcher replacement treats them
		// literally.
		return literal != null ? literal.replaceAll("[$\\\\]", "\\\\$0") : null; 
	}

	/**
	 * Quotes the passed <code>String</code> with "\Q" and "\E" escapes to make it
	 * behave exactly like a String in a regular expression.
	 * 
	 * @param literal "foo\bar\baz"
	 * @return "\Qfoo\E\\\Qbar\E\\\Qbaz\E"
	 */
	public static String quoteForRegexp(String literal) {
		if (literal == null)
			return null;
		StringBuffer sb = new StringBuffer();

		int pos = 0;
		int backslashPos;
		// Backslashes stay outside the \Q...\E runs, because a literal "\E" would end the quoting
		// early. Each one becomes \\ instead. An empty input gives "".
		while ((backslashPos = literal.indexOf("\\", pos)) != -1) { 
			if (pos < backslashPos) {
				sb.append("\\Q"); 
				sb.append(literal.substring(pos, backslashPos));
				sb.append("\\E"); 
			}

			sb.append("\\\\"); 
			pos = backslashPos + 1;
		}
		if (pos < literal.length()) {
			sb.append("\\Q"); 
			sb.append(literal.substring(pos));
			sb.append("\\E"); 
		}
		return sb.toString();
	}

}
