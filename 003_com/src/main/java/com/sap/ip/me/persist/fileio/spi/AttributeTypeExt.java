/*
 * Converts typed attribute values to and from a compact byte layout inside a record buffer, and
 * compares, searches and prefix-matches those bytes in place so rows can be filtered and sorted
 * without decoding them. Each supported type is a singleton nested subclass that implements the
 * same set of encode, decode, length and compare operations. A static block registers the
 * singletons in a table indexed by an instance id, and get() maps a base AttributeType to its
 * extension through that id. Apart from BOOLEAN, every encoding starts with a null indicator byte
 * (0 for null, 1 for a value), and the compare helpers return early when either side is null. Many
 * conversions share the static scratch buffers declared near the end, so calls into this class
 * must not overlap.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.services.BigDecimalFactory;
import com.sap.ip.me.api.services.InstanceIdProvider;
import com.sap.ip.me.utils.DateTimeFactory;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This class extends attribute types in order to support sorting capabilities.
 * The extension is part of the persistent backend, so a new attribute type has
 * to be implemented only once. The extension class contains additional methods
 * in order to support filtering.
 */
abstract class AttributeTypeExt implements InstanceIdProvider {

	/**
	 * returns a unique 0-based number for this instance. One can use an array to
	 * associate the this instance with another object thus avoiding a hash-map
	 */
	public final int getInstanceId() {
		// The static block sets this to the slot the instance occupies in ALL_TYPES. Whichever of
		// STRING or STRING1 is not registered keeps -1.
		return this.instanceId;
	}

	/**
	 * Passes the arguments on in compare's own order, (row, off, field, byteLen), so a negative
	 * result means the row value sorts below the field value.
	 */
	public final boolean lowerThan(byte[] row, int off, int byteLen, byte[] field) {
		return compare(row, off, field, byteLen) < 0;
	}

	public final boolean greaterThan(byte[] row, int off, int byteLen, byte[] field) {
		return compare(row, off, field, byteLen) > 0;
	}

	public final boolean notEqual(byte[] row, int off, int byteLen, byte[] field) {
		// If fewer bytes remain in row after off than field holds, the values count as different
		// and compare is not called at all.
		if(row.length - off < field.length){
			return true;
		}
		return compare(row, off, field, byteLen) != 0;
	}

	/**
	 * Mirrors notEqual: a row too short to hold the whole encoded field is reported unequal before
	 * any bytes are compared.
	 */
	public final boolean equals(byte[] row, int off, int byteLen, byte[] field) {
		if(row.length - off < field.length){
			return false;
		}
		return compare(row, off, field, byteLen) == 0;
	}

	/***
	 * Default implementation for contains().
	 * 
	 * @throws RuntimeException
	 */
	public boolean contains(byte[] row, int off, int byteLen, byte[] field) {
		// Among the shown types, only STRING and STRING1 override contains and startsWith; every
		// other type inherits this exception.
		throw new RuntimeException("Not implemented for " + this.getClass().getName());
	}

        public boolean startsWith(byte[] row, int off, int byteLen, byte[] field) {
                throw new RuntimeException("Not implemented for " + this.getClass().getName());
        }
		
	/***
	 * compares an two data records. The first data record is specified by row and off, and the
	 * second data record is in the field parameter. Both segments are compared up the byteLen
	 * parameter. The returned value tells whether the first data record is lower, equal, 
	 * or greater than the second: Respectively -x, 0, +x
	 * 
	 * @param row contains the first data record
	 * @param off specifies the beginning within row
	 * @param field contains the second data record
	 * @param byteLen specifies the number bytes to compare
	 * @return -x, 0, +x
	 */
	public abstract int compare(byte[] row, int off, byte[] field, int byteLen);

	/**
	 * Compares two encoded rows whose values both start at the same offset off.
	 */
	public abstract int compare(byte[] row0, byte[] row1, int off, int byteLen);

	/**
	 * Encodes a value object at out[outOff] and returns the number of bytes written. maxLen and
	 * maxDec come from the attribute definition and pick the layout for the numeric types.
	 */
	public abstract int toByte(Object in, byte[] out, int outOff, int maxLen,
			int maxDec);

	/**
	 * Parses the text in in[inOff..inOff+inLen) and writes the same layout that the object variant
	 * produces.
	 */
	public abstract int toByte(char[] in, int inOff, int inLen, byte[] out,
			int outOff, int maxLen, int maxDec);

	/**
	 * Default implementation for toByte(long).
	 * 
	 * @throws RuntimeException
	 */
	public int toByte(long in, byte[] out, int outOff) {
		// LONG, SQL_DATE and SQL_TIME override this primitive shortcut. Each override writes the
		// indicator byte 1 followed by 8 big-endian bytes.
		throw new RuntimeException("Not implemented for " + this.getClass().getName());
	}

	/**
	 * Default implementation for toByte(int).
	 * 
	 * @throws RuntimeException
	 */
	public int toByte(int in, byte[] out, int outOff) {
		// Only INTEGER overrides this; its override writes the indicator byte 1 followed by 4
		// big-endian bytes.
		throw new RuntimeException("Not implemented for " + this.getClass().getName());
	}

	/**
	 * Default implementation for toByte(byte).
	 * 
	 * @throws RuntimeException
	 */
	public byte toByte(byte in, byte[] out, int outOff) {
		// Only BYTE overrides this. The count it returns is typed as byte.
		throw new RuntimeException("Not implemented for " + this.getClass().getName());
	}

	/**
	 * Builds a value object directly from text without going through the byte layout.
	 */
	public abstract Object toValue(char[] in, int inOff, int inLen, int maxLen,
			int maxDec);

	/**
	 * Decodes the value stored at in[inOff] and returns null when the indicator marks null.
	 */
	public abstract Object toValue(byte[] in, int inOff, int maxLen, int maxDec);

	/**
	 * Gives the number of bytes reserved for one value of this type. For example, INTEGER always
	 * needs 5: one indicator byte plus 4 data bytes.
	 */
	public abstract int getByteLen(int maxLen, int maxDec);

	int instanceId = -1;

	/**
	 * Throws IllegalArgumentException unless val has the expected class. Because instanceof is
	 * false for null, null is rejected as well.
	 */
	public abstract void validateValue(Object val);

	static final AttributeTypeBigDecimal BIG_DECIMAL = new AttributeTypeBigDecimal();

	/**
	 * Stores a decimal as its unscaled integer at scale maxDec, using BIG_INTEGER's layout. Since
	 * every stored value shares that scale, comparing the unscaled integers orders the decimals
	 * correctly.
	 */
	static final class AttributeTypeBigDecimal extends AttributeTypeExt {

		/**
		 * Checks the text and returns the array index of the decimal point, or -1 if there is
		 * none. A leading '-' is skipped, and a '.' is accepted anywhere except as the first
		 * character after the sign. An input of length 0 passes every check and returns -1.
		 */
		private int verifyBigDecimal(char[] ch, int chOff, int chLen,
				int maxLen, int maxDec) {

			int separator = -1;
			int lenCnt = 0;

			if (chLen > 0) {
				if (ch[chOff] == '-') {
					chOff++;
					chLen--;
				}
				int m = chOff + chLen;
				for (int x = chOff; x < m; x++) {
					if (ch[x] >= '0' && ch[x] <= '9') {
						lenCnt++;
					} else if (ch[x] == '.' && x > chOff) {
						separator = x;
					} else {
						throw new IllegalArgumentException("Illegal character /'"
										+ ch[x] + "/' at position " + x);
					}
				}
				// lenCnt counts the digits on both sides of the point, so maxLen limits the total
				// digit count.
				if (lenCnt > maxLen) {
					throw new IllegalArgumentException(
							"Actual length exceeds maximum length " + maxLen);
				} else if ((separator == -1 && maxDec > 0) || (separator != -1 && (lenCnt - (separator - chOff)) != maxDec)) {
					throw new IllegalArgumentException(
							"Actual decimal length does not match defined decimal length "
									+ maxDec);
				}
			}

			return separator;
		}

		public final int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {

			// separator is an absolute index into in, and the copies below use it both as a count
			// and as an offset.
			int separator = verifyBigDecimal(in, inOff, inLen, maxLen, maxDec);

			// Example with inOff 0 and "12.34": separator is 2, so "12" is copied, inLen becomes 4
			// and "34" is appended at index 2, giving "1234" in workChar2048.
			if (separator > 0) {
				// remove the decimal separator
				System.arraycopy(in, inOff, workChar2048, 0, separator);
				inLen--;
				System.arraycopy(in, inOff + separator + 1, workChar2048,
						separator, inLen - separator);
				in = workChar2048;
				inOff = 0;
			}

			// The digit string without its point is encoded as the unscaled integer.
			return AttributeTypeExt.BIG_INTEGER.toByte(in, inOff, inLen, out,
					outOff, maxLen, maxDec);
		}

		public final Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			BigInteger big = (BigInteger) AttributeTypeExt.BIG_INTEGER
					.toValue(in, inOff, maxLen, maxDec);

			// A null indicator yields null. Otherwise the unscaled integer is combined with maxDec
			// to rebuild the decimal.
			return (big != null) ? BigDecimalFactory.getInstance().create(big, maxDec) : null;
		}

		/**
		 * normalize scaling
		 */
		BigInteger normalize(BigDecimal big, int maxDec) {

			if (big == null) {
				return null;
			}

			int actualDec = big.scale();
			BigInteger factor = null;

			if (actualDec > maxDec) {
				throw new IllegalArgumentException(
						"Actual decimal length exceeds maximal decimal length "
								+ maxDec);
			} /* else actualDec == maxDec is treated inherently */
			else if (actualDec < maxDec) {
				// The table only covers 10^0 to 10^8, so a gap of 9 or more is built by
				// multiplying 1 by 10 once per missing decimal place.
				if (maxDec - actualDec >= BIG_INT_E10.length) {
					BigInteger ifact = BIG_INT_E10[0];
					for (int x = actualDec; x < maxDec; x++) {
						ifact = ifact.multiply(BIG_INT_E10[1]);
					}
					factor = ifact;
				} else {
					factor = BIG_INT_E10[maxDec - actualDec];
				}
			}
			// Moving the point right by the value's own scale yields its unscaled digits as an
			// integer.
			BigInteger bigInt = big.movePointRight(actualDec).toBigInteger();
			return (factor == null) ? bigInt : bigInt.multiply(factor);
		}

		public final int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			// Casting the input means an object that is not a BigDecimal raises ClassCastException
			// before anything is written.
			BigInteger big = normalize((BigDecimal) in, maxDec);
			return AttributeTypeExt.BIG_INTEGER.toByte(big, out, outOff,
					maxLen, maxDec);
		}

		public final Object toValue(char[] in, int inOff, int inLen,
				int maxLen, int maxDec) {

			// Uses the same point removal as the char-based toByte, then parses the digits with
			// BIG_INTEGER.toValue and applies scale maxDec.
			int separator = verifyBigDecimal(in, inOff, inLen, maxLen, maxDec);

			if (separator > 0) {
				// remove the decimal separator
				System.arraycopy(in, inOff, workChar2048, 0, separator);
				inLen--;
				System.arraycopy(in, inOff + separator + 1, workChar2048,
						separator, inLen - separator);
				in = workChar2048;
				inOff = 0;
			}

			return BigDecimalFactory.getInstance().create(
					(BigInteger) AttributeTypeExt.BIG_INTEGER.toValue(
							in, inOff, inLen, maxLen, maxDec), maxDec);
		}

		/**
		 * The layout, length and both compare methods below are taken from BIG_INTEGER unchanged.
		 */
		public int getByteLen(int maxLen, int maxDec) {
			return AttributeTypeExt.BIG_INTEGER.getByteLen(maxLen, maxDec);
		}

		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return AttributeTypeExt.BIG_INTEGER.compare(row, off, field,
					byteLen);
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return AttributeTypeExt.BIG_INTEGER.compare(row0, row1, off, len);
		}

		/**
		 * Powers of ten indexed by their exponent, from 10^0 to 10^8.
		 */
		private static final BigInteger[] BIG_INT_E10 = {
				new BigInteger("1"), new BigInteger("10"),
				new BigInteger("100"), new BigInteger("1000"),
				new BigInteger("10000"), new BigInteger("100000"),
				new BigInteger("1000000"), new BigInteger("10000000"),
				new BigInteger("100000000"), };


		public void validateValue(Object val) {
			if(!(val instanceof BigDecimal)){
				throw new java.lang.IllegalArgumentException("Argument must be of type BigDecimal"); 
			}
		}

                public String toString(){
                   return "BigDecimal";
        	}	
	}

	static final AttributeTypeBigInteger BIG_INTEGER = new AttributeTypeBigInteger();

	/**
	 * The layout depends on maxLen. Up to 9 digits it is an indicator plus a 4-byte int (5 bytes);
	 * up to 18 it is an indicator plus an 8-byte long (9 bytes). Beyond that it is an indicator, a
	 * length byte and one byte per character of the decimal text.
	 */
	static final class AttributeTypeBigInteger extends AttributeTypeExt {

		public final int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {

			// 9 digits always fit in an int (999,999,999 < 2^31 - 1) and 18 digits always fit in a
			// long, which is why these two bounds are used.
			if (maxLen <= 9) {
				out[outOff++] = 1; // NOT NULL
				int i = (int) parseSignedLong(in, inOff, inLen, '0');
				intToByte(out, outOff, i);
				return 5;
			} else if (maxLen <= 18) {
				out[outOff++] = 1; // NOT NULL
				long l = parseSignedLong(in, inOff, inLen, '0');
				longToByte(out, outOff, l);
				return 9;
			} else if (!(inLen <= maxLen || (in[inOff] == '-' && inLen <= maxLen + 1))) {

				throw new IllegalArgumentException(
						"Actual length greater than defined length: " + maxLen);
			}

			out[outOff++] = 1; // NOT NULL
			// The length byte is masked to 7 bits. charToLowByte then keeps the low byte of each
			// character, which holds the digits and '-' intact.
			out[outOff++] = (byte) (inLen & 0x7f);
			charToLowByte(in, inOff, inLen, out, outOff);
			return inLen + 2;
		}

		/**
		 * The fixed forms copy the big-endian two's-complement bytes into a scratch buffer.
		 * BigInteger reads them back with their sign, so FF FF FF FF becomes -1.
		 */
		public final Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {

			if (maxLen <= 9) {
				if (in[inOff++] == 0)
					return null;

				System.arraycopy(in, inOff, workByte4, 0, 4);
				return new BigInteger(workByte4);
			} else if (maxLen <= 18) {
				if (in[inOff++] == 0)
					return null;

				System.arraycopy(in, inOff, workByte8, 0, 8);
				return new BigInteger(workByte8);
			}

			if (in[inOff++] == 0)
				return null;

			int len = in[inOff++];
			// The text form reads the length byte and decodes that many characters into
			// workChar2048 before parsing them.
			lowByteToChar(in, inOff, len, workChar2048, 0);
			String str = new String(workChar2048, 0, len);
			return new BigInteger(str);
		}

		public final int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			// A String input is routed through the char-based path, so it is validated as text.
			if (in instanceof String) {
				String str = (String) in;
				int len = str.length();
				str.getChars(0, len, workChar2048, 0);
				return this.toByte(workChar2048, 0, len, out, outOff, maxLen,
						maxDec);
			}
			BigInteger big = (BigInteger) in;

			// For the fixed forms a null writes only the 0 indicator but still returns 5 or 9, so
			// the slot keeps its full width. intValue keeps only the low 32 bits of the value.
			if (maxLen <= 9) {
				if (big != null) {
					out[outOff++] = 1; // NOT NULL
					intToByte(out, outOff, big.intValue());
				} else
					out[outOff] = 0;
				return 5;
			} else if (maxLen <= 18) {
				if (big != null) {
					out[outOff++] = 1; // NOT NULL
					longToByte(out, outOff, big.longValue());
				} else
					out[outOff] = 0;
				return 9;
			}

			if (big != null) {
				String str = big.toString();
				int actualLen = str.length();
				str.getChars(0, actualLen, workChar2048, 0);
				// The text from BigInteger.toString obeys the same length rule as parsed text,
				// with one extra character allowed for the sign.
				if (!(actualLen <= maxLen || (workChar2048[0] == '-' && (actualLen <= maxLen + 1)))) {
					throw new IllegalArgumentException(
							"Actual length greater than defined length: "
									+ maxLen);
				}

				out[outOff++] = 1; // NOT NULL;
				out[outOff++] = (byte) (actualLen & 0x7f);
				charToLowByte(workChar2048, 0, actualLen, out, outOff);
				return actualLen + 2;
			} else {
				out[outOff] = 0;
				// In the text form a null takes just the indicator byte.
				return 1;
			}
		}

		public final Object toValue(char[] in, int inOff, int inLen,
				int maxLen, int maxDec) {
			// The fixed forms parse the text as a long and round-trip it through a scratch byte
			// buffer into a BigInteger; wider values are parsed by BigInteger directly.
			if (maxLen <= 9) {
				int i = (int) parseSignedLong(in, inOff, inLen, '.');
				intToByte(workByte4, 0, i);
				return new BigInteger(workByte4);
			} else if (maxLen <= 18) {
				long l = parseSignedLong(in, inOff, inLen, '.');
				longToByte(workByte8, 0, l);
				return new BigInteger(workByte8);
			} else {
				return new BigInteger(new String(in, inOff, inLen));
			}
		}

		public int getByteLen(int maxLen, int maxDec) {
			if (maxLen <= 9) {
				return 5;
			} else if (maxLen <= 18) {
				return 9;
			} else {
				// The text form needs maxLen + 3 bytes: the indicator, the length byte, up to
				// maxLen digits and one byte for a '-'.
				return maxLen + 3;
			}
		}

		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			// Callers pass the slot width here. The fixed forms are 5 or 9 bytes, while the text
			// form is at least 22 (maxLen 19 + 3), so 18 separates the two layouts.
			if (byteLen <= 18) {
				return numCompareWithFixLen(row, field, off, 0, byteLen);
			} else {
				return compareChars(row, field, off, 0);
			}
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			if (len <= 18) {
				return numCompareWithFixLen(row0, row1, off, off, len);
			} else {
				return compareChars(row0, row1, off, off);
			}
		}

		/**
		 * A null sorts below a value, and two nulls compare equal. When the signs match, the
		 * longer text is the larger magnitude, and equal lengths are compared byte by byte; for
		 * two negatives the result is negated. For example, "-12" against "-9" gives length 3 - 2
		 * = 1, negated to -1. The length rule orders magnitudes correctly only when neither text
		 * has leading zeros.
		 */
		private static int compareChars(byte[] l, byte[] r, int lx, int rx) {

			if (l[lx] == 0 || r[rx] == 0)
				return l[lx] - r[rx];

			lx++;
			rx++;

			int lLen = l[lx];
			int rLen = r[rx];
			lx++;
			rx++;

			if (!((l[lx] == '-') ^ (r[rx] == '-'))) {
				int result = lLen - rLen;
				if (result == 0) {
					result = compareWithFixLen(l, r, lx, rx, lLen);
				}
				if ((result != 0) && l[lx] == '-')
					return -result;
				else
					return result;
			} else {
				// When the signs differ, the negative side is the lower one.
				return l[lx] == '-' ? -1 : 1;
			}

		}

		public void validateValue(Object val) {
			if(!(val instanceof BigInteger)){
				throw new java.lang.IllegalArgumentException("Argument must be of type BigInteger"); 
			}
		}

                public String toString(){
                   return "BigInteger";
        	}

	}

	static final AttributeTypeBinary BINARY = new AttributeTypeBinary();

	/**
	 * Stores a null indicator, a 4-byte big-endian length and the raw bytes.
	 */
	static final class AttributeTypeBinary extends AttributeTypeExt {


		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			throw new RuntimeException("Not implemented for BINARY");
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			// Uses the NULL/NOT_NULL constants for the indicator. A 3-byte array produces 1 + 4 +
			// 3 = 8 bytes, matching the returned len + 5.
			out[outOff++] = (in != null) ? NOT_NULL : NULL;
			if (in == null)
				return 1;
			byte b[] = (byte[]) in;
			int len = b.length;
			intToByte(out, outOff, len);
			outOff = outOff + 4;
			System.arraycopy(in, 0, out, outOff, len);
			return len + 5;
		}

		/**
		 * Allocates a fresh array of the stored length and copies the data into it, without using
		 * the shared buffers.
		 */
		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0) {
				return null;
			}
			int len = byteToInt(in, inOff);
			byte[] b = new byte[len];
			inOff = inOff + 4;
			System.arraycopy(in, inOff, b, 0, len);
			return b;
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			throw new RuntimeException("Not implemented for BINARY");
		}

		/**
		 * Compares the common prefix as signed bytes; if that prefix is equal, the shorter array
		 * sorts first.
		 */
		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return compareWithVarLen(row, field, off, 0);
		}
		
		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return compareWithVarLen(row0, row1, off, off);
		}

		/**
		 * maxLen is the largest data length; the indicator and length field add 5 bytes.
		 */
		public int getByteLen(int maxLen, int maxDec) {
			maxLen += 1; // NULL indicator
			maxLen += 4; // length of byte array
			return maxLen;
		}

		public void validateValue(Object val) {
			if(!(val instanceof byte[])){
				throw new java.lang.IllegalArgumentException("Argument must be of type byte[]"); 
			}
		}

                public String toString(){
                   return "byte[]";
        	}

	}

	static final AttributeTypeBoolean BOOLEAN = new AttributeTypeBoolean();

	/**
	 * Uses a single byte, 0 for null, 1 for false and 2 for true, so a plain one-byte comparison
	 * orders null < false < true.
	 */
	static final class AttributeTypeBoolean extends AttributeTypeExt {
		private static final byte NULL_BYTE = 0;
		private static final byte FALSE_BYTE = 1;
		private static final byte TRUE_BYTE = 2;

		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			throw new RuntimeException("Not implemented for BOOLEAN");
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			out[outOff] = (in != null) ? (((Boolean) in).booleanValue() ? TRUE_BYTE
					: FALSE_BYTE)
					: NULL_BYTE;
			return 1;
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			// Any byte other than 0 or 2 decodes as FALSE.
			return in[inOff] != NULL_BYTE ? (in[inOff] == TRUE_BYTE ? Boolean.TRUE
					: Boolean.FALSE)
					: null;
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			throw new RuntimeException("Not implemented for BOOLEAN");
		}

		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return compareWithFixLen(row, field, off, 0, 1);
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return compareWithFixLen(row0, row1, off, off, 1);
		}

		public int getByteLen(int maxLen, int maxDec) {
			return 1;
		}

		public void validateValue(Object val) {
			if(!(val instanceof Boolean)){
				throw new java.lang.IllegalArgumentException("Argument must be of type Boolean"); 
			}
		}

                public String toString(){
                   return "Boolean";
        	}

	}

	static final AttributeTypeByte BYTE = new AttributeTypeByte();

	/**
	 * Stores the indicator byte followed by the value byte, 2 bytes in total.
	 */
	static final class AttributeTypeByte extends AttributeTypeExt {
		// A bit of optimization: precompute the positive byte objects
		private final Byte[] POS_BYTE_VALS = new Byte[Byte.MAX_VALUE + 1];
		{
			// Fills slots 0 to 127, since the array has Byte.MAX_VALUE + 1 entries.
			for (int x = 0; x <= Byte.MAX_VALUE; x++) {
				// Caches boxed values 0 to 127 for reuse by toValue.
				POS_BYTE_VALS[x] = new Byte((byte) x);
			}
		}

		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			out[outOff++] = 1; // NOT NULL
			// Casting to byte keeps only the low 8 bits of the parsed value, so "-5" is stored as
			// 0xFB.
			out[outOff] =
					(byte) parseSignedLong(in, inOff, inLen, '0');
			return 2;
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			// A null still fills both bytes, writing 0 and 0, so the returned size is always 2.
			out[outOff++] = (in != null) ? (byte) 1 : (byte) 0;
			out[outOff] = (in != null) ? ((Byte) in).byteValue() : (byte) 0;
			return 2;
		}

		public byte toByte(byte in, byte[] out, int outOff) {
			out[outOff++] = 1; // NOT NULL
			out[outOff] = in;
			return 2;
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0) {
				return null;
			}
			// Positive values come from the cache; zero and negative values are boxed anew.
			return (in[inOff] > 0 ? POS_BYTE_VALS[in[inOff]] : (new Byte(in[inOff])));
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			throw new RuntimeException("Not implemented for BYTE");
		}

		/**
		 * byteLen covers the indicator plus the value byte, and the value byte is compared as a
		 * signed number.
		 */
		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return numCompareWithFixLen(row, field, off, 0, byteLen);
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return numCompareWithFixLen(row0, row1, off, off, len);
		}

		public int getByteLen(int maxLen, int maxDec) {
			return 2;
		}

		public void validateValue(Object val) {
			if(!(val instanceof Byte)){
				throw new java.lang.IllegalArgumentException("Argument must be of type Byte"); 
			}
		}

                public String toString(){
                   return "Byte";
        	}

	}

	static final AttributeTypeInteger INTEGER = new AttributeTypeInteger();

	/**
	 * Stores the indicator byte followed by a big-endian 4-byte int.
	 */
	static final class AttributeTypeInteger extends AttributeTypeExt {

		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			out[outOff++] = 1; // NOT NULL
			int i = (int) parseSignedLong(in, inOff, inLen, '0');
			intToByte(out, outOff, i);
			return 5;
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			// A null writes the 0 indicator and four zero bytes, so the slot width stays 5.
			out[outOff++] = (in != null) ? (byte) 1 : (byte) 0;
			int intVal = (in != null) ? ((Integer) in).intValue() : 0;
			intToByte(out, outOff, intVal);
			return 5;
		}

		public int toByte(int in, byte[] out, int outOff) {
			out[outOff++] = 1; // NOT NULL
			intToByte(out, outOff, in);
			return 5;
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0) {
				return null;
			}
			int i = byteToInt(in, inOff);
			return new Integer(i);
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			throw new RuntimeException("Not implemented for INTEGER");
		}

		/**
		 * numCompareWithFixLen treats the 4 bytes after the indicator as a two's-complement
		 * number.
		 */
		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return numCompareWithFixLen(row, field, off, 0, byteLen);
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return numCompareWithFixLen(row0, row1, off, off, len);
		}

		public int getByteLen(int maxLen, int maxDec) {
			return 5;
		}

		public void validateValue(Object val){
			if(!(val instanceof Integer)){
				throw new java.lang.IllegalArgumentException("Argument must be of type Integer"); 
			}
		}

                public String toString(){
                   return "Integer";
        	}

	}

	static final AttributeTypeLong LONG = new AttributeTypeLong();

	/**
	 * Same layout as INTEGER but with an 8-byte long, 9 bytes in total.
	 */
	static final class AttributeTypeLong extends AttributeTypeExt {

		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			throw new RuntimeException("Not implemented for LONG");
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			out[outOff++] = (in != null) ? (byte) 1 : (byte) 0;
			long longVal = (in != null) ? ((Long) in).longValue() : 0;
			longToByte(out, outOff, longVal);
			return 9;
		}

		public int toByte(long in, byte[] out, int outOff) {
			out[outOff++] = 1; // NOT NULL
			longToByte(out, outOff, in);
			return 9;
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0) {
				return null;
			}
			long l = byteToLong(in, inOff);
			return new Long(l);
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			// Accepts only digits and an optional leading '-'.
			long l = parseSignedLong(in, inOff, inLen, '0');
			return new Long(l);
		}

		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return numCompareWithFixLen(row, field, off, 0, byteLen);
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return numCompareWithFixLen(row0, row1, off, off, len);
		}

		public int getByteLen(int maxLen, int maxDec) {
			return 9;
		}

		public void validateValue(Object val){
			if(!(val instanceof Long)){
                                throw new java.lang.IllegalArgumentException("Argument must be of type Long");
                        }
		}

                public String toString(){
                   return "Long";
        	}


	}

	static final AttributeTypeSqlDate SQL_DATE = new AttributeTypeSqlDate();

	/**
	 * Stores getTime() as a long in LONG's 9-byte layout, so dates compare by their millisecond
	 * value.
	 */
	static final class AttributeTypeSqlDate extends AttributeTypeExt {

		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			out[outOff++] = 1; // NOT NULL
			long timestamp = parseSignedLong(in, inOff, inLen, '0');
			longToByte(out, outOff, timestamp);
			return 9;
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			out[outOff++] = (in != null) ? (byte) 1 : (byte) 0;
			long timestamp = (in != null) ? ((java.sql.Date) in).getTime() : 0;
			longToByte(out, outOff, timestamp);
			return 9;
		}

		public int toByte(long in, byte[] out, int outOff) {
			out[outOff++] = 1; // NOT NULL
			longToByte(out, outOff, in);
			return 9;
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0) {
				return null;
			}
			long timestamp = byteToLong(in, inOff);
			// Builds the date through DateTimeFactory from the stored millisecond value.
			return DateTimeFactory.getInstance().createSqlDate(timestamp);
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			long timeStamp = parseSignedLong(in, inOff, inLen, '0');
			return DateTimeFactory.getInstance().createSqlDate(timeStamp);
		}

		public int getByteLen(int maxLen, int maxDec) {
			return 9;
		}

		public final int compare(byte[] row, int off, byte[] field, int byteLen) {
			return numCompareWithFixLen(row, field, off, 0, byteLen);
		}

		public final int compare(byte[] row0, byte[] row1, int off, int len) {
			return numCompareWithFixLen(row0, row1, off, off, len);
		}

		public void validateValue(Object val){
                        if(!(val instanceof java.sql.Date)){
                                throw new java.lang.IllegalArgumentException("Argument must be of type java.sql.Date");
                        }
                }

                public String toString(){
                   return "Date";
        	}


	}

	static final AttributeTypeSqlTime SQL_TIME = new AttributeTypeSqlTime();

	/**
	 * Same 9-byte millisecond layout as SQL_DATE, but decoding builds java.sql.Time directly.
	 */
	static final class AttributeTypeSqlTime extends AttributeTypeExt {

		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			out[outOff++] = 1; // NOT NULL
			long timestamp = parseSignedLong(in, inOff, inLen, '0');
			longToByte(out, outOff, timestamp);
			return 9;
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			out[outOff++] = (in != null) ? (byte) 1 : (byte) 0;
			long timestamp = (in != null) ? ((java.sql.Time) in).getTime() : 0;
			longToByte(out, outOff, timestamp);
			return 9;
		}

		public int toByte(long in, byte[] out, int outOff) {
			out[outOff++] = 1; // NOT NULL
			longToByte(out, outOff, in);
			return 9;
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0) {
				return null;
			}
			long timestamp = byteToLong(in, inOff);
			return new java.sql.Time(timestamp);
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			long timeStamp = parseSignedLong(in, inOff, inLen, '0');
			return new java.sql.Time(timeStamp);
		}

		public int getByteLen(int maxLen, int maxDec) {
			return 9;
		}

		public final int compare(byte[] row, int off, byte[] field, int byteLen) {
			return numCompareWithFixLen(row, field, off, 0, byteLen);
		}

		public final int compare(byte[] row0, byte[] row1, int off, int len) {
			return numCompareWithFixLen(row0, row1, off, off, len);
		}

		public void validateValue(Object val){
                        if(!(val instanceof java.sql.Time)){
                                throw new java.lang.IllegalArgumentException("Argument must be of type java.sql.Time");
                        }
                }

                public String toString(){
                   return "Time";
        	}

	}

	static final AttributeTypeString STRING = new AttributeTypeString();
	/**
	 * Returned by the string decoders when the stored length is zero, so an empty non-null value
	 * reads back as this constant rather than null.
	 */
	static final String DEFAULT_STRING = "";

	/**
	 * Stores an indicator byte, a 2-byte big-endian length counted in bytes, and then each char as
	 * two big-endian bytes.
	 */
	static final class AttributeTypeString extends AttributeTypeExt {

		/**
		 * For a 2-character input, inLen becomes 4, the length field holds 4, four data bytes
		 * follow, and 7 is returned.
		 */
		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			if (inLen > maxLen) {
				throw new IllegalArgumentException(
						"String length exceeds max length of " + maxLen);
			}

			out[outOff++] = 1; // NOT NULL indication

			inLen <<= 1; // each char = 2 byte

			shortToByte(out, outOff, (short) inLen);
			outOff = outOff + 2;
			for (int x = inOff, y = outOff, m = outOff + inLen; y < m;) {
				out[y++] = (byte) ((in[x] >> 8) & 0xFF);
				out[y++] = (byte) (in[x] & 0xFF);
				x++;
			}
			inLen = inLen + 3; // add NOT NULL indicator and short : byte LEN

			return inLen;
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			if (in == null) {
				out[outOff] = 0; // null indicator
				return 1;
			}
			String str = (String) in;
			int len = str.length();
			// getChars fills the shared 2048-character work buffer, so the string must not be
			// longer than 2048 characters.
			str.getChars(0, len, workChar2048, 0);
			return this.toByte(workChar2048, 0, len, out, outOff, maxLen,
					maxDec);
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0)
				return null;
			short len = byteToShort(in, inOff);
			if (len < 1)
				return DEFAULT_STRING;
			// Halves the stored byte length to get the number of characters, then rebuilds each
			// char from its high and low bytes.
			len = (short) (len >> 1);// we have 2 bytes per char
			inOff = inOff + 2;
			for (int y = 0, m = len; y < m;) {
				workChar2048[y++] =
						(char) (((in[inOff++] & 0x00FF) << 8) | (in[inOff++] & 0x00FF));
			}
			return new String(workChar2048, 0, len);
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			return new String(in, inOff, inLen);
		}

		/**
		 * Compares the code unit bytes as signed values with compareWithShortVarLen; if the common
		 * prefix is equal, the shorter string sorts first.
		 */
		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return compareWithShortVarLen(row, field, off, 0);
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return compareWithShortVarLen(row0, row1, off, off);
		}

		/**
		 * The search value must be encoded in this same layout at the start of field, with its
		 * data from field[3]. Two nulls match, a single null does not, and an empty search value
		 * always matches.
		 */
		public boolean contains(byte[] row, int off, int byteLen, byte[] field) {
			if (row[off] == 0 && field[0] == 0) {
				return true;
			} else if (row[off] == 0 || field[0] == 0) {
				return false;
			}

			off++;
			short valLenInRow = byteToShort(row, off);
			short valLenInFld = byteToShort(field, 1);

			if (valLenInFld == 0) {
				return true;
			}

			off = off + 2;
			// max is the last position where the low byte of the first search char may sit and
			// still leave room for the rest. For a 6-byte row value, a 4-byte search value and
			// data starting at off = 3, max is 6, which is the low byte of the second char.
			int max = ((valLenInRow - valLenInFld) + off) + 1;
			byte firstHigh = field[3];
			byte firstLow = field[4];
			int i = off;
			while (true) {
				// find the next occurrence of the first char
				for (; i <= max && (row[i++] != firstHigh || row[i] != firstLow); i++) {
				}
				if(i > max){
					return false;
				}
				// j starts at the row's next char, end covers the remaining valLenInFld - 2 bytes,
				// and k = 5 is the high byte of the second search char.
				int j = i + 1;
				int end = j + valLenInFld - 2;
				int k = 5;
				while (j < end && row[j] == field[k]) {
					j++;
					k++;
				}
				if (j >= end) {
					return true;
				}
				// Moves i from the low byte to the start of the next char before the search
				// resumes.
				i++;
			}
		}

		/**
		 * Two nulls match and a single null does not. Otherwise the first valLenInFld data bytes
		 * of the row must equal the field's data bytes exactly.
		 */
		public boolean startsWith(byte[] row, int off, int byteLen, byte[] field) {
			if (row[off] == 0 && field[0] == 0) {
				return true;
			} else if (row[off] == 0 || field[0] == 0) {
				return false;
			}

			off++;
			short valLenInRow = byteToShort(row, off);
			short valLenInFld = byteToShort(field, 1);
			off = off + 2;
			if (valLenInRow < valLenInFld) {
				return false;
			}
			for (int x = 3, y = off, m = valLenInFld + 3; x < m;) {
				if (field[x++] != row[y++]) {
					return false;
				}
			}
			return true;
		}

		public int getByteLen(int maxLen, int maxDec) {
			maxLen = maxLen << 1; // 2 bytes per char
			maxLen = maxLen + 3; // add NOT NULL indicator and
			// short : byte LEN
			return maxLen;
		}

		public void validateValue(Object val){
                        if(!(val instanceof String)){
                                throw new java.lang.IllegalArgumentException("Argument must be of type String");
                        }
                }

                public String toString(){
                   return "String";
        	}

	}

	static final AttributeTypeString1 STRING1 = new AttributeTypeString1();

	/**
	 * Same layout as STRING but with one byte per char, keeping only the low 8 bits, so the length
	 * field counts characters.
	 */
	static final class AttributeTypeString1 extends AttributeTypeExt {

		/**
		 * A 2-character input produces 1 + 2 + 2 = 5 bytes. Characters above 255 lose their high
		 * byte.
		 */
		public int toByte(char[] in, int inOff, int inLen, byte[] out,
				int outOff, int maxLen, int maxDec) {
			if (inLen > maxLen) {
				throw new IllegalArgumentException(
						"String length exceeds max length of " + maxLen);
			}

			out[outOff++] = 1; // NOT NULL indication
			shortToByte(out, outOff, (short) inLen);
			outOff = outOff + 2;

			for (int x = inOff, y = outOff, m = outOff + inLen; y < m;) {
				out[y++] = (byte) (in[x] & 0xFF);
				x++;
			}
			inLen = inLen + 3; // add NOT NULL indicator and short : byte LEN

			return inLen;
		}

		public int toByte(Object in, byte[] out, int outOff, int maxLen,
				int maxDec) {
			if (in == null) {
				out[outOff] = 0; // null indicator
				return 1;
			}
			String str = (String) in;
			int len = str.length();
			// Shares workChar2048, so the string must not be longer than 2048 characters.
			str.getChars(0, len, workChar2048, 0);
			return this.toByte(workChar2048, 0, len, out, outOff, maxLen,
					maxDec);
		}

		public Object toValue(byte[] in, int inOff, int maxLen, int maxDec) {
			if (in[inOff++] == 0)
				return null;
			short len = byteToShort(in, inOff);
			if (len < 1)
				return DEFAULT_STRING;
			inOff = inOff + 2;
			for (int y = 0, m = len; y < m; y++) {
				// Masking each byte with 0xFF maps the stored bytes to chars 0 to 255.
				workChar2048[y] = (char) (in[inOff++] & 0x00FF);
			}
			return new String(workChar2048, 0, len);
		}

		public Object toValue(char[] in, int inOff, int inLen, int maxLen,
				int maxDec) {
			return new String(in, inOff, inLen);
		}

		public int compare(byte[] row, int off, byte[] field, int byteLen) {
			return compareWithShortVarLen(row, field, off, 0);
		}

		public int compare(byte[] row0, byte[] row1, int off, int len) {
			return compareWithShortVarLen(row0, row1, off, off);
		}

		/**
		 * Same null and empty rules as STRING.contains, but each char is a single byte. The search
		 * value's data starts at field[3].
		 */
		public boolean contains(byte[] row, int off, int byteLen, byte[] field) {
			if (row[off] == 0 && field[0] == 0) {
				return true;
			} else if (row[off] == 0 || field[0] == 0) {
				return false;
			}

			off++;
			short valLenInRow = byteToShort(row, off);
			short valLenInFld = byteToShort(field, 1);

			if (valLenInFld == 0) {
				return true;
			}

			off = off + 2;
			// max is the last start index that leaves room for the whole search value. With a
			// 5-byte row value and a 2-byte search value, it is off + 3.
			int max = (valLenInRow - valLenInFld) + off;
			byte first = field[3];
			int i = off;
			while (true) {
				// find the next occurrence of the first char
				for (; i <= max && row[i] != first; i++) {
				}
				if(i > max){
					return false;
				}
				// end marks one byte past the candidate match, and k = 4 is the search value's
				// second byte.
				int end = i + valLenInFld;
				int j = i + 1;
				int k = 4;
				while (j < end && row[j] == field[k]) {
					j++;
					k++;
				}
				if (j >= end) {
					return true;
				}
				i++;
			}
			
		}

		/**
		 * Same rules as STRING.startsWith applied to single-byte characters.
		 */
		public boolean startsWith(byte[] row, int off, int byteLen, byte[] field) {
			if (row[off] == 0 && field[0] == 0) {
				return true;
			} else if (row[off] == 0 || field[0] == 0) {
				return false;
			}

			off++;
			short valLenInRow = byteToShort(row, off);
			short valLenInFld = byteToShort(field, 1);
			off = off + 2;
			if (valLenInRow < valLenInFld) {
				return false;
			}
			for (int x = 3, y = off, m = valLenInFld + 3; x < m;) {
				if (field[x++] != row[y++]) {
					return false;
				}
			}
			return true;
		}

		public int getByteLen(int maxLen, int maxDec) {
			return maxLen + 3; // add NOT NULL indicator and short : byte LEN
		}

		public void validateValue(Object val){
                        if(!(val instanceof String)){
                                throw new java.lang.IllegalArgumentException("Argument must be of type String");
                        }
                }

                public String toString(){
                   return "String";
        	}

	}

	/**
	 * Selects the sign bit of a byte, which is the top bit of the first data byte of a
	 * two's-complement value.
	 */
	private static final byte SIGN_MASK = (byte) 0x80;
	private static final byte NULL = 0;
	private static final byte NOT_NULL = 1;
	public static final String CODE_PAGE = "UTF8";

	/**
	 * compare function on the byte level
	 * 
	 * @param l row with len at position lx
	 * @param r field with len at position rx
	 * @param len excluding length
	 */
	static int compareWithFixLen(byte[] l, byte[] r, int lx, int rx, int len) {
		len += lx;
		int result = 0;

		while (result == 0 && lx < len) {
			result = l[lx++] - r[rx++];
		}

		return result;
	}

	/**
	 * compare function for negative numbers, an "^" affects the total result
	 * 
	 * [+/-, null] & [+/-, null] 11 -> else 00 and 01 -> +x else -x
	 */
	static int numCompareWithFixLen(byte[] l, byte[] r, int lx, int rx, int len) {
		len = len + lx; // we save a further variable by
										// reusing "len"
		if (l[lx] == 0 || r[rx] == 0)
			return l[lx] - r[rx];

		lx++;
		rx++;

		boolean neg = (((l[lx] ^ r[rx]) & SIGN_MASK) != 0);
		int result = 0;
		while (result == 0 && lx < len) {
			result =
					neg ^ (((l[lx] ^ r[rx]) & SIGN_MASK) != 0) ? r[rx++] - l[lx++]
							: l[lx++] - r[rx++];
		}
		return result;
	}

	/**
	 * After the null check, a 4-byte length follows each indicator. The common prefix decides
	 * first, then the shorter value sorts lower, so [1,2] against [1,2,3] gives -1.
	 */
	static int compareWithVarLen(byte[] l, byte[] r, int lx, int rx) {
		if (l[lx] == 0 || r[rx] == 0)
			return l[lx] - r[rx];

		lx++;
		int row0Len = byteToInt(l, lx);
		rx++;
		int row1Len = byteToInt(r, rx);

		lx += 4;
		rx += 4;

		int minLen = row0Len < row1Len ? row0Len : row1Len;
		int result = compareWithFixLen(l, r, lx, rx, minLen);
		return result == 0 ? row0Len - row1Len : result;

	}

	/**
	 * Same as compareWithVarLen but with a 2-byte length. For STRING this length counts bytes, not
	 * chars.
	 */
	static int compareWithShortVarLen(byte[] l, byte[] r, int lx, int rx) {
		if (l[lx] == 0 || r[rx] == 0)
			return l[lx] - r[rx];

		lx++;
		short row0Len = byteToShort(l, lx);
		rx++;
		short row1Len = byteToShort(r, rx);

		lx += 2;
		rx += 2;

		int minLen = row0Len < row1Len ? row0Len : row1Len;
		int result = compareWithFixLen(l, r, lx, rx, minLen);
		return result == 0 ? (row0Len - row1Len) : result;

	}

	/**
	 * An empty input returns 0, and a lone '-' yields 0 as well. Each character multiplies the
	 * running value by 10 before its digit is added, so "-305" accumulates 3, 30, 305 and returns
	 * -305. '0' always passes as a digit, and the ignore character is accepted without an
	 * exception.
	 */
	static long parseSignedLong(char[] in, int inOff, int inLen, char ignore) {
		if (inLen < 1)
			return 0;

		long l = 0;
		boolean neg = (in[inOff] == '-');
		if (neg) {
			inOff++;
			inLen--;
		}

		int c;
		for (int m = inOff + inLen; inOff < m;) {
			l = l * 10;
			c = (in[inOff] - '0');
			if (c > 0 && c <= 9) {
				l += c;
			} else if (c != 0 && in[inOff] != ignore) {
				throw new IllegalArgumentException(
						"Invalid character. Valid chars: 0,1,2,3,4,5,6,7,8,9," +
						ignore);
			}
			inOff++;
		}
		return neg ? -l : l;
	}

	/**
	 * Writes the high byte first, in big-endian order.
	 */
	static final void shortToByte(byte[] arr, int off, short val) {
		arr[off++] = (byte) ((val >>> 8) & 0xFF);
		arr[off] = (byte) (val & 0xFF);
	}

	static final short byteToShort(byte[] arr, int off) {
		// Masking with 0x00FF prevents sign extension, so bytes 0x01, 0x00 give 256.
		return (short) (((((short) arr[off++]) & 0x00FF) << 8) | ((short) arr[off] & 0x00FF));
	}

	/**
	 * Writes 4 big-endian bytes, the most significant first; byteToInt reverses it.
	 */
	static final void intToByte(byte[] arr, int off, int val) {
		arr[off++] = (byte) ((val >>> 24) & 0xFF);
		arr[off++] = (byte) ((val >>> 16) & 0xFF);
		arr[off++] = (byte) ((val >>> 8) & 0xFF);
		arr[off] = (byte) (val & 0xFF);
	}

	static final int byteToInt(byte[] arr, int off) {
		return ((arr[off++] & 0x000000FF) << 24) |
				((arr[off++] & 0x000000FF) << 16) |
				((arr[off++] & 0x000000FF) << 8) |
				(arr[off] & 0x000000FF);
	}

	/**
	 * Writes 8 big-endian bytes; byteToLong reverses it.
	 */
	static final void longToByte(byte[] arr, int off, long val) {
		arr[off++] = (byte) ((val >>> 56) & 0xFF);
		arr[off++] = (byte) ((val >>> 48) & 0xFF);
		arr[off++] = (byte) ((val >>> 40) & 0xFF);
		arr[off++] = (byte) ((val >>> 32) & 0xFF);
		arr[off++] = (byte) ((val >>> 24) & 0xFF);
		arr[off++] = (byte) ((val >>> 16) & 0xFF);
		arr[off++] = (byte) ((val >>> 8) & 0xFF);
		arr[off] = (byte) (val & 0xFF);
	}

	static final long byteToLong(byte[] arr, int off) {
		return ((arr[off++] & 0x00000000000000FFL) << 56) |
				((arr[off++] & 0x00000000000000FFL) << 48) |
				((arr[off++] & 0x00000000000000FFL) << 40) |
				((arr[off++] & 0x00000000000000FFL) << 32) |
				((arr[off++] & 0x00000000000000FFL) << 24) |
				((arr[off++] & 0x00000000000000FFL) << 16) |
				((arr[off++] & 0x00000000000000FFL) << 8)
		| (arr[off] & 0x00000000000000FFL);
	}

  /**
   * Keeps only the low 8 bits of each char.
   */
  static final void charToLowByte(char[] src, final int srcOff, int srcLen, byte[] dst, int dstOff){
		for(int x = srcOff, m = srcOff + srcLen, y = dstOff; x < m;){
			dst[y++] = (byte)(0x00FF & src[x++]);
		}
	}

  /**
   * Writes a 1-byte length and then the low byte of each char. Strings longer than 127 characters
   * are rejected so the length fits in 7 bits.
   */
  static final void stringToLowByte(String str, byte[] b, int off){
		final int len = str.length();
		if(len > Byte.MAX_VALUE){
			throw new IllegalArgumentException("Can only process up to length " + Byte.MAX_VALUE);
		}
    b[off++] = (byte)(len & 0x7F);
		str.getChars(0, str.length(), workChar2048, 0);
		charToLowByte(workChar2048, 0, len, b, off);
	}

	/**
	 * Reverses stringToLowByte, decoding through workChar2048.
	 */
	static final String lowByteToString(byte[] b, int off){
		int len = b[off++] & 0x7F;
		lowByteToChar(b, off, len, workChar2048, 0);
		return new String(workChar2048, 0, len);
	}

	/**
	 * Returns the buffer size for stringToLowByte: one length byte plus maxStrLen, with the same
	 * 127-character limit.
	 */
	static int getStringToLowByteLen(int maxStrLen){
		if(maxStrLen > Byte.MAX_VALUE){
			throw new IllegalArgumentException("Can only process up to length " + Byte.MAX_VALUE);
		}
		++maxStrLen;
		return maxStrLen;
	}

	/**
	 * Casts each signed byte to char, so only bytes 0 to 127 come back as the character that was
	 * written.
	 */
	static final void lowByteToChar(byte[] src, int srcOff, final int srcLen, char[] dst, int dstOff){
		for(int x = srcOff, m = srcOff + srcLen, y = dstOff; x < m;){
			dst[y++] = (char)src[x++];
		}
	}

	/**
	 * Looks up the extension by the base type's instance id. An id that maps to an empty slot
	 * throws IllegalArgumentException.
	 */
	static AttributeTypeExt get(AttributeType base) {
		AttributeTypeExt att = ALL_TYPES[base.getInstanceId()];
		if (att == null) {
			throw new IllegalArgumentException("AttributeDescriptor not supported: " + base);
		}
		return att;
	}

	/**
	 * Built from a single zero byte, so its value is zero.
	 */
	static final BigInteger DEFAULT_BIG_INTEGER = new BigInteger(new byte[]{0});

	 /** Used to translate strings to bytes and back. Caution: this code is not
         * reentrant. It should be used only within synchronized sections, where
         * no method calls other methods from this class.
	 */   
	static final char[] workChar2048 = new char[2048];
	/**
	 * Scratch buffers used when turning fixed-width integers into BigInteger.
	 */
	static final byte[] workByte4 = new byte[4];
	static final byte[] workByte8 = new byte[8];

	/**
	 * Indexed by the base AttributeType instance id: 15 slots, some of which are left empty.
	 */
	private static AttributeTypeExt[] ALL_TYPES = new AttributeTypeExt[15];

	static {
		// The flag is read once during class initialization and decides which string encoding
		// fills the last slot.
		boolean singleByteStringEncoding = com.sap.ip.me.api.conf.Configuration.getInstance().getBoolean("MobileEngine.Persist.UseSingleByteStringEncoding", false);

		// In ALL_TYPES[x].instanceId = x++ the index is evaluated before the increment, so each
		// instanceId equals its own slot. BIG_DECIMAL gets 0, INTEGER 9, SQL_DATE 12 and the
		// string type 14.
		int x = 0;
		ALL_TYPES[x] = BIG_DECIMAL;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x] = BIG_INTEGER;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x] = BINARY;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x] = BOOLEAN;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x] = BYTE;
		ALL_TYPES[x].instanceId = x++;
		// Slots 5 to 8 and slot 11 stay null, so get() rejects base types with those ids.
		ALL_TYPES[x++] = null;
		ALL_TYPES[x++] = null;
		ALL_TYPES[x++] = null;
		ALL_TYPES[x++] = null;
		ALL_TYPES[x] = INTEGER;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x] = LONG;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x++] = null;
		ALL_TYPES[x] = SQL_DATE;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x] = SQL_TIME;
		ALL_TYPES[x].instanceId = x++;
		ALL_TYPES[x] = singleByteStringEncoding ? AttributeTypeExt.STRING1 : AttributeTypeExt.STRING;
		ALL_TYPES[x].instanceId = x++;
		// add here types same as fieldvalues#AttributeType
	}
}
