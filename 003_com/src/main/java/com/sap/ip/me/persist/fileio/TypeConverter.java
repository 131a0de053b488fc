package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.smartsync.FixedDecimal;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

/**
 * Tool class for converting basetypes to byte array vice versa and fill/read them into the <tt>DBFile</tt>. The type
 * conversion itself will be processed by the static methods and type specific variants of the methods <code>intoByte</code> and
 * <code>toByte</code>.
 */
final class TypeConverter {
	/**
	 * Shared buffer returned by toByte(int). Each call overwrites it, so a caller must copy the
	 * bytes before the next call.
	 */
	private static final byte[] intConvBytes = new byte[4];

	/**
	 * Convert a string to an image of a byte array (from the <code>offset</code>).
	 * 
	 * @param s the String to convert
	 * @param target the target byte array
	 * @param offset the offset where to put the byte image
	 * @param len the length of the array; if it is greater than the length of the string, the byte after the string
	 *            will be set to -1.
	 * @exception PersistenceException if the String cannot be converted to an UTF8 byte array.
	 */
	static void intoByte(String s, byte[] target, int offset, int len) throws PersistenceException {
		try {
			// The UTF-8 bytes go into a slot of len bytes. A shorter string is followed by a -1
			// byte, which never occurs in UTF-8 and so marks the end. A string of len bytes or
			// more is cut to len with no marker. Example: "ab" with len 4 writes 61 62 FF and
			// leaves the fourth byte untouched.
			if (s != null) {
				byte[] bytes = s.getBytes("UTF8");
				int sEnd = bytes.length;
				if (sEnd < len) {
					System.arraycopy(bytes, 0, target, offset, sEnd);
					target[offset + sEnd] = (byte) -1;
				} else {
					System.arraycopy(bytes, 0, target, offset, len);
				}
			} else {
				// null is stored as a lone marker and reads back from toString as an empty string.
				target[offset] = (byte) -1;
			}
		} catch (UnsupportedEncodingException e) {
			throw new PersistenceException(e);
		}
	}

	static void intoByte(String s, byte[] target, int offset) throws PersistenceException {
		// s must not be null here. The slot length is the UTF-8 byte length of s.
		try {
			intoByte(s, target, offset, s.getBytes("UTF8").length);
		} catch (UnsupportedEncodingException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Convert a String to a byte array
	 * 
	 * @param s the String to convert
	 * @param len the length of the array; if it is greater than the length of the string, the byte after the string
	 *            will be set to -1.
	 * @return byte[]- A byte array containing an UTF8 reproduktion of this string.
	 * @exception PersistenceException if the String cannot be converted to an UTF8 byte array.
	 */
	static byte[] toByte(String s, int len) throws PersistenceException {
		// The new array starts zeroed, so bytes after the -1 marker are 0.
		byte[] b = new byte[len];
		intoByte(s, b, 0, len);
		return b;
	}

	/**
	 * Convert a stringbyte array to a string
	 * 
	 * @param b the source byte array
	 * @param offset the offset where to begin
	 * @param len the length of the array
	 * @return String - the String object inside the byte array at the given offset.
	 * @exception PersistenceException if the byte array cannot be converted from UTF8 to a String.
	 */
	static String toString(byte[] b, int offset, int len) throws PersistenceException {
		try {
			int x;
			int end = offset + len;
			// Stops at the first -1 marker. Without a marker, all len bytes are decoded, which
			// matches the cut-to-len case of intoByte.
			for (x = offset; x < end; x++) {
				if (b[x] == (byte) -1) {
					return new String(b, offset, x - offset, "UTF8");
				}
			}
			return new String(b, offset, len, "UTF8");
		} catch (UnsupportedEncodingException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Convert a byte array to an integer.
	 * 
	 * @param b the int byte array
	 * @param offset the offset where to begin
	 * @return int - int-representation of the byte array
	 */
	static int toInt(byte[] b, int offset) {
		// Reads big-endian. The & 0xff stops sign extension: without it, a byte 0xFF would become
		// -1 and set all high bits. Example: 00 00 01 02 gives 258.
		return ((b[offset++] & 0xff) << 24) |
					 ((b[offset++] & 0xff) << 16) |
					 ((b[offset++] & 0xff) << 8) |
					 (b[offset] & 0xff);
	}

	/**
	 * Convert a integer to a byte array (from the <tt>offset</tt>).
	 * 
	 * @param val the source int
	 * @param b the target byte array
	 * @param offset the offset where to put the byte image
	 * @return byte[] - The byte array with the image of the int at the <tt>offset</tt>.
	 */
	static byte[] intoByte(int val, byte[] b, int offset) {
		// Writes big-endian, the mirror of toInt: 258 gives 00 00 01 02. Exactly four bytes are
		// written, at offset to offset + 3.
		b[offset++] = (byte) (val >>> 24);
		b[offset++] = (byte) (val >>> 16);
		b[offset++] = (byte) (val >>> 8);
		b[offset] = (byte) (val >>> 0);
		return b;
	}

	/**
	 * Convert a integer to a byte array.
	 * 
	 * @param val the source int
	 * @return byte[] - the byte array with the image of the int.
	 */
	static byte[] toByte(int val) {
		// Returns the shared intConvBytes, not a new array.
		return intoByte(val, intConvBytes, 0);
	}

	/**
	 * Legt ein Array von bytes in einen byte array vom offset an ab..
	 * 
	 * @param b
	 * @param target
	 * @param offset
	 * @param length
	 * @throws PersistenceException
	 * @return int - die Position nach den abgelegten bytes.
	 */
	private static int intoByte(byte[] b, byte[] target, int offset, int length) throws PersistenceException {
		// Copies at most the room left in target. The returned position still adds the full
		// length.
		int k = target.length - offset;
		int l = k >= length ? length : k;
		System.arraycopy(b, 0, target, offset, l);
		return offset + length;
	}

	/**
	 * Liest ein Array von bytes aus dem byte array von der angegebenen stelle an bis zur länge length.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information beginnt.
	 * @param length die mögliche länge der information.
	 * @throws PersistenceException
	 * @return byte[] das ausgelesene byte array.
	 */
	private static byte[] tobytes(byte[] target, int offset, int length) throws PersistenceException {
		// Returns fewer than length bytes when target ends first.
		int k = target.length - offset;
		int l = k >= length ? length : k;
		byte[] bytes = new byte[l];
		System.arraycopy(target, offset, bytes, 0, l);
		return bytes;
	}

	/**
	 * Legt ein byte in einen byte array vom offset an ab..
	 * 
	 * @param b das byte das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return int die position nach dem abgelegten byte
	 */
	private static int intoByte(byte b, byte[] target, int offset) throws PersistenceException {
		target[offset++] = b;
		return offset;
	}

	/**
	 * Liest ein byte aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return das ausgelesen byte.
	 */
	private static byte tobyte(byte[] target, int offset) throws PersistenceException {
		return target[offset++];
	}

	/**
	 * Legt ein Byte in einen byte array vom offset an ab..
	 * 
	 * @param b das Byte das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return int die position nach dem abgelegten byte
	 */
	private static int intoByte(Byte b, byte[] target, int offset) throws PersistenceException {
		return intoByte(b.byteValue(), target, offset);
	}

	/**
	 * Liest ein Byte aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return das ausgelesene Byte
	 */
	private static Byte toByte(byte[] target, int offset) throws PersistenceException {
		return new Byte(tobyte(target, offset));
	}

	/**
	 * Legt ein boolean in einen byte array vom offset an ab.
	 * 
	 * @param b das boolean das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return die position nach dem abgelegten byte.
	 */
	private static int intoByte(boolean b, byte[] target, int offset) throws PersistenceException {
		byte by = b ? (byte) 1 : (byte) 0;
		return intoByte(by, target, offset);
	}

	/**
	 * Liest einen boolean als byte aus dem byte array von der angegebenen stelle an und gibt ihn als boolean zurück.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return der ausgelesene boolean.
	 */
	private static boolean toboolean(byte[] target, int offset) throws PersistenceException {
		byte b = tobyte(target, offset);
		// Only the byte 1 reads as true. Any other value, not just 0, reads as false.
		return (b == 1) ? true : false;
	}

	/**
	 * Legt ein Boolean in einen byte array vom offset an ab.
	 * 
	 * @param b das Boolean das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return die position nach dem abgelegten byte.
	 */
	private static int intoByte(Boolean b, byte[] target, int offset) throws PersistenceException {
		return intoByte(b.booleanValue(), target, offset);
	}

	/**
	 * Liest ein Boolean aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return das ausgelesene Boolean.
	 */
	private static Boolean toBoolean(byte[] target, int offset) throws PersistenceException {
		return new Boolean(toboolean(target, offset));
	}

	/**
	 * Convert a double to a byte array (from the <tt>offset</tt>).
	 * 
	 * @param d the source double
	 * @param target the target byte array
	 * @param offset the offset where to put the byte image
	 * @return int - the next position after the written DoubleAsByte
	 */
	private static int intoByte(double d, byte[] target, int offset) throws PersistenceException {
		long value = Double.doubleToLongBits(d);
		target[offset++] = (byte) (value >>> 56);
		target[offset++] = (byte) (value >>> 48);
		target[offset++] = (byte) (value >>> 40);
		target[offset++] = (byte) (value >>> 32);
		target[offset++] = (byte) (value >>> 24);
		target[offset++] = (byte) (value >>> 16);
		target[offset++] = (byte) (value >>> 8);
		target[offset++] = (byte) (value >>> 0);
		return offset;
	}

	/**
	 * Convert a byte array to a double.
	 * 
	 * @param target the target byte array
	 * @param offset the offset where the bytes are
	 * @return double - the double stored at the <tt>offset</tt>.
	 */
	private static double todouble(byte[] target, int offset) throws PersistenceException {
		// & 0xffL widens each byte to long before the shift. An int shifted by 56 would use only
		// the low five bits of the count, which is a shift of 24. Using + gives the same result as
		// | because the bytes do not overlap.
		return Double.longBitsToDouble(
				((target[offset++] & 0xffL) << 56) +
				((target[offset++] & 0xffL) << 48) +
				((target[offset++] & 0xffL) << 40) +
				((target[offset++] & 0xffL) << 32) +
				((target[offset++] & 0xffL) << 24) +
				((target[offset++] & 0xffL) << 16) +
				((target[offset++] & 0xffL) << 8) +
				((target[offset++] & 0xffL) << 0));
	}

	/**
	 * Legt ein Double in einen byte array vom offset an ab.
	 * 
	 * @param d das Double das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return die position nach den abgelegten bytes.
	 */
	private static int intoByte(Double d, byte[] target, int offset) throws PersistenceException {
		return intoByte(d.doubleValue(), target, offset);
	}

	/**
	 * Liest ein Double aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return das ausgelesene Double.
	 */
	private static Double toDouble(byte[] target, int offset) throws PersistenceException {
		return new Double(todouble(target, offset));
	}

	/**
	 * Convert a float to a byte array (from the <tt>offset</tt>).
	 * 
	 * @param f the source float
	 * @param target the target byte array
	 * @param offset the offset where to put the byte image
	 * @return int - the next position after the written FloatAsByte
	 */
	private static int intoByte(float f, byte[] target, int offset) throws PersistenceException {
		// Writes the four IEEE 754 bytes big-endian; tofloat reverses this.
		int value = Float.floatToIntBits(f);
		target[offset++] = (byte) (value >>> 24);
		target[offset++] = (byte) (value >>> 16);
		target[offset++] = (byte) (value >>> 8);
		target[offset++] = (byte) (value >>> 0);
		return offset;
	}

	/**
	 * Convert a byte array to a float.
	 * 
	 * @param target the target byte array
	 * @param offset the offset where the bytes are
	 * @return float - the float stored at the <tt>offset</tt>.
	 */
	private static float tofloat(byte[] target, int offset) throws PersistenceException {

		return Float.intBitsToFloat(
				((target[offset++] & 0xff) << 24) +
				((target[offset++] & 0xff) << 16) +
				((target[offset++] & 0xff) << 8) +
				((target[offset++] & 0xff) << 0));
	}

	/**
	 * Legt ein Float in einen byte array vom offset an ab.
	 * 
	 * @param f das Float das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return int - die position nach den abgelegten bytes.
	 */
	private static int intoByte(Float f, byte[] target, int offset) throws PersistenceException {
		return intoByte(f.floatValue(), target, offset);
	}

	/**
	 * Liest ein Float aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return das ausgelesene Float.
	 */
	private static Float toFloat(byte[] target, int offset) throws PersistenceException {
		return new Float(tofloat(target, offset));
	}

	/**
	 * Legt ein Integer in einen byte array vom offset an ab.
	 * 
	 * @param i das Integer das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return die position nach den abgelegten bytes.
	 */
	private static int intoByte(Integer i, byte[] target, int offset) throws PersistenceException {
		// The int overload returns the array, not a position, so the next position is computed
		// here.
		intoByte(i.intValue(), target, offset);
		return offset + 4;
	}

	/**
	 * Liest ein Integer aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return Integer - das ausgelesene Integer.
	 */
	private static Integer toInteger(byte[] target, int offset) throws PersistenceException {
		return new Integer(toInt(target, offset));
	}

	/**
	 * Convert a long to a byte array (from the <tt>offset</tt>).
	 * 
	 * @param l the source long
	 * @param target the target byte array
	 * @param offset the offset where to put the byte image
	 * @return int - the next position after the written LongAsByte
	 */
	private static int intoByte(long l, byte[] target, int offset) throws PersistenceException {
		target[offset++] = (byte) (l >>> 56);
		target[offset++] = (byte) (l >>> 48);
		target[offset++] = (byte) (l >>> 40);
		target[offset++] = (byte) (l >>> 32);
		target[offset++] = (byte) (l >>> 24);
		target[offset++] = (byte) (l >>> 16);
		target[offset++] = (byte) (l >>> 8);
		target[offset++] = (byte) (l >>> 0);
		return offset;
	}

	/**
	 * Convert a byte array to a long.
	 * 
	 * @param target the target byte array
	 * @param offset the offset where the bytes are
	 * @return long - the long stored at the <tt>offset</tt>.
	 */
	private static long tolong(byte[] target, int offset) throws PersistenceException {
		return ((target[offset++] & 0xffL) << 56) +
					 ((target[offset++] & 0xffL) << 48) +
					 ((target[offset++] & 0xffL) << 40) +
					 ((target[offset++] & 0xffL) << 32) +
					 ((target[offset++] & 0xffL) << 24) +
					 ((target[offset++] & 0xffL) << 16) +
					 ((target[offset++] & 0xffL) << 8) +
					 ((target[offset++] & 0xffL) << 0);
	}

	/**
	 * Legt ein Long in einen byte array vom offset an ab.
	 * 
	 * @param l das Long das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return int - die position nach den abgelegten bytes.
	 */
	private static int intoByte(Long l, byte[] target, int offset) throws PersistenceException {
		return intoByte(l.longValue(), target, offset);
	}

	/**
	 * Liest ein Long aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return Long - das ausgelesene Long.
	 */
	private static Long toLong(byte[] target, int offset) throws PersistenceException {
		return new Long(tolong(target, offset));
	}

	/**
	 * Convert a short to a byte array (from the <tt>offset</tt>).
	 * 
	 * @param s the source short
	 * @param target the target byte array
	 * @param offset the offset where to put the byte image
	 * @return int - the next position after the written ShortAsByte
	 */
	private static int intoByte(short s, byte[] target, int offset) throws PersistenceException {
		// s is widened with its sign before >>> 8, but the byte cast keeps only the low eight
		// bits. Example: -2 gives FF FE.
		target[offset++] = (byte) (s >>> 8);
		target[offset++] = (byte) (s >>> 0);
		return offset;
	}

	/**
	 * Convert a byte array to a short.
	 * 
	 * @param target the target byte array
	 * @param offset the offset where the bytes are
	 * @return short - the short stored at the <tt>offset</tt>.
	 */
	private static short toshort(byte[] target, int offset) throws PersistenceException {
		// The cast to short restores the sign: FF FE gives 0xFFFE, which is -2.
		return (short) (((target[offset++] & 0xff) << 8) +
										((target[offset++] & 0xff) << 0));
	}

	/**
	 * Legt ein Short in einen byte array vom offset an ab.
	 * 
	 * @param s das Short das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return die position nach den abgelegten bytes.
	 */
	private static int intoByte(Short s, byte[] target, int offset) throws PersistenceException {
		return intoByte(s.shortValue(), target, offset);
	}

	/**
	 * Liest ein Short aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return das ausgelesene Short.
	 */
	private static Short toShort(byte[] target, int offset) throws PersistenceException {
		return new Short(toshort(target, offset));
	}

	/**
	 * Legt ein Calendar in einen byte array vom offset an ab.
	 * 
	 * @param c das Calendar das abgelegt werden soll.
	 * @param target das byte array in das es abgelegt werden soll
	 * @param offset die position an der das byte abgelegt werden soll
	 * @throws PersistenceException
	 * @return die Position nach den abgelegten bytes.
	 */
	private static int intoByte(Calendar c, byte[] target, int offset) throws PersistenceException {
		// Only the instant in milliseconds is stored, as 8 bytes. The time zone and other Calendar
		// settings are not kept.
		return intoByte(c.getTime().getTime(), target, offset);
	}

	/**
	 * Liest ein Calendar aus dem byte array von der angegebenen stelle an.
	 * 
	 * @param target der byte array aus dem gelesen werden soll.
	 * @param offset der offset an dem die information liegt.
	 * @throws PersistenceException
	 * @return das ausgelesene Calendar.
	 */
	private static Calendar toCalendar(byte[] target, int offset) throws PersistenceException {
		// The value is read back in the default time zone and locale of Calendar.getInstance().
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(tolong(target, offset)));
		return c;
	}

	/**
	 * Convert a <tt>FixedDecimal</tt> to a byte array (from the <tt>offset</tt>).
	 * 
	 * @param dec the source <tt>FixedDecimal</tt>
	 * @param target the target byte array
	 * @param offset the offset where to put the byte image
	 * @return int - the next position after the written FixedDecimalAsByte
	 */
	private static int intoByte(FixedDecimal dec, byte[] target, int offset) throws PersistenceException {

		// The layout is a 4-byte length, then 4-byte decimals, then the string in a slot of length
		// bytes, for 8 + length bytes in total. Example: length 5 takes 13 bytes, and the returned
		// position is offset + 13.
		int length = dec.getLength();

		intoByte(length, target, offset);
		offset += 4;
		intoByte(dec.getDecimals(), target, offset);
		offset += 4;
		// A string shorter than length ends with a -1 marker. A longer one is cut to length.
		intoByte(dec.toString(), target, offset, length);
		return offset + length;
	}

	/**
	 * Convert a byte array to a <tt>FixedDecimal</tt> .
	 * 
	 * @param target the target byte array
	 * @param offset the offset where the bytes are
	 * @return FixedDecimal - the <tt>FixedDecimal</tt> stored at the <tt>offset</tt>.
	 */
	private static FixedDecimal toFixedDecimal(byte[] target, int offset) throws PersistenceException {

		// Reads the layout written by intoByte(FixedDecimal): length, then decimals, then the
		// string slot.
		int length = toInt(target, offset);
		offset += 4;

		int dec = toInt(target, offset);
		offset += 4;

		String str = toString(target, offset, length);

		return new FixedDecimal(str, length, dec);
	}
}
