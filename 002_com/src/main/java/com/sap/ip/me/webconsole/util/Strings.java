package com.sap.ip.me.webconsole.util;

public class Strings {
    /**
     * Escape the String contents to a JavaScript-String.
     * <pre>
     * \b  backspace (ascii code 08)
     * \f  form feed (ascii code 0C)
     * \n  new line (ascii code 0A)
     * \r  carriage return (ascii code 0D)
     * \t  tab (ascii code 09)
     * \"  double quote
     * \'  single quote
     * \\  backslash
     * </pre>
     */
    public static String escapeString(String text) {
        // Null and empty input both give "".
        if (isEmpty(text)) {
            return "";
        }
        StringBuffer buffer = null;
        for (int i = 0; i < text.length(); i++) {
            char character = text.charAt(i);
            String escapedCharacter = escapeChar(character);
            if (escapedCharacter != null) {
                // The buffer is created only at the first character that needs escaping and the
                // earlier characters are copied into it, so text with nothing to escape is
                // returned as the same instance.
                if (buffer == null) {
                    // Each escape at most doubles a character, so twice the length always fits.
                    buffer = new StringBuffer(2* text.length());
                    for (int j = 0; j < i; j++) {
                        buffer.append(text.charAt(j));
                    }
                }
                buffer.append(escapedCharacter);
            } else if (buffer != null) {
                buffer.append(character);
            }
        }
        return buffer == null ? text : buffer.toString();
    }

    /**
     * null safe String check.
     */
    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Escape a single character
     * @param c, so character to escape
     */
    private static String escapeChar(char c) {
        // Only these eight characters are escaped; other control characters pass through
        // unchanged.
        switch (c) {
            case '\n':
                return "\\n";
            case '\t':
                return "\\t";
            case '\f':
                return "\\f";
            case '\r':
                return "\\r";
            case '\b':
                return "\\b";
            case '\'':
                return "\\'";
            case '"':
                return "\\\"";            
            case '\\':
                return "\\\\";
            default:
                return null;
        }
    }
    /**
     * Replace String in a String
	 */
    public static String stringReplace(String queryString, String search, String replace) {
        // Same behaviour as ConnectionHelper.stringReplace, e.g. "a%20b" with "%20" to " " gives
        // "a b".
        StringBuffer out = new StringBuffer("");
        int i= queryString.indexOf(search);
        int j = 0;
        while( i != -1) {
         out.append (new StringBuffer().append(queryString.substring(j, i)).append(replace).toString());
         j = i+search.length();
         i = queryString.indexOf(search, j);
        }
        out.append (queryString.substring(j));
        return out.toString();

    }

   /**
    * Each listed character becomes a blank, so the length stays the same, e.g. "<b>" gives " b ".
    */
   public static String replaceTags(String input) {
      // Replace HTML tag and special characters in a String with a space
      input = input.replace('<', ' ');
      input = input.replace('>', ' ');
      input = input.replace('/', ' ');
      input = input.replace('\\', ' ');
	  input = input.replace('&', ' ');
	  input = input.replace('$', ' ');
	  input = input.replace('%', ' ');
	  input = input.replace('!', ' ');
	  input = input.replace('?', ' ');
	  input = input.replace('*', ' ');
	  input = input.replace(';', ' ');
	  input = input.replace('|', ' ');
	  input = input.replace('(', ' ');
	  input = input.replace(')', ' ');
      return input;
   }
  

	/**
	 * Converts integer to string value
	 * @return String value
	 */
	public static String int2String(int value) {
		Integer intValue = new Integer(value);
		return intValue.toString();
	}

	/**
	 * Converts string value to integer
	 * @return Integer value
	 */
	public static int string2Int(String value) {
		// Null or empty gives 0; other non-numeric text throws NumberFormatException.
		if (value == null)
			return 0;
		if (value.length() < 1)
			return 0;
		return Integer.valueOf(value).intValue();
	}

   /**
    * Converts string value to long
    * @return Long value
    */
   public static long string2Long(String value) {
      if (value == null || value.length() < 1)
         return 0;
      return Long.valueOf(value).longValue();
   }

   /**
    * The current date and time, e.g. 20040312_153005, usable in file and folder names.
    */
   public static String getDateString() {
      return new java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
   }

   /**
    * The date and time of the milliseconds, e.g. a file's modification time.
    */
   public static String getDateFromLong(long time) {
      return java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(time));
   }
}
