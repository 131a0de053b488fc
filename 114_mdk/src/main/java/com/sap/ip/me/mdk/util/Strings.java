package com.sap.ip.me.mdk.util;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * useful methods regarding java Strings
 */
public class Strings {

    private Strings() {
        // class only with static methods
    }

    /**
     * count the occurence of a given character in string
     * @param string
     * @param c
     * @return number of occurences
     */
	public static int countCharOccurence(String string, char c) {
        int retVal= 0;
        // string must not be null.
        for (int n = 0; n < string.length(); n++) {
            if (string.charAt(n) == c) {
                retVal++;
            }
        }
        return retVal;
    }

    /**
     * is equivalent to <code>s.toUpperCase().startsWith(p.toUpperCase())</code>
     * but a) it handlles null arguments and does not throw a NullpointerException.
     * b) does not creat the temporary tow upperCase strings (so it does not clutter
     * the Heap)
     * This method also returns false, if the length of <code>p</code> is longer that the
     * length of <code>s</code>.
     *
     * @param s - the "main" string
     * @param p - <code>p</code> is compared to the first <code>p.length()</code> characters of <code>s</code>
     *
     * @return true if s starts with <code>p</code> regardless of case.
     */
    public static boolean startsWithIgnoreCase(final String s, final String p) {

        if ((p == null) || (s == null)) {
            return false;
        }
        if (p.length() > s.length()) {
          return false;
        }
        return s.regionMatches(true/*ignoreCase*/, 0, p, 0, p.length());
    }

    /**
     * is equivalent to <code>s.toUpperCase().endsWith(p.toUpperCase())</code>
     * but does not creat the temporary tow upperCase strings (so it does not clutter
     * the Heap)
     * This method also returns false, if the length of <code>p</code> is longer that the
     * length of <code>s</code>.
     *
     * @return true if s ends with <code>p</code> regardless of case.
     */
    public static boolean endsWithIgnoreCase(final String s, final String p) {
      if ((p == null) || (s == null)) {
        return false;
      }
      // Keeps the start offset s.length() - p.length() from going negative.
      if (p.length() > s.length()) {
        return false;
      }
      return s.regionMatches(true/*ignoreCase*/, s.length() - p.length(), p, 0, p.length());
    }

    /**
     * checks if the content of <code>s</code> is equal to the content of <code>p</code>
     * with ignoring the differnt case (upper <-> lower).
     *
     * @return true if s == p regardless of case (p and s may be <code>null</code>.
     *
     */
    public static boolean compareIgnoreCase(final String s, final String p) {
        boolean ret = false;
        // Two nulls compare as not equal.
        if ((p == null) || (s == null)) {
          ret = false;
        } else if (p.length() > s.length()) {
        ret = false;
        } else {
          ret = (s.compareToIgnoreCase(p) == 0);
        }
        return ret;
    }
    /** @param toCheck String to check for
     * @param chars chars to check for
     * @return true if the toCheck string contains at least one of the char in chars.
     * If toCheck or chars is null, false is returned.
     */
    public static final boolean hasStringAnyOf(final String toCheck, final String chars) {
        // An empty chars string never matches.
        if ((toCheck == null) || (chars == null)) {
            return false;
        } else {
	       	 int length = toCheck.length();
	         int checkStringLength = chars.length();

	         for (int n = 0; n < length; n++) {
	            char now = toCheck.charAt(n);
	            for (int k = 0; k < checkStringLength; k++) {
	                if (now == chars.charAt(k)){
	                    return true;
	                }
	            }
	        }
	        return false;
        }
    }

    /** @param stringToChange String to modify by replacing substrings
    * @param from pattern to match as substring
    * @param to new substring to use
    * @return string with all occurences of <code>from</code> replaced by <code>to</code>
	*/
    public static final String replace(final String stringToChange, final String from, final String to) {
		String replacedString = stringToChange;
    	String temp  = "";
    	int start = 0;

    	// Each pass searches on after the text inserted by to, so an inserted from is not replaced
    	// again. An empty from also steps over one character, so to goes before each one and at the
    	// end; past the end indexOf gives the length for it, which ends the loop.
    	while (replacedString.indexOf(from, start) >= start) {
			int i = replacedString.indexOf(from, start);
			temp = replacedString.substring(0,i);
			temp= temp+to;
			temp= temp+replacedString.substring(i+from.length());
			replacedString =temp;
			start = i + to.length() + (from.length() == 0 ? 1 : 0);
		}
		return replacedString;
    }
    public static void logging (String string) {
    	consoleoutput (string);
    }
	
    /**
     * Only e.toString() is logged, not the stack trace.
     */
    public static void logging (Exception e) {
    	consoleoutput (e.toString());
    }
    
    public static void consoleoutput (String string, boolean lf) {
    	// Both branches end in JavaPlugin.logErrorMessage, so lf does not change the output.
    	if (lf) consoleoutput (string);
    	else consoleoutputnolf (string);
    }
    
    public static void consoleoutput (String string) {
    	JavaPlugin.logErrorMessage (string);
    }
   
    public static void consoleoutputnolf (String string) {
    	JavaPlugin.logErrorMessage (string);
    }
}
