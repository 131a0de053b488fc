package com.sap.ip.buildTools.data;

import com.sap.ip.buildTools.data.impl.Data;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  Abstract data structures and operations fr textual representation of data 
 *  structures.
 *
 **/

public class AbstractData {

	/**
	 *  Parsing problems.
	 **/

	public static class ParseException extends Exception {
		/**
		 *  Create ParseException.
		 * @param msg error message
		 **/
		public ParseException(String msg) {
			super(msg);
		}
	}

	/**
	 *  Illegal type name.
	 **/

	static public class IllegalTypeException extends ParseException {
		/**
		 *  Create IllegalTypeException
		 * @param type type name
		 **/
		public IllegalTypeException(String type) {
			super(type);
		}
	}

////
//// TYPE
////

	/**
	 *  Value type information.
	 **/

	public static abstract class Type {

		/** {@link Value} type code. **/
		final static public int VALUE = 0;
		/** {@link Array} type code. **/
		final static public int ARRAY = 1;
		/** string type code. **/
		final static public int STRING = 2;
		/** {@link IntegerValue} type code. **/
		final static public int INTEGER = 4;
		/** {@link BooleanValue} type code. **/
		final static public int BOOLEAN = 6;
		/** {@link Structure} type code. **/
		final static public int STRUCTURE = 8;
		final static public int MAP = 9;

		final static public String ARRAY_DEFAULT_DELIMITERS = ",;";				//  default array delimiters

		/**
		 * Names are indexed by type code, so the gaps at 3, 5 and 7 hold placeholder names to keep
		 * each name at the position of its code.
		 */
		private static final String[] types = {
			"VALUE",
			"ARRAY",
			"STRING",
			"03",
			"INTEGER",
			"05",
			"BOOLEAN",
			"07",
			"STRUCTURE",
			"MAP"
		};

		/**
		 *  Get type name.
		 * @param type type code
		 * @return type name
		 **/
		public static String toString(int type) {
			// Codes outside the table, such as -1 or 10, give "UNKNOWN" instead of throwing.
			return (type >= 0 && type < types.length) ? types[type] : "UNKNOWN";
		}

		/**
		 *  Parse type code.
		 * @param name type name
		 * @return type code
		 * @throws IllegalTypeException illegal type name
		 **/
		public static int parseTypeCode(String name) throws IllegalTypeException {
			// Matching is exact and case-sensitive, and the returned index is the type code. A
			// null name falls through to the exception.
			if (name != null) {
				for (int i=0; i<types.length; i++)
					if (types[i].equals(name))
						return i;
			}
			throw new IllegalTypeException(name);
		}
	}

////
//// Value
////

	/**
	 *  Values. There are two kinds of values: The {@link #isSimple simple} 
	 *  values like {@link StringBasedValue strings}, {@link IntegerValue int}s, etc.
	 *  In contrast to that, complex values like {@link Array}s and 
	 *  {@link Structure}s are builded from other values.
	 **/

	public static interface Value {

		/**
		 *  Get type.
		 * @return type code
		 * @see Type
		 **/
		int getType();

		/**
		 *  Create text representation of value.
		 * @param buf string buffer for result
		 **/
		void append(StringBuffer buf);

		/**
		 *  Create formatted text representation of value.
		 * @param fmt format prefix
		 * @param buf string buffer for result
		 **/
		void append(String fmt, StringBuffer buf);

		/**
		 *  Check whether value is a simple value.
		 * @return <i>true</i>: it's a SimpleValue
		 **/
		boolean isSimple();

		/**
		 *  Check whether value is an array.
		 * @return <i>true</i>: it's an Array
		 **/
		boolean isArray();

		/**
		 *  Check whether value is an structure.
		 * @return <i>true</i>: it's a Structure
		 **/
		boolean isStructure();

		/**
		 *  Check whether value is decalared encrypted.
		 * @return <i>true</i>: it's declared to be encrypted
		 **/
		boolean getEncrypt();

		/**
		 *  Declare value to be encrypted.
		 **/
		void setEncrypt();

		/**
		 *  Check whether value has any declaration of being encrypted.
		 * @return <i>true:</i> value contains any encrypted value
		 **/
		boolean hasEncryptedElement();
	}

////
//// Support
////
	/**
	 *  Value support.
	 **/

	public static abstract class ValueSupport implements Value {

		/**
		 * The flag only ever goes from false to true; no method here clears it.
		 */
		protected boolean encrypt = false;

		protected ValueSupport() {
		}

		/** @see Value#getEncrypt */
		public boolean getEncrypt() {
			return encrypt;
		}

		/** @see Value#setEncrypt */
		public void setEncrypt() {
			this.encrypt = true;
		}

		/** @see Value#hasEncryptedElement */
		public boolean hasEncryptedElement() {
			// Simple values report their own flag. Structures and arrays override this to look at
			// their elements instead.
			return this.encrypt;
		}

		/** @see Value#append(StringBuffer) */
		public void append(StringBuffer buf) {
			// Unformatted output passes a null format, so complex values stay on one line.
			this.append(null, buf);
		}
	}

////
//// Simple
////

	/**
	 *  Simple value.
	 **/

	public static interface SimpleValue extends Value {
	}

	/**
	 *  Simple value support.
	 **/

	public static abstract class SimpleValueSupport extends ValueSupport implements SimpleValue {

		public boolean isSimple() {
			return true;
		}

		public boolean isArray() {
			return false;
		}

		public boolean isStructure() {
			return false;
		}
	}

	/**
	 *  String based simple values.
	 **/

	public static abstract class StringBasedValue extends SimpleValueSupport {

		/** string value */
		String value;

		/**
		 *  Create new string based simple value.
		 * @param value string value
		 **/
		public StringBasedValue(String value) {
			this.value = value;
		}

		public int getType() {
			return Type.STRING;
		}

		/**
		 * Beyond the Java rules, '.' and '-' are also allowed after the first character, so
		 * "a.b-c" counts as an identifier.
		 */
		public static boolean isIdentifierPart(char ch) {
			return Character.isJavaIdentifierPart(ch)
					|| (ch == '.')
					|| (ch == '-')
					;
		}

		/**
		 * The first character must satisfy the Java rule, so "-a" and "1a" are not identifiers.
		 */
		public static boolean isIdentifierStart(char ch) {
			return Character.isJavaIdentifierStart(ch);
		}

		/**
		 *  Check whether string contains an identifier.
		 * @param str string
		 * @return <i>true:</i> string contains identifier
		 * @see Character#isJavaIdentifierStart
		 * @see Character#isJavaIdentifierPart
		 **/
		public static boolean isIdentifier(String str) {
			// Null and empty strings are never identifiers.
			if (str == null)
				return false;
			int l = str.length();
			if (l == 0)
				return false;
			int i = 0;
			if (!isIdentifierStart(str.charAt(i++)))
				return false;
			while (i < l && isIdentifierPart(str.charAt(i)))
				i++;
			return (i == l);
		}

		/**
		 *  Check whether value is an identifier.
		 * @return <i>true:</i> value is identifier
		 * @see #isIdentifier(String)
		 **/
		public boolean isIdentifier() {
			return isIdentifier(value);
		}

		/**
		 *  Create text representation of string.
		 * @param buf string buffer for result
		 * @param str string value
		 **/
		public static void appendString(StringBuffer buf, String str) {
			// Null is written as a bare '@' so it stays distinct from the empty string, which is
			// written as "".
			if (str == null) {
				buf.append('@');
			}
			else {
				buf.append('"');
				int l = str.length();
				for (int i=0; i<l; i++) {
					char ch = str.charAt(i);
					// Double quotes and backslashes are escaped, so He said "hi" becomes
					// "He said \"hi\"" and C:\dir\ becomes "C:\\dir\\".
					if (ch == '"' || ch == '\\')
						buf.append('\\');
					buf.append(ch);
				}
				buf.append('"');
			}
		}

		/**
		 * Simple values ignore the format prefix and never add line breaks.
		 */
		public void append(String fmt, StringBuffer buf) {
			appendString(buf, value);
		}

		/**
		 *  Get string.
		 * @return stored string value
		 **/
		public String getString() {
			return value;
		}

		/**
		 *  Get textual representation.
		 * @return string value
		 **/
		public String toString() {
			// Gives the raw unquoted text, which may be null, unlike append.
			return value;
		}

	}

	/**
	 *  String value.
	 **/

	public static class StringValue extends StringBasedValue {
		/**
		 *  Create new string value from string.
		 * @param value string value
		 **/
		public StringValue(String value) {
			super(value);
		}
	}

	/**
	 *  String value from not yet parsed text.
	 **/

	public static class UnparsedValue extends StringBasedValue {
		/**
		 *  Create new unparsed value from string.
		 * @param value string value
		 **/
		public UnparsedValue(String value) {
			super(value);
		}
	}

	/**
	 *  Boolean value.
	 **/

	public static class BooleanValue extends SimpleValueSupport {
		/** boolean value */
		boolean value;

		/**
		 *  Create new BooleanValue.
		 * @param value <i>true/false</i> value
		 **/
		public BooleanValue(boolean value) {
			this.value = value;
		}

		public int getType() {
			return Type.BOOLEAN;
		}

		public void append(String fmt, StringBuffer buf) {
			buf.append(value);
		}

		/**
		 *  Get boolean value.
		 * @return presented <i>true/false</i> value 
		 **/
		public boolean getBoolean() {
			return value;
		}

		/**
		 *  Get textual representation of value.
		 * @return &quot;<i>true/false</i>&quot;
		 **/
		public String toString() {
			return "" + value;
		}
	}

	/**
	 *  Integer value.
	 **/

	public static class IntegerValue extends SimpleValueSupport {

		/** integer value */
		long value;

		/**
		 *  Create new IntegerValue.
		 * @param value integer value
		 **/
		public IntegerValue(int value) {
			// The int is widened and stored as a long.
			this.value = value;
		}

		/**
		 *  Create new IntegerValue.
		 * @param value integer value
		 **/
		public IntegerValue(long value) {
			this.value = value;
		}

		public int getType() {
			return Type.INTEGER;
		}

		public void append(String fmt, StringBuffer buf) {
			buf.append(value);
		}

		/**
		 *  Get long from value.
		 * @return stored long value
		 **/
		public long getInteger() {
			return value;
		}

		/**
		 *  Get text representation of value.
		 * @return string representation of stored long value
		 * @see Long#toString
		 **/
		public String toString() {
			return Long.toString(value);
		}
	}

////
//// Complex Value
////

	/**
	 *  Complex values.
	 **/

	public static interface ComplexValue extends Value {
	}

	/**
	 *  Complex value support.
	 **/

	abstract static class ComplexValueSupport extends ValueSupport implements ComplexValue {

		public boolean isSimple() {
			return false;
		}

		public boolean isArray() {
			return false;
		}

		public boolean isStructure() {
			return false;
		}

		/**
		 * Gives the unformatted, single-line representation.
		 */
		public String toString() {
			StringBuffer buf = new StringBuffer();
			append(buf);
			return buf.toString();
		}

		/**
		 * Each nesting level adds two spaces, so "" becomes "  " and then "    ". A null format
		 * stays null and keeps the output unformatted.
		 */
		protected String nextFMT(String fmt) {
			return (fmt != null) ? (fmt + "  ") : null;
		}

		/**
		 * Line breaks and indentation are written only when formatting is on.
		 */
		protected void startFMT(String fmt, StringBuffer buf) {
			if (fmt != null) {
				buf.append('\n');
				buf.append(fmt);
			}

		}
	}

////
//// Structures
////

	/**
	 *  Structures. Structures have string keys and values of any kind (see {@link Value}).
	 *
	 **/
	public static interface Structure extends ComplexValue {

		/**
		 *  Set value of a field.
		 * @param key field identifier
		 * @param value field value
		 **/
		void setField(String key, Value value);

		/**
		 *  Get value of a field.
		 * @param key field identifier
		 * @return field value
		 **/
		Value getField(String key);

		/**
		 *  Get existing field names.
		 * @return string field names
		 **/
		Enumeration fieldNames();
	}

	/**
	 *  Simple structures.
	 **/

	public static class SimpleStructure extends ComplexValueSupport implements Structure {

		/** inner elements */
		Hashtable elems = new Hashtable();

		/** <i>true</i> */
		public boolean isStructure() {
			return true;
		}

		/**
		 *  Check whether value has any declaration of being encrypted.
		 * @return <i>true:</i> value contains any encrypted value
		 **/
		public boolean hasEncryptedElement() {
			// Only the elements are checked, recursively; this structure's own encrypt flag is not
			// consulted.
			for (Enumeration e = this.elems.elements(); e.hasMoreElements(); ) {
				Value v = (Value) e.nextElement();
				if (v.hasEncryptedElement()) {
					return true;
				}
			}
			return false;
		}

		public void setField(String name, Value value) {
			elems.put(name, value);
		}

		public Value getField(String name) {
			return (Value) elems.get(name);
		}

		public Enumeration fieldNames() {
			return elems.keys();
		}

		public int getType() {
			return Type.STRUCTURE;
		}

		public void append(String fmt, StringBuffer buf) {
			Enumeration e = fieldNames();
			boolean first = true;
			buf.append("{ ");
			// Fields are indented one level deeper than the braces.
			String nf = nextFMT(fmt);
			while (e.hasMoreElements()) {
				if (!first)
					buf.append("; ");
				String f = (String) e.nextElement();
				Value v = getField(f);
				if (v != null) {
					startFMT(nf, buf);
					// Keys that are not identifiers are written as '@' followed by a quoted
					// string, for example @"a b"=1.
					if (StringBasedValue.isIdentifier(f))
						buf.append(f);
					else {
						buf.append('@');
						if (f != null)
							StringBasedValue.appendString(buf, f);
					}
					buf.append("=");
					v.append(nf, buf);
					first = false;
				}
			}
			// The closing line break at the outer indent is written only if some field was
			// written, so an empty structure gives "{  }". With format "" and field x=1 the result
			// is "{ \n  x=1\n }".
			if (!first)
				startFMT(fmt, buf);
			buf.append(" }");
		}
	}

////
//// Arrays
////

	/**
	 *  Arrays.
	 **/

	public static interface Array extends ComplexValue {

		/**
		 *  Add value to array.
		 * @param value value to add
		 **/
		void addElement(Value value);

		/**
		 *  Return elements as enumeration.
		 * @return elements
		 **/
		Enumeration elements();

		/**
		 *  Get array size.
		 * @return number of elements
		 **/
		int size();

		/**
		 *  Get elements as value array.
		 * @return elements
		 **/
		Value[] toArray();

		/**
		 *  Get element at index.
		 * @param index index
		 * @return value at <code>index</code> position
		 **/
		Value elementAt(int index);

		/**
		 *  Remove element from array.
		 * @param value array element (reference match)
		 **/
		void removeElement(Value value);

		/**
		 *  Remove array element by index.
		 * @param index index of element to remove
		 **/
		void removeElementAt(int index);
	}

	/**
	 *  Simple arrays.
	 **/

	public static class SimpleArray extends ComplexValueSupport implements Array {

		/** array elements */
		Vector elems = new Vector();

		/** <i>true</i> */
		public boolean isArray() {
			return true;
		}

		/**
		 *  Check whether value has any declaration of being encrypted.
		 * @return <i>true:</i> value contains any encrypted value
		 **/
		public boolean hasEncryptedElement() {
			// Only the elements are checked, recursively; this array's own encrypt flag is not
			// consulted.
			for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
				Value v = (Value) e.nextElement();
				if (v.hasEncryptedElement()) {
					return true;
				}
			}
			return false;
		}

		public int size() {
			return elems.size();
		}

		public void addElement(Value value) {
			elems.add(value);
		}

		public void removeElement(Value value) {
			// Removes only the first element for which Vector's equals test matches.
			elems.remove(value);
		}

		public void removeElementAt(int index) {
			// An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException from Vector.
			elems.removeElementAt(index);
		}

		public Value[] toArray() {
			return (Value[]) elems.toArray(new Value[elems.size()]);
		}

		public Value elementAt(int index) {
			return (Value) elems.elementAt(index);
		}

		public Enumeration elements() {
			return elems.elements();
		}

		public int getType() {
			return Type.ARRAY;
		}

		public void append(String fmt, StringBuffer buf) {
			boolean first = true;
			buf.append("[ ");
			String nf = nextFMT(fmt);
			for (int i=0; i<elems.size(); i++) {
				if (!first)
					buf.append(", ");
				Value v = (Value) elems.elementAt(i);
				if (v != null) {
					startFMT(nf, buf);
					v.append(nf, buf);
					first = false;
				}
			}
			if (!first)
				startFMT(fmt, buf);
			buf.append(" ]");
		}
	}

////
//// Important
////

	/**
	 *  Parse textual representation of data set.
	 * @param str string representation
	 * @return data set
	 * @throws ParseException data parsing failed
	 **/
	public static Value parse(String str) throws ParseException {
		return Data.parse(str);
	}

////
//// Convenience
////
	private static String bool_on[] = {"ON", "TRUE"};
	private static String bool_off[] = {"OFF", "FALSE"};

	private static boolean match(String s, String names[]) {
		// Comparison is case-insensitive, so "on" and "True" both match.
		s = s.toUpperCase();
		for (int i=0; i<names.length; i++) {
			if (s.equals(names[i]))
				return true;
		}
		return false;
	}

	/**
	 *  Get int value from string.
	 * @param str string representation of integer value
	 * @return integer value
	 * @throws ParseException string is no integer representation
	 **/
	public static int matchInt(String str) throws ParseException {
		try {
			// Surrounding spaces, values outside the int range such as "3000000000", and null all
			// fail. They are reported as ParseException.
			return Integer.parseInt(str);
		}
		catch (RuntimeException ex) {
			throw new ParseException("no integer value");
		}
	}

	/**
	 *  Get boolean value from string.
	 * @param str string representation of <i>true/false</i> value
	 * @return boolean value
	 * @throws ParseException string is no <i>true/false</i> representation
	 **/
	public static boolean matchBool(String str) throws ParseException {
		// Words are checked before numbers. Any integer then counts, with non-zero meaning true:
		// "2" and "-1" give true, "0" gives false.
		if (match(str, bool_on))
			return true;
		if (match(str, bool_off))
			return false;
		try {
			return Integer.parseInt(str) != 0;
		}
		catch (RuntimeException ex) {
			throw new ParseException("no  boolean value");
		}
	}

	/**
	 *  Get boolean value from string.
	 * @param v value from string
	 * @return boolean value
	 * @throws ParseException string is no <i>true/false</i> value
	 * @see #matchBool(String)
	 **/
	public static boolean toBoolean(Value v) throws ParseException {
		// Both StringValue and UnparsedValue are parsed from their text. An IntegerValue is not
		// accepted here and leads to a ParseException.
		if (v instanceof StringBasedValue) {
			StringBasedValue sv = (StringBasedValue) v;
			String s = sv.getString();
			return matchBool(s);
		}
		else if (v instanceof BooleanValue) {
			return ((BooleanValue) v).getBoolean();
		}
		else {
			throw new ParseException("illegal type " + Type.toString(v.getType()));
		}
	}

	/**
	 *  Get integer value.
	 * @param v value
	 * @return integer value
	 * @throws ParseException string is no integer value
	 **/
	public static int toInteger(Value v) throws ParseException {
		if (v instanceof StringBasedValue) {
			StringBasedValue sv = (StringBasedValue) v;
			String s = sv.getString();
			return matchInt(s);
		}
		else if (v instanceof IntegerValue) {
			// The long is narrowed to its low 32 bits, so 4294967297 becomes 1.
			return (int) ((IntegerValue) v).getInteger();
		}
		else {
			throw new ParseException("illegal type " + Type.toString(v.getType()));
		}
	}

	/**
	 *  Get long value.
	 * @param v value
	 * @return long value
	 * @throws ParseException string is no long value
	 **/
	public static long toLong(Value v) throws ParseException {
		if (v instanceof StringBasedValue) {
			StringBasedValue sv = (StringBasedValue) v;
			String s = sv.getString();
			try {
				// Unlike toInteger, the string path accepts the full long range.
				return Long.parseLong(s);
			}
			catch (RuntimeException ex) {
				throw new ParseException("no long value");
			}
		}
		else if (v instanceof IntegerValue) {
			return ((IntegerValue) v).getInteger();
		}
		else {
			throw new ParseException("illegal type " + Type.toString(v.getType()));
		}
	}
}
