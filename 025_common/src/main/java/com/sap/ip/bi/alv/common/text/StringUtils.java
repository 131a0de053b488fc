package com.sap.ip.bi.alv.common.text;

import com.sap.dictionary.runtime.container.CctDescription;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctName;
import com.sap.dictionary.runtime.container.CctNote;
import com.sap.dictionary.runtime.container.CctText;
import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;

import java.util.BitSet;
import java.util.Locale;

/**
 * Common utility methods on solely strings.
 */
public final class StringUtils {
	
	/** An empty string. */
	public static final String EMPTY_STRING = "";
	/**
	 * Shared by both split methods for empty input; being zero length it cannot be altered by
	 * callers.
	 */
	private static final String[] EMPTY_STRING_ARRAY = new String[0];
	
	// Holds a list of all fitting CCT types that are mapped to a String behavior.
	private static final Class<?>[] TEXTUAL_TYPES = {
		String.class,
		CctDescription.class,
		CctName.class,
		CctNote.class,
		CctText.class,
		CctIdentifier.class
	};
	
	// Containers for BitSets to decide whether a character can be used at certain positions in an identifier.
	private static final BitSet VALID_INNER_CHARACTERS;
	/**
	 * Covers ASCII only: no char at 128 or above is ever set, so non-ASCII letters are rejected by
	 * isValidIdentifier.
	 */
	private static final BitSet VALID_START_CHARACTERS = new BitSet(128);
	
	
	static {
		// Set valid characters for the start of an identifier
		VALID_START_CHARACTERS.set('A', 'Z' + 1);
		// As in the line above, the upper bound of BitSet.set is exclusive, hence 'z' + 1.
		VALID_START_CHARACTERS.set('a', 'z' + 1);
		VALID_START_CHARACTERS.set('.');
		VALID_START_CHARACTERS.set('_');
		VALID_START_CHARACTERS.set('$');
		
		// Set valid characters for the inside of an identifier
		VALID_INNER_CHARACTERS = (BitSet) VALID_START_CHARACTERS.clone();
		// The copy must be taken after all start characters are set. Digits go only into the copy,
		// so "a1" is accepted and "1a" rejected.
		VALID_INNER_CHARACTERS.set('0', '9' + 1);
	}
	
	
	/**
	 * Concatenates multiple strings and adds a separator character in between.
	 * 
	 * The method uses StringBuilder in order to reduce the overhead of multiple string operations.
	 * Left out null values will not be contained in the result. 
	 * 
	 * @param values Values that shall be put together.
	 * @param separator The separator that shall separate values from each other.
	 * @return The merged string, an empty string if the input was null.
	 */
	public static final String concatenate(String[] values, char separator)
	{
		return concatenate(values, 0, separator);
	}
	
	
	/**
	 * Concatenates multiple strings and adds a separator character in between.
	 * 
	 * @param values Values that shall be merged, may be null.
	 * @param offset Indicate where to start in the values array. The given offset must be within the array bounds.
	 * @param separator The separating character.
	 * @return The merged string, an empty string if the input was null.
	 * @throws IndexOutOfBoundsException if the given offset is out of range.
	 */
	public static final String concatenate(String[] values, int offset, char separator)
	{
		// Null input gives an empty string before the bounds check. An empty array throws, since
		// offset 0 is not below length 0.
		if (values == null)	return EMPTY_STRING;
		
		// Check bounds
		if (offset >= values.length) {
			throw new IndexOutOfBoundsException(
					"The given offset is out of bounds: offset = '" + offset + "', length = '" + values.length + "'."
			);
		}
		
		// For performance use StringBuilder
		StringBuilder buffer = new StringBuilder();
		
		// Concatenate
		int n = values.length;
		// Null entries are skipped together with their separator, and no separator follows the
		// last array element. Example: {"a", "b", "c"} with ',' gives "a,b,c".
		for (int i = offset; i < n; i++) {
			if (values[i] != null) {
				buffer.append(values[i]);
				if (i != n - 1) {
					buffer.append(separator);
				}
			}
		}
		
		return buffer.toString();
	}
	
	
	/**
	 * Concatenates multiple strings and adds a separator string in between.
	 * 
	 * @param values Values that shall be merged, may be null.
	 * @param offset Indicate where to start in the values array. The given offset must be within the array bounds.
	 * @param separator The separating string.
	 * @return The merged string, an empty string if the input was null.
	 * @throws IndexOutOfBoundsException if the given offset is out of range.
	 */
	public static final String concatenate(String[] values, int offset, String separator)
	{
		if (values == null)	return EMPTY_STRING;
		
		// Check bounds
		if (offset >= values.length) {
			throw new IndexOutOfBoundsException(
					"The given offset is out of bounds: offset = '" + offset + "', length = '" + values.length + "'."
			);
		}
		
		// For performance use StringBuilder
		StringBuilder buffer = new StringBuilder();
		
		// Concatenate
		int n = values.length;
		// Same rules as the char variant, with the whole separator string appended between values.
		for (int i = offset; i < n; i++) {
			if (values[i] != null) {
				buffer.append(values[i]);
				if (i != n - 1) {
					buffer.append(separator);
				}
			}
		}
		
		return buffer.toString();
	}
	
	
	/**
	 * Concatenates multiple strings and adds a separator string in between.
	 * 
	 * @param values Values that shall be merged, may be null.
	 * @param separator The separating string.
	 * @return The merged string, an empty string if the input was null.
	 * @throws IndexOutOfBoundsException if the given array is empty.
	 */
	public static final String concatenate(String[] values, String separator)
	{
		return concatenate(values, 0, separator);
	}
	
	
	/**
	 * Checks whether the values array contains the searched element, ignoring the case.
	 * 
	 * @param values An array of values. Can be null.
	 * @param searchValue The searched value. Can be null.
	 * @return true if the given value is part of the given values.
	 *         false if the given value is not part of the values or the value set is null.
	 */
	public static final boolean contains(String[] values, String searchValue)
	{
		return contains(values, searchValue, false);
	}
	
	
	/**
	 * Checks whether the values array contains the searched element with the given case sensitivity.
	 * 
	 * @param values An array of values. Can be null.
	 * @param searchValue The searched value. Can be null.
	 * @param caseSensitive Indicates whether the check shall also regard the values case.
	 * @return true if the given value is part of the given values.
	 *         false if the given value is not part of the values or the value set is null.
	 */
	public static final boolean contains(String[] values, String searchValue, boolean caseSensitive)
	{
		if (values == null) return false;
		
		// Compare all values against the given value
		for (String testValue : values) {
			// Null entries never match, and a null search value never matches either, because
			// equals and equalsIgnoreCase return false for null.
			if (testValue != null) {
				if (caseSensitive) {
					if (testValue.equals(searchValue)) {
						return true;
					}
				}
				else {
					if (testValue.equalsIgnoreCase(searchValue)) {
						return true;
					}
				}
			}
		}

		return false;
	}
	
	
	/**
	 * Checks whether the calling string is either null, zero length or contains only whitespaces.
	 * 
	 * @param str String to check.
	 * @return true if the string is null or empty.
	 */
	public static final boolean isEmpty(String str)
	{
		if (str != null)
		{
			if (str.length() == 0) { 
				return true; 
			}
			else {
				// Whitespace-only strings count as empty. trim strips every character up to and
				// including the space, so control characters count as whitespace too.
				return StringUtils.EMPTY_STRING.equals(str.trim());
			}
		}
		else {
			return true;
		}
	}

	
	/**
	 * Checks whether the string contains only letters.
	 * 
	 * @param str The string that shall be checked. Can be null.
	 * @return true if all characters are letters or the string is empty or null, false otherwise.
	 */
	public static final boolean isLetterOnly(String str)
	{
		// Null, empty or whitespace-only input returns true, so callers that need a non-empty
		// string must check that separately.
		if (!isEmpty(str))
		{
			int n = str.length();
			for (int i = 0; i < n; i++)
			{
				if (!Character.isLetter(str.charAt(i))) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	
	/**
	 * Checks whether the string contains only letters and whitespaces.
	 * 
	 * @param str The string that shall be checked. Can be null.
	 * @return true if all characters are letters or whitespaces or the string is empty or null, false otherwise.
	 */
	public static final boolean isLetterWhitespaceOnly(String str)
	{
		// As in isLetterOnly, blank input returns true.
		if (!isEmpty(str))
		{
			int n = str.length();
			for (int i = 0; i < n; i++)
			{
				char ch = str.charAt(i);
				if (!Character.isLetter(ch) && (!Character.isWhitespace(ch))) {
					return false;
				}
			}
		}
		
		return true;
	}
	

	/**
	 * Checks whether the string contains numeric characters only.
	 * If the value contains separators or decimal point symbols, 
	 * the numeric test returns false.
	 * 
	 * @param value The string to be tested.
	 * @return Whether the string contains numeric characters only.
	 *         Returns false for null values.
	 */
	public static final boolean isNumeric(String value) {
		
		// Blank input is rejected. A string with surrounding spaces fails the digit check instead,
		// so " 12" is false.
		if (StringUtils.isEmpty(value)) {
			return false;
		}
		
		// Check each character
		for (int i = 0; i < value.length(); ++i) {
			char c = value.charAt(i);
			// Character.isDigit also accepts decimal digits from non-Latin scripts. Signs fail, so
			// "-5" is false.
			if (!Character.isDigit(c)) {
				return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Test whether a value is of a textual CCT type.
	 * 
	 * @param value The value that shall be checked if the type is correct.
	 * @return false if the value is null or the value is not a textual type, otherwise true.
	 */
	public static final<T> boolean isTextualType(T value)
	{			
		if (value == null) {
			return false;
		}
		// isInstance also matches subclasses. A null value was already excluded above.
		for (Class<?> type : TEXTUAL_TYPES) {
			if (type.isInstance(value)) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Tests whether the given string is a valid identifier.<br/>
	 * 
	 * <i>Examples for results of this method:</i><br/>
	 * <ul>
	 * 	<li>(2+/0):false</li>
	 * 	<li>_id:true</li>
	 * 	<li>null:false</li>
	 * 	<li>A_VALID_IDENTIFIER_WITH_MORE_THAN_30_CHARACTERS_THAT_IS_ALSO_COMPLETELY_UPPERCASE:true</li>
	 * 	<li>COLOR:true</li>
	 * </ul>
	 * An identifier:
	 * <ul>
	 * 	<li>must start with a letter, an underscore, a dollar sign (&#036;) or a dot (.)
	 * 	<li>can only contain letters, digits, underscores, dollar signs and dots
	 * </ul>
	 * 
	 * @param identifier The string that shall be checked if it is a valid identifier.
	 * @return true if an identifier is valid, false if it is invalid or null.
	 */
	public static final boolean isValidIdentifier(String identifier)
	{
		// Blank identifiers are rejected here, which also keeps charAt(0) from running on an empty
		// string.
		if (isEmpty(identifier)) {
			return false;
		}
		
		// Check whether the start character is valid
		if (!isValidCharacter(VALID_START_CHARACTERS, identifier.charAt(0))) {
			return false;
		}
		
		// Check whether the remaining characters are valid
		for (int i = 1; i < identifier.length(); i++) {
			if (!isValidCharacter(VALID_INNER_CHARACTERS, identifier.charAt(i))) {
				return false;
			}
		}
		
		return true;
	}

	
	/**
	 * Removes all characters from the string ID which are neither alphanumeric nor underscores.
	 * 
	 * @param id Input string.
	 * @return The normalized identifier, an empty string if the input was empty.
	 */
	public static final String normalizeId(String id)
	{
		// Whitespace-only input returns an empty string directly instead of being stripped
		// character by character.
		if (isEmpty(id)) return EMPTY_STRING;
		
		StringBuilder buf = new StringBuilder(id);
		
		int n = buf.length();
		int removed = 0;
		for (int i = 0; i < n; i++)
		{
			// Each deletion shifts later characters left, so original index i sits at i - removed
			// in the buffer. Example: "a-b_c!" drops '-' at i=1, then reads '!' for i=5 at index 4
			// and drops it, giving "ab_c". isLetterOrDigit accepts non-ASCII letters, which are
			// kept.
			if (!Character.isLetterOrDigit(buf.charAt(i - removed)) && buf.charAt(i - removed) != '_')
			{
				buf.deleteCharAt(i - removed);
				removed++;
			}
		}
		return buf.toString();
	}
	

	/**
	 * Pads an integer value to the given length with leading zeros.
	 * 
	 * @param value Integer value to be padded.
	 * @param length Target length of the padded value.
	 * 
	 * @return String version of the integer padded with leading zeros.
	 */
	public static final String padWithLeadingZeros(int value, int length)
	{
		// The capacity is only a hint. A value wider than length is returned unpadded: 7 with
		// length 3 gives "007", 1234 with length 3 gives "1234".
		StringBuilder result = new StringBuilder(length);
		result.append(value);
		
		if (result.length() < length) {
			
			int padSize = length - result.length();
			for (int i = 0; i < padSize; i++) {
				result.insert(0, '0');
			}
		}
		return result.toString();
	}
	
	
	/**
	 * The split function splits up a string into its substrings.
	 *
	 * @param s The string to split.
	 * @param delimiter This character determines the split points.
	 * @return An array of tokens in the correct order. 
	 * The resulting array includes all tokens, even empty ones.<br/><br/>
	 * If the delimiter is the last character in s, the last token is empty.
	 * Two successive delimiters in s result in an empty token in-between.

	 * Example:
	 * String[] tokens = split("a,b,c", ',');
	 * // Returns String[] {"a", "b", "c"}.
	 *
	 * <br/>Special cases of s:
	 * s								n
	 * null								new String[] {}
     * ""                               new String[] {}
	 * ","                              new String[] { "", "" }
	 * "a"                              new String[] { "a" }
	 */
	public static final String[] split( String s , char delimiter )
	{
      int startPos = 0;
      int endPos = 0;
      int idx = 0;

      // Null and empty input both give the shared empty array, not an array holding one empty
      // token.
      if( null == s || s.length() == 0 )
	  {
		  return EMPTY_STRING_ARRAY;  //an empty string has no parts
	  }

      // The first pass counts delimiters so the array can be sized to count + 1. Example: "a,,b"
      // has two commas and gives {"a", "", "b"}.
      endPos = s.indexOf(delimiter);
	  while( endPos != -1 )
	  {
		  idx++;
		  endPos = s.indexOf(delimiter, endPos+1 );
	  }

	  if( idx == 0 )
	  {
	     //the delimiter is not part of the string
		 return new String[]{ s };
	  }

	  String[] tokenArray = new String [idx+1];

      startPos = 0;
	  idx = 0;
	  endPos = s.indexOf(delimiter);
	  while( endPos != -1 )
	  {
		 String newToken;
		 newToken = s.substring( startPos, endPos);

         startPos = endPos + 1;
		 endPos   = s.indexOf(delimiter, startPos);

		 tokenArray[idx++] = newToken;
	  }
	  
	  // The text after the last delimiter is always the final token, and it is empty if s ends
	  // with the delimiter.
	  tokenArray[idx] = s.substring( startPos );

     return tokenArray;
	}


	/**
	 * The split function splits up a string into its substrings.
	 *
	 * @param s The string to split.
	 * @param delim This string determines the split points.
	 * @return An array of tokens in the correct order. 
	 * The resulting array includes all tokens, even empty ones.<br/><br/>
	 * If the delimiter is at the end of s, the last token is empty.
	 * Two successive delimiters in s result in an empty token in-between.
	 * If delim is null or empty, the whole string is returned as the only token.

	 * Example:
	 * String[] tokens = split("ab||c", "||");
	 * // Returns String[] {"ab", "c"}.
	 *
	 * <br/>Special cases of s:
	 * s								n
	 * null								new String[] {}
	 * ""                               new String [] { }
	 * ","                              new String[] { "", "", }
	 * "a"                              new String[] { "a", }
	 */
	public static final String[] split( String s , String delim )
	{
     int startPos = 0;
     int endPos = 0;
     int idx = 0;

     if( null == s || s.length() == 0 )
	 {
		return (EMPTY_STRING_ARRAY);  //an empty string has no parts
	 }

     // This must come before counting: indexOf with an empty delimiter matches at the search
     // start, so the loop would never advance.
     if (null == delim || delim.length() == 0)
	 {
		return (new String[] { s });  //delim is empty, so there is nothing to split
	 }

     endPos = s.indexOf(delim);
	 while( endPos != -1 )
	 {
		idx++;
        // Both passes skip past the whole delimiter, so matches never overlap: "aaa" split by "aa"
        // gives {"", "a"}. Both passes must advance the same way, or the count no longer fits the
        // array.
        endPos = s.indexOf(delim, endPos+delim.length() );
	 }

	 if( idx == 0 )
	 {
	   //the delimiter is not part of the string
	   return( new String[] { s });
	 }

	 String[] tokenArray = new String[idx+1];

     startPos = 0;
	 idx = 0;
	 endPos = s.indexOf(delim);
	 while( endPos != -1 )
	 {
		String newToken;
		newToken = s.substring( startPos, endPos);

        startPos = endPos + delim.length();
	    endPos   = s.indexOf(delim, startPos);

	    tokenArray[idx++] = newToken;
	 }
	 tokenArray[idx] = s.substring( startPos );

     return( tokenArray );
	}
	
	
	/**
	 * Convert a string to lower case.
	 * 
	 * @param container A container which might have a String in the content.
	 * @return A copy of the container which might be modified or the original container.
	 *         It is guaranteed that the content string is changed except if the content is not in the container or if
	 *         it is not a String.
	 */
	public static final ICctContainer toLowerCase(ICctContainer container)
	{
		return convertCase(container, true);
	}
	
	
	/**
	 * Convert a given value to lower case if required.
	 * 
	 * @param value The value which shall be transformed to lower case.
	 * @return The value in lower case if it needs to be changed. Otherwise the given value gets returned.
	 */
	public static final Object toLowerCase(Object value)
	{
		return convertCase(value, true);
	}
	
	
	/**
	 * Convert a string to lower case.
	 * 
	 * @param str The string to change.
	 * @return The string in lower case.
	 */
	public static final String toLowerCase(String str)
	{
		return convertCase(str, true);
	}

	
	/**
	 * Generates a string representation of a value, prevents null pointer exceptions.
	 * 
	 * @param obj The input that shall be converted into a string.
	 * @return An empty string if the input is null, otherwise the string representation of the input.
	 */
	public static final String toString(Object obj) 
	{
		return obj != null ? obj.toString() : EMPTY_STRING;
	}

	
	/**
	 * Convert a string to upper case.
	 * 
	 * @param container A container which might have a String in the content.
	 * @return A copy of the container which might be modified.
	 *         It is guaranteed that the content string is changed except if the content is not in the container or if
	 *         it is not a String.
	 */
	public static final ICctContainer toUpperCase(ICctContainer container)
	{
		return convertCase(container, false);
	}
	
	
	/**
	 * Convert a string to upper case.
	 * 
	 * @param str The string to change.
	 * @return The string in upper case.
	 */
	public static final String toUpperCase(String str)
	{
		return convertCase(str, false);
	}
	
	
	/**
	 * Convert a given value to upper case if required.
	 * 
	 * @param value The value which shall be transformed to upper case.
	 * @return The value in upper case if it needs to be changed. Otherwise the given value gets returned.
	 */
	public static final Object toUpperrCase(Object value)
	{
		return convertCase(value, false);
	}
	
	
	private static final ICctContainer convertCase(ICctContainer container, boolean lowerCase)
	{
		if (container != null) {
		
			// Only a String under the "content" component is converted. Any other content, or a
			// blank string, returns the same container instance.
			Object content = container.getComponentValue("content");
			if (String.class.isInstance(content)) {
				String contentStr = (String) content;
				if (!isEmpty(contentStr)) {
					// Conversion uses the session locale, so the same content can convert
					// differently for users with different locales, for example with dotted and
					// dotless i.
					Locale sessionLocale = WDResourceHandler.getCurrentSessionLocale();
					String contentLc = lowerCase ? contentStr.toLowerCase(sessionLocale) : contentStr.toUpperCase(sessionLocale);
					return container.cloneWithModifiedContent(contentLc);
				}
			}
		}
		
		return container;
	}
	
	
	private static final Object convertCase(Object value, boolean lowerCase)
	{
		// String is tested first and containers second. Any other type, including null, is
		// returned unchanged.
		if (String.class.isInstance(value)) {
			return convertCase((String) value, lowerCase);
		}
		else if (ICctContainer.class.isInstance(value)) {
			return convertCase((ICctContainer) value, lowerCase);
		}
		else {
			return value;
		}
	}
		
	
	private static final String convertCase(String str, boolean lowerCase)
	{
		// Blank strings, including whitespace-only ones, are returned unchanged rather than
		// case-converted.
		if (isEmpty(str)) {
			return str;
		}
		else {
			Locale sessionLocale = WDResourceHandler.getCurrentSessionLocale();
			return lowerCase ? str.toLowerCase(sessionLocale) : str.toUpperCase(sessionLocale);
		}
	}
	
	
	// Check if a character can be used in an identifier
	private static final boolean isValidCharacter(BitSet validSet, char c)
	{
		// BitSet.get returns false for any index beyond the bits set, so every char above the
		// ASCII range is invalid.
		return c >= 0 ? validSet.get(c) : false;
	}
	
	
	/**
	 * This class is not meant to be instantiated.
	 */
	private StringUtils()
	{
		// Empty, forbid the instantiation of this.
	}

}
