package com.sap.ip.me.xmlParser;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;

/**
 *   Implements some miscellaneous XML processing functions.
 */
public final class MIXMLTools
{
	/**
	 * Compares a character sequence with a string.
	 *
	 * @param data    the data source
	 * @param offset  starting offset
	 * @param length  number of characters to compare
	 * @param string  string to compare
	 * @return <code>true</code> if both are equal
	 */
	public static boolean equals(char[] data, int offset, int length,
			String string)
	{
		// A length mismatch returns false before the array is read, so the range is only indexed
		// when it has exactly the string's length.
		if (string.length() != length)
			return false;
		// Compares from the end backwards. For offset 2 and length 3, data[4], data[3], data[2]
		// are matched against string characters 2, 1, 0.
		offset += length;
		while (--length >= 0)
			if (data[--offset] != string.charAt(length))
				return false;
		return true;
	}

	/**
	 * Same comparison as equals, but each character pair is compared after Character.toUpperCase.
	 */
	public static boolean equalsIgnoreCase(char[] data, int offset, int length,
			String string)
	{
		if (string.length() != length)
			return false;
		offset += length;
		while (--length >= 0)
			if (Character.toUpperCase(data[--offset]) != Character
					.toUpperCase(string.charAt(length)))
				return false;
		return true;
	}

	public static Object lookup(char[] data, int offset, int length,
			Object[] vector, Object nullValue)
	{
		// Returns the first element whose toString() equals the range, so earlier entries win over
		// duplicates. Returns nullValue when nothing matches.
		for (int i = 0; i < vector.length; i++)
			if (equals(data, offset, length, vector[i].toString()))
				return vector[i];
		return nullValue;
	}

	/**
	 * Decode an integer value from a char sequence representing a number
	 * in decimal format.
	 *
	 * @param data    the data source
	 * @param offset  start offset for the number
	 * @param length  length of the number (characters to work on)
	 * @exception NumberFormatException
	 */
	public static int parseInt(char[] data, int offset, int length)
	{
		// An empty range or a lone "-" throws. Only a leading '-' is accepted as a sign; '+' fails
		// the digit check.
		if (length == 0)
			throw new NumberFormatException();
		int retValue = 0;
		boolean signum = data[offset] == '-';
		if (signum)
		{
			offset++;
			if (--length == 0)
				throw new NumberFormatException();
		}
		while (--length >= 0)
		{
			char c = data[offset];
			if (c < '0' || c > '9')
				throw new NumberFormatException();
			int nv = retValue * 10 + (c - '0');
			// A result below the previous value means the accumulation wrapped past
			// Integer.MAX_VALUE, so parsing stops.
			if (nv < retValue)
				throw new NumberFormatException();
			retValue = nv;
			offset++;
		}
		if (signum)
			return -retValue;
		else
			return retValue;
	}

	public static void escapeText(PrintStream stream, String str)
	{
		if (str == null || str.length() == 0)
			return;
		int len = str.length();

		boolean bstart = !Character.isWhitespace(str.charAt(0));
		boolean bend = !Character.isWhitespace(str.charAt(len - 1));
		for (int ptr = 0; ptr < len; ptr++)
		{
			char c = str.charAt(ptr);
			switch (c)
			{
			case '<':
				stream.print("&lt;");
				break;
			case '>':
				stream.print("&gt;");
				break;
			case '&':
				stream.print("&amp;");
				break;
			case '\'':
				stream.print("&apos;");
				break;
			case '"':
				stream.print("&quot;");
				break;
			default:
				// Control characters below 32 are written as hex character references. For
				// example, 9 gives "&#x9;" and 27 (0x1B) gives "&#x1B;".
				if (c < 32)
				{
					stream.print("&#x");
					if (c > 15)
						stream.print('1');
					stream.print(hexChars[c & 15]);
					stream.print(';');
				} else
					stream.print(c);
				break;
			}
		}

	}

	public static void escapeText(Writer os, char[] group, int offset,
			int length) throws IOException
	{
		// Only a null array or a zero length returns early. The offset and length are otherwise
		// indexed as given.
		if (group == null || length == 0)
			return;

		boolean bstart = !Character.isWhitespace(group[offset]);
		boolean bend = !Character.isWhitespace(group[offset + length - 1]);
		while (--length >= 0)
		{
			char c = group[offset];
			switch (c)
			{
			case '<':
				os.write("&lt;");
				break;
			case '>':
				os.write("&gt;");
				break;
			case '&':
				os.write("&amp;");
				break;
			case '\'':
				os.write("&apos;");
				break;
			case '"':
				os.write("&quot;");
				break;
			default:
				if (c < 32)
				{
					os.write("&#x");
					if (c > 15)
						os.write('1');
					os.write(hexChars[c & 15]);
					os.write(';');
				} else
					os.write(c);
				break;
			}
			offset++;
		}
	}

	public static void escapeText(Writer os, String str) throws IOException
	{
		if (str == null || str.length() == 0)
			return;
		int len = str.length();

		boolean bstart = !Character.isWhitespace(str.charAt(0));
		boolean bend = !Character.isWhitespace(str.charAt(len - 1));
		for (int ptr = 0; ptr < len; ptr++)
		{
			char c = str.charAt(ptr);
			switch (c)
			{
			case '<':
				os.write("&lt;");
				break;
			case '>':
				os.write("&gt;");
				break;
			case '&':
				os.write("&amp;");
				break;
			case '\'':
				os.write("&apos;");
				break;
			case '"':
				os.write("&quot;");
				break;
			default:
				os.write(c);
				break;
			}
		}
	}

	/**
	 *  Parses a boolean within a character array. Only the first
	 *  character of the argument is interpreted. Upper and lower
	 *  case are treated the same.
	 *  
	 *  @param data The source of the data
	 *  @param offset The position for the boolean
	 *  @return <code>true</code> or <code>false</code>
	 */
	public static boolean parseBoolean(char[] data, int offset)
	{
		// Only 't' or 'T' yields true. Any other first character, such as '1' or 'y', yields
		// false.
		return data[offset] == 't' || data[offset] == 'T';
	}

	public static Boolean parseBooleanObject(char[] ext, int offset)
	{
		if (parseBoolean(ext, offset))
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}

	private static final char[] hexChars = "0123456789ABCDEF".toCharArray();
}
