package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.text.StringUtils;

import java.util.Locale;

public class AlvXmlUtils {
	/**
	 * Removes dots and replaces any other character that is not a letter, digit or underscore with
	 * '_'. A leading non-letter is replaced rather than removed. Examples: "a.b-c" gives "AB_C",
	 * "1x" gives "_X".
	 */
	public static final String normalizeFieldName(String fieldName) {
		if (!StringUtils.isEmpty(fieldName)) {			
			StringBuffer nameBuffer = new StringBuffer(fieldName);
			
			// first char must be a letter
			char c = nameBuffer.charAt(0);
			if (!Character.isLetter(c))
				nameBuffer.setCharAt(0, '_');
			
			// all other chars have to be letters, digits or the underscore character
			
			for (int i = 1; i < nameBuffer.length(); i++) {
				c = nameBuffer.charAt(i);
				if (c == '.') {
					nameBuffer.deleteCharAt(i);
					// recheck the char that moved into this position
					i--;
				} else if (!Character.isLetterOrDigit(c) && (c != '_')) {
					nameBuffer.setCharAt(i, '_');
				}
			}
			
			// Locale.ENGLISH makes the upper-casing independent of the default locale.
			return nameBuffer.toString().toUpperCase(Locale.ENGLISH);
		} else {
			return fieldName.toUpperCase(Locale.ENGLISH);
		}
	}
	
	private AlvXmlUtils() {
	}
}
