/*
 * Maps each column type to a Java value class, a JDBC/SQL type pair and a byte encoding in row
 * buffers. Each type is a private nested singleton: toByteLen sizes a slot, toByte fills it and
 * toValue reads it back. Values are tested either by decoding them to Java objects or by comparing
 * encodings in place with compare(byte[], int, byte[]). SHORT, INTEGER, LONG, FLOAT, DOUBLE,
 * BOOLEAN and BYTE lead with a presence byte, STRING and BINARY with a length, and the three date
 * types store null as 0 ms. The closing static block numbers the singletons for forInstanceId, and
 * the SQL date and time text parsers each reuse one static calendar.
 */
package com.sap.ip.me.api.persist.meta;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BigDecimalFactory;
import com.sap.ip.me.api.services.InstanceIdProvider;
import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.smartsync.FixedDecimal;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The different attribute types which can be defined for metadata declarations
 * regarding their database representation, their Java representation
 * and their String representation.
 */
public abstract class AttributeType implements MeComparator, InstanceIdProvider {
  /**
   * Java class reported for this type and printed by toString; each subclass constructor loads it
   * by name through its own classForName.
   */
  public final Class javaType;

  /**
   * A java.sql.Types code, which several types share: SHORT and BYTE both report SMALLINT, and
   * DECIMAL, SQLDATE, SQLTIME and BIGDECIMAL all report DECIMAL.
   */
  public final int jdbcType;

  /**
   * SQL type name, set independently of jdbcType: LONG pairs BIGINT with "INTEGER", and DOUBLE
   * pairs DOUBLE with "FLOAT".
   */
  public final String sqlType;

  /**
   * Each nested subclass passes its loaded class, its java.sql.Types code and its SQL name here;
   * the fields are final, so a type's descriptors are fixed once built.
   */
  protected AttributeType(Class javaType, int jdbcType, String sqlType ) {
    this.javaType = javaType;
    this.jdbcType = jdbcType;
    this.sqlType = sqlType;
  }

  /**
   * Encode the given length into the byte array
   */
  protected final static void lengthToByte( byte[] arr, int off, int len ) {
    // Two bytes, big-endian: the first holds bits 8 to 14 of len plus the sign bit of len moved to
    // bit 7, the second the low 8 bits. Example: 300 (0x012C) gives 0x01, 0x2C, and -1 gives 0xFF,
    // 0xFF, which BINARY uses as its null marker. Lengths 0 to 32767 and -1 round-trip through
    // byteToLength.
    arr[off++] = (byte)((len >>> 8 & 0x7f) | len >>> 24 & 0x80);
    arr[off] = (byte)(len & 0xff);
  }

  /**
   * Decode the length from the associated byte at that offset
   * @return  the length
   */
  protected final static int byteToLength( byte[] arr, int off ) {
    // A set bit 7 marks a negative length: ORing 0xFFFFFF80 sets every bit from 7 upward, so 0xFF,
    // 0xFF decodes back to -1. Otherwise the 15 low bits are the length, so 0x01, 0x2C decodes to
    // 300.
    if ((arr[off] & 0x80) > 0)
      return ((arr[off] & 0x7f)<<8) | (arr[off+1] & 0xff) | 0xffffff80;
    else
      return ((arr[off] & 0x7f)<<8) | (arr[off+1] & 0xff);
  }

  /**
   * Encode the short value as bytes into the byte array
   */
  protected final static void shortToByte( byte[] arr, int off, int val ) {
    // Writes the low 16 bits big-endian, so -2 lands as 0xFF, 0xFE.
    arr[off++] = (byte)(val >>> 8 & 0xff);
    arr[off  ] = (byte)(val       & 0xff);
  }

  /**
   * Decode the short value from the bytes of the byte array
   * @return  the short value
   */
  protected final static int byteToShort( byte[] arr, int off ) {
    // The result is unsigned, 0 to 65535: 0xFF, 0xFE gives 65534, and SHORT.toValue casts it to
    // short to get -2 back.
    return   ((arr[off  ] & 0xff) << 8)
           | ((arr[off+1] & 0xff));
  }

  /**
   * Encode the int value as bytes into the byte array
   */
  protected final static void intToByte( byte[] arr, int off, int val ) {
    // Most significant byte first, so 0x12345678 lands as 0x12, 0x34, 0x56, 0x78 at off to off+3;
    // byteToInt reverses it.
    arr[off++] = (byte)(val >>> 24 & 0xff);
    arr[off++] = (byte)(val >>> 16 & 0xff);
    arr[off++] = (byte)(val >>>  8 & 0xff);
    arr[off  ] = (byte)(val        & 0xff);
  }

  /**
   * Decode the int value from the bytes of the byte array
   * @return  the int value
   */
  protected final static int byteToInt( byte[] arr, int off ) {
    // Masking each byte with 0xFF before shifting stops sign extension from spilling into higher
    // bits, so only the top byte's sign bit sets the int's sign; 0xFF four times gives -1, the
    // null count STRING writes.
    return   ((arr[off++] & 0xff) << 24)
           | ((arr[off++] & 0xff) << 16)
           | ((arr[off++] & 0xff) <<  8)
           | ((arr[off  ] & 0xff));
  }

  /**
   * Encode the long value as bytes into the byte array
   */
  protected final static void longToByte( byte[] arr, int off, long val ) {
    // Eight bytes big-endian, the layout used by LONG, DOUBLE, DATE, SQLDATE and SQLTIME.
    arr[off++] = (byte)(val >>> 56 & 0xff);
    arr[off++] = (byte)(val >>> 48 & 0xff);
    arr[off++] = (byte)(val >>> 40 & 0xff);
    arr[off++] = (byte)(val >>> 32 & 0xff);
    arr[off++] = (byte)(val >>> 24 & 0xff);
    arr[off++] = (byte)(val >>> 16 & 0xff);
    arr[off++] = (byte)(val >>>  8 & 0xff);
    arr[off  ] = (byte)(val        & 0xff);
  }

  /**
   * Decode the long value from the bytes of the byte array
   * @return  the long value
   */
  protected final static long byteToLong( byte[] arr, int off ) {
    // Each byte is cast to long before masking and shifting, so shifts of 32 and more act on 64
    // bits; on an int the shift count would wrap modulo 32.
    return   ((0xff & ((long)arr[off++])) << 56)
           | ((0xff & ((long)arr[off++])) << 48)
           | ((0xff & ((long)arr[off++])) << 40)
           | ((0xff & ((long)arr[off++])) << 32)
           | ((0xff & ((long)arr[off++])) << 24)
           | ((0xff & ((long)arr[off++])) << 16)
           | ((0xff & ((long)arr[off++])) <<  8)
           | ((0xff & ((long)arr[off  ])));
  }

  /**
   * Compare len bytes of l starting at lx with the bytes of r starting at rx
   * @return  the difference of the first bytes which are not equal or 0
   */
  static int compare( byte[] l, byte[] r, int lx, int rx, int len ) {
    int result = 0;
    // len becomes the end index of the left range, so the loop runs at most len times and stops at
    // the first differing byte; len of zero or less returns 0 without reading either array.
    len += lx;
    // The subtraction uses signed Java bytes, so 0x80 to 0xFF rank below 0x00 to 0x7F: 0x80
    // against 0x7F gives -128 minus 127, which is -255.
    while ( result == 0 && lx < len )
      result = l[lx++] - r[rx++];
    return result;
  }

  /**
   * Compares len bytes as one big-endian two's-complement number: the first byte is signed, the
   * others unsigned.
   */
  private static int compareSigned( byte[] l, byte[] r, int lx, int rx, int len ) {
    // Example with four bytes: -1 (FF FF FF FF) against 1 (00 00 00 01) is settled by the signed
    // first bytes, -1 minus 0, so -1 ranks lower; 1 against 256 (00 00 01 00) ties on the first
    // two bytes and is settled by the third, 0 minus 1.
    int result = l[lx] - r[rx];
    for ( int i = 1; result == 0 && i < len; i++ )
      result = (l[lx+i] & 0xff) - (r[rx+i] & 0xff);
    return result;
  }

  /**
   * Test if the given object is valid to be converted to a byte array of this
   * AttributeType
   * @param obj
   * @return  true, if the object is valid
   */
  abstract public boolean isValidType(Object obj);

  /**
   * Compare the two given objects to each other
   * @return  a negative value, 0, or a positive value, if o1 is lower than, equal to, or greater than o2.
   */
  abstract public int compare( Object o1, Object o2 );

  /**
   * Compare the two given byte[] representations of this AttributeType to each other
   * @param b1 the first of the two given byte[] arrays
   * @param b2 the second of the two given byte[] arrays
   * @return a negative value, 0, or a positive value, if b1 is lower than, equal to, or greater than b2.
   */
  abstract public int compare( byte[] b1, byte[] b2 );

  /**
   * Convert the obj Java object to a byte[] representation of this AttributeType
   * @param arr   the byte array to put the object to
   * @param off   the offset to put the object at
   * @param obj   the source object
   * @param len   the value length
   * @param dec   the number of decimal places
   * @return      the length of the encoded byte array
   */
  abstract public int toByte( byte[] arr, int off, Object obj, int len, int dec );

  /**
   * Convert the byte[] to the original Java object of this AttributeType
   * @param arr   the byte array to take the object from
   * @param off   the offset to take the object from
   * @return      the original Java object
   */
  abstract public Object toValue( byte[] arr, int off );

  /**
   * Parse the given characters and encode the value into the byte array
   * @param in      the characters to parse
   * @param inOff   the offset of the first character
   * @param inLen   the number of characters
   * @param out     the byte array to put the value to
   * @param outOff  the offset to put the value at
   * @return        the number of bytes written
   */
  public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
    // STRING, INTEGER, LONG, SQLDATE, SQLTIME, BIGDECIMAL and BIGINTEGER override this text
    // encoder; every other type throws here.
    throw new RuntimeException("Not implemented for "+this.getClass().getName());
  }

  /**
   * Get the length in bytes of this object after encoding or -1 if not encodable
   * @param len  the value length or -1 if not defined
   * @param dec  the precision in the decimal part or -1 if not defined
   * @return      the length of the encoded byte array
   */
  abstract public int toByteLen( int len, int dec );

  /**
   * Compare the encoded value at the given offset of the left array with the
   * encoded value at offset 0 of the right array
   * @return  a negative value, 0, or a positive value, if left is lower than, equal to, or greater than right.
   */
  public int compare( byte[] left, int off, byte[] right ) {
    // FLOAT and DOUBLE keep this version, so greaterThan and lowerThan with a row offset throw for
    // those two types.
    throw new RuntimeException("Not implemented for "+this.getClass().getName());
  }

  /**
   * Compares the encoded values stored at the same offset in two rows; FLOAT and DOUBLE inherit
   * this throwing version.
   */
  public int compare( byte[] row0, byte[] row1, int off, int len ) {
    throw new RuntimeException("Not implemented for "+this.getClass().getName());
  }

  /**
   * A raw byte test: field must be a whole encoded value, and it matches when the row holds
   * exactly those bytes at off. A row with fewer than field.length bytes left after off counts as
   * unequal instead of being read out of bounds. Since no value is decoded, two encodings of one
   * value that differ in any header byte, such as the len byte of BIGDECIMAL, count as unequal.
   */
  public final boolean equals( byte[] row, int off, byte[] field ) {
    if ( row.length - off < field.length )
      return false;
    else
      return AttributeType.compare( row, field, off, 0, field.length) == 0;
  }

  /**
   * The exact negation of equals(row, off, field), so a row too short to hold the field counts as
   * not equal.
   */
  public final boolean notEqual( byte[] row, int off, byte[] field ) {
    if ( row.length - off < field.length )
      return true;
    else
      return AttributeType.compare( row, field, off, 0, field.length) != 0;
  }

  /**
   * Uses the subtype's in-place compare, so the result follows that type's byte ordering rather
   * than the ordering of the decoded Java values.
   */
  public final boolean greaterThan( byte[] row, int off, byte[] field ) {
    return compare(row, off, field) > 0;
  }

  public final boolean lowerThan( byte[] row, int off, byte[] field ) {
    return compare(row, off, field) < 0;
  }

  /**
   * STRING is the only type that overrides contains and startsWith with a row offset; for every
   * other type both throw.
   */
  public boolean contains( byte[] row, int off, byte[] field ) {
    throw new RuntimeException("Only Supported for String");
  }

  public boolean startsWith( byte[] row, int off, byte[] field ) {
    throw new RuntimeException("Only Supported for String");
  }

  /**
   * Test if the value encoded in b contains the given object
   */
  abstract public boolean contains( byte[] b, Object o );

  /**
   * Test if the value encoded in b starts with the given object
   */
  abstract public boolean startWith( byte[] b, Object o );

  /**
   * Create a new default instance of the default value, if this type is not nullable.
   * @param len  the value length or -1 if not defined
   * @param dec  the precision in the decimal part or -1 if not defined
   * @return  the default value
   */
  abstract public Object getDefaultValue( int len, int dec );

  /**
   * Create a clone of the given value, if it is a mutable object
   * @param o
   * @return  the clone or the given object unchanged
   */
  public Object cloneMutable( Object o ) {
    // Returned as is for immutable values; BINARY, DATE, SQLDATE and SQLTIME override this to
    // return a copy.
    return o;
  }

  /**
   * Test if the value encoded in b1 equals the given object.
   * 
   * @return wrapper around compare value equal ( == 0 )
   */
  public boolean equals(byte[] b1, Object o) { return compare( toValue(b1,0), o) == 0; }

  /**
   * Test if the value encoded in b does not equal the given object.
   * 
   * @return wrapper around compare value equal ( != 0 )
   */
  public boolean notEqual( byte[] b, Object o) { return !equals( b, o ); }

  /**
   * Test if the value encoded in b is greater than the given object.
   * 
   * @return wrapper around compare value equal ( > 0 )
   */
  public boolean greaterThan( byte[] b, Object o ) { return compare( toValue(b,0), o ) > 0; }

  /**
   * Test if the value encoded in b is lower than the given object.
   * 
   * @return wrapper around compare value equal ( < 0 )
   */
  public boolean lowerThan(byte[] b, Object o) { return compare( toValue(b,0), o ) < 0; }

  /**
   * Clamps the difference to -1, 0 or 1; LONG, DATE, SQLDATE and SQLTIME call it with decoded long
   * values or milliseconds.
   */
  protected final int compare( long i1, long i2 ) {
    return (int)Math.max( -1, Math.min( 1, i1-i2 ));
  }

  /**
   * Compares by epoch milliseconds; SQLDATE and SQLTIME call it only after ruling out null on both
   * sides.
   */
  protected final int compare( Date d1, Date d2  ) {
    long o1Time = d1.getTime();
    long o2Time = d2.getTime();
    return o1Time < o2Time ?
        -1 : o1Time == o2Time ? 0 : 1;
  }

  /** Represents a string */
  public final static AttributeType STRING = new StringAttributeType();

  /** Represents a short - a small integer with values from
   * Short.MIN_VALUE=-32768 to Short.MAX_VALUE=32767
   */
  public final static AttributeType SHORT = new ShortAttributeType();

  /** Represents an integer - values from Integer.MIN_VALUE or 
   * -2147483648 to Integer.MAX_VALUE or 2147483647
   */
  public final static AttributeType INTEGER = new IntegerAttributeType();

  /** Represents an long */
  public final static AttributeType LONG = new LongAttributeType();

  /** Represents a single precision floating point number. */
  public final static AttributeType FLOAT = new FloatAttributeType();

  /** Represents a double precision floating point number. */
  public final static AttributeType DOUBLE = new DoubleAttributeType();

  /** Represents a boolean - 0 or 1 */
  public final static AttributeType BOOLEAN = new BooleanAttributeType();

  /** Represents a byte - 1 byte. */
  public final static AttributeType BYTE = new ByteAttributeType();

  /** Represents a binary large object with any binary data */
  public final static AttributeType BINARY = new BinaryAttributeType();

  /** Represents a timestamp */
  public final static AttributeType DATE = new DateAttributeType();

  /** Represents a fixed point decimal with a fixed amount of decimal places */
  public final static AttributeType DECIMAL = new DecimalAttributeType();

  /** Represents a date without any time information */
  public final static AttributeType SQLDATE = new SQLDateAttributeType();

  /** Represents a time without any date information */
  public final static AttributeType SQLTIME = new SQLTimeAttributeType();

  /** Represents a big decimal */
  public final static AttributeType BIGDECIMAL = new BigDecimalAttributeType();

  /** Represents a big integer without any decimal places */
  public final static AttributeType BIGINTEGER = new BigIntegerAttributeType();

  /**
   * Layout: a 4-byte big-endian byte count (CODE_PAGE_OFFSET), then that many UTF-8 bytes; null is
   * the count -1 with no data and the empty string is the count 0.
   */
  private static class StringAttributeType extends AttributeType {
    /**
     * Filled by the constructor's classForName call when it is still null; each nested type keeps
     * its class in its own static field the same way.
     */
    static Class stringClass;
    private StringAttributeType() {
      super( stringClass == null ? stringClass = classForName( "java.lang.String" )
                                 : stringClass, Types.VARCHAR, "VARCHAR" );
    }
    /**
     * The default is the empty string whatever len and dec are.
     */
    public Object getDefaultValue( int len, int dec ) {
      return "";
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof String;
    }
    final public int toByteLen( int len, int dec ) {
      // Reserves three bytes per character, the most UTF-8 needs for one Java char, plus the
      // 4-byte count: len 10 gives 34. With len undefined (negative) only the count is reserved.
      return len < 0 ? 4 : 3 * len + 4;
    }
    public int compare( byte[] row, int off, byte[] fld ) {
      // The row value sits at off and the field value at 0. Their shared prefix is compared as
      // signed bytes and a tie goes to the byte count, so "ab" ranks below "abc". A null row
      // (count -1) compares no bytes and yields -1 minus the field's count, which is below any
      // non-null field.
      int rowLen = AttributeType.byteToInt(row, off);
      int fldLen = AttributeType.byteToInt(fld, 0);
      int maxLen = rowLen < fldLen ? rowLen : fldLen;
      // Data starts 4 bytes in on both sides, after each count.
      int result = AttributeType.compare( row, fld, off+4, AttributeType.CODE_PAGE_OFFSET, maxLen );
      if ( result == 0 )
        result = rowLen-fldLen;
      return result;
    }
    /**
     * Same ordering as the row-to-field compare, with both values at off in their own rows.
     */
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      int row0Len = AttributeType.byteToInt( row0, off );
      int row1Len = AttributeType.byteToInt( row1, off );
      // One shared offset works because both rows hold this value at the same position; off now
      // points at the first data byte of each.
      off += AttributeType.CODE_PAGE_OFFSET;
      int maxLen = row0Len < row1Len ? row0Len : row1Len;
      int result = AttributeType.compare( row0, row1, off, off, maxLen );
      if ( result == 0 )
        result = row0Len-row1Len;
      return result;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      // A null takes only the 4-byte count of -1, so toValue can tell it from an empty string,
      // whose count is 0.
      if ( obj == null ) {
        AttributeType.intToByte( arr, off, -1 );
        return AttributeType.CODE_PAGE_OFFSET;
      } else if ( obj instanceof String ) {
        try {
          String str = (String)obj;
          byte[] buf = str.getBytes(CODE_PAGE);
          // len is the declared character length and is checked at three bytes per character, the
          // same rate toByteLen reserves, so an accepted value fits the slot sized for len: len 2
          // accepts up to 6 bytes.
          if (len*3 < buf.length)
            throw new IllegalArgumentException(
              "Illegal data length for "+obj);
          // The data goes in after the 4-byte gap and the count is written in front of it; the
          // return value covers both, so "abc" returns 7.
          System.arraycopy(buf, 0, arr, off+AttributeType.CODE_PAGE_OFFSET, buf.length);
          AttributeType.intToByte( arr, off, buf.length );
          return buf.length+AttributeType.CODE_PAGE_OFFSET;
        } catch ( UnsupportedEncodingException uee ) {
          Trace.getInstance("MI/API/Persistence").logException(50, uee );
          AttributeType.lengthToByte( arr, off, 0 );
          return 0;
        }
      } else {
        throw new IllegalArgumentException("STRING invalid value object type");
      }
    }
    final public Object toValue( byte[] arr, int off ) {
      // The count selects the result: 0 gives "" without decoding, -1 gives null, and any other
      // count decodes that many bytes after the count as UTF-8.
      int len = AttributeType.byteToInt(arr, off);
      if ( len == 0 )
        return "";
      else if ( len == -1 )
        return null;
      else try {
        return new String( arr, off+AttributeType.CODE_PAGE_OFFSET, len, CODE_PAGE );
      } catch ( UnsupportedEncodingException uee ) {
        Trace.getInstance("MI/API/Persistence").logException(50, uee );
        throw new RuntimeException( "UTF8 encoding is not supported!" );
      }
    }
    /**
     * A null value (count -1) and an empty one (count 0) both give an empty array, so the
     * char-based tests below cannot tell them apart.
     */
    final public char[] toChars( byte[] arr, int off ) {
      int len = AttributeType.byteToInt( arr, off );
      if ( len <= 0 )
        return new char[0];
      return getChars( arr, off + AttributeType.CODE_PAGE_OFFSET, len );
    }
    final public char[] toChars( byte[] arr ) {
      return toChars(arr,0);
    }
    /**
     * Decodes the whole array as bare UTF-8 with no count in front; the byte-pair methods use it
     * for their second argument.
     */
    private char[] getChars( byte[] b ) {
      return getChars(b, 0, b.length);
    }
    private char[] getChars( byte[] b, int off, int len ) {
      try {
        return getChars(b, off, len, CODE_PAGE);
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown unchecked so the comparison methods need not
        // declare it.
        throw new RuntimeException( "UTF8 encoding is not supported!" );
      }
    }
    private char[] getChars( byte[] b, int off, int len, String enc ) throws UnsupportedEncodingException {
      return new String( b, off, len, enc ).toCharArray();
    }
    /**
     * Null sorts first; two strings go through String.compareTo, whose result can be any
     * difference and is clamped to -1, 0 or 1 here.
     */
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof String && o2 instanceof String ) {
          return Math.max(-1, Math.min( 1,
            ((String)o1).compareTo((String)o2) ));
      } else {
        throw new IllegalArgumentException("STRING: invalid compare types");
      }
    }
    /**
     * b1 is an encoded value with its 4-byte count, while b2 is read as bare UTF-8 bytes; both are
     * compared as char arrays.
     */
    public int compare(byte[] b1, byte[] b2) {
      return compare(toChars(b1), getChars(b2));
    }
    /**
     * A null object gives -1 before b is read, whatever b holds.
     */
    public int compare(byte[] b, Object o) {
      if ( o == null )
        return -1;
      else if ( o instanceof String )
        return compare( toChars(b), ((String)o).toCharArray() );
      else
        throw new IllegalArgumentException("STRING: invalid compare types");
    }
    /**
     * Lexicographic by UTF-16 code unit, then by length; unlike compare(Object, Object) the result
     * is not clamped: 'a' against 'c' gives -2, and "ab" against "abcd" also gives -2.
     */
    public int compare(char[] s1, char[] s2) {
      int len1 = s1.length;
      int len2 = s2.length;
      int n = Math.min(len1, len2);
      char v1[] = s1;
      char v2[] = s2;
      int i = 0;
      int j = 0;
      if (i == j) {
        int lim = n + i;
        for (int k = i; k < lim; k++) {
          char c1 = v1[k];
          char c2 = v2[k];
          if (c1 != c2) {
            return c1 - c2;
          }
        }
      } else {
        while (n-- != 0) {
          char c1 = v1[i++];
          char c2 = v2[j++];
          if (c1 != c2) {
            return c1 - c2;
          }
        }
      }
      // All shared positions matched, so the shorter array ranks lower and equal lengths give 0.
      return len1 - len2;
    }
    public boolean contains(byte[] b1, byte[] b2) {
      return contains(toChars(b1), getChars(b2));
    }
    /**
     * A null search string gives false; an empty one matches any stored value, even null, because
     * indexOf returns 0 when s2 is empty.
     */
    public boolean contains(byte[] b, Object o) {
      if ( o == null )
        return false;
      else if ( o instanceof String )
        return contains( toChars(b), ((String)o).toCharArray() );
      else
        throw new IllegalArgumentException("STRING: invalid compare types");
    }
    public boolean contains(char[] s1, char[] s2) {
      return indexOf(s1, s2) != -1;
    }
    /**
     * A plain scan: find each occurrence of s2's first char at a start no later than max, the last
     * start where s2 still fits, then check the remaining chars. Example: s1 "abcab" and s2 "ca"
     * give max 3; 'c' is found at 2 and s1[3] equals s2[1], so 2 is returned.
     */
    public int indexOf(char[] s1, char[] s2) {
      int max = s1.length - s2.length;
      // An empty s1 contains only an empty s2.
      if (s1.length <= 0) {
        if ((s1.length == 0) && (s2.length == 0)) {
          return 0;
        }
        return -1;
      }
      // A non-empty s1 contains the empty s2 at position 0.
      if (s2.length == 0) {
        return 0;
      }
      int strOffset = 0;

      // s2 is non-empty here, so s2[0] exists.
      char first = s2[0];
      int i = 0;
      while (true) {
        // search for the first char of s2
        while ((i <= max) && (s1[i] != first))
          i++;
        if (i > max)
          return -1;
        // compare the remaining chars of s2
        int j = i + 1;
        // end is one past the last index of s1 that a match starting at i must cover; reaching it
        // means every char of s2 matched.
        int end = j + s2.length - 1;
        int k = strOffset + 1;
        while (j < end && s1[j] == s2[k]) {
          j++;
          k++;
        }
        if (j >= end)
          return i;
        // After a mismatch the scan resumes one position after the candidate that failed.
        i++;
      }
    }

    public boolean startWith(byte[] b1, byte[] b2) {
      return startWith( toChars(b1), getChars(b2) );
    }
    public boolean startWith(byte[] b, Object o) {
      if ( o == null )
        return false;
      else if ( o instanceof String )
        return startWith( toChars(b), ((String)o).toCharArray() );
      else
        throw new IllegalArgumentException("STRING: invalid compare types");
    }
    /**
     * False when s2 is longer than s1; otherwise the first s2.length chars must match, so an empty
     * s2 always gives true.
     */
    public boolean startWith(char[] s1, char[] s2) {
      char v1[] = s1;
      char v2[] = s2;
      int to = 0;
      int tlim = s1.length;
      int po = 0;
      int pc = s2.length;
      if ((s1.length-s2.length) < 0)
        return false;
      while (--pc >= 0)
        if (v1[to++] != v2[po++])
          return false;
      return true;
    }
    public boolean equals(byte[] b1, byte[] b2) {
      return equals(toChars(b1), getChars(b2));
    }
    /**
     * Lengths are checked first, so arrays of different length are unequal without any char being
     * compared.
     */
    public boolean equals(char[] s1, char[] s2) {
      int n = s1.length;
      if ( n == s2.length ) {
        char v1[] = s1;
        char v2[] = s2;
        int i = 0;
        int j = 0;
          while (n-- != 0) {
            if (v1[i++] != v2[j++])
              return false;
          }
          return true;
      } else
        return false;
    }
    public boolean notEqual(byte[] b1, byte[] b2) {
      return notEqual(toChars(b1), getChars(b2));
    }
    public boolean notEqual(char[] s1, char[] s2) {
      return !equals(s1, s2);
    }
    /**
     * greaterThan and lowerThan order by UTF-16 code unit through compare(char[], char[]), which
     * can differ from the signed-byte order of the in-row compare for non-ASCII text.
     */
    public boolean greaterThan(byte[] b1, byte[] b2) {
      return greaterThan( toChars(b1), getChars(b2) );
    }
    public boolean greaterThan(char[] s1, char[] s2) {
      return compare(s1, s2) > 0;
    }
    public boolean lowerThan(byte[] b1, byte[] b2) {
      return lowerThan( toChars(b1), getChars(b2) );
    }
    public boolean lowerThan(char[] s1, char[] s2) {
      return compare(s1, s2) < 0;
    }

    /**
     * Searches the field's UTF-8 bytes inside the row value's bytes with the same scan as indexOf.
     * Example: row "hello" (5 bytes) and field "ll" (2 bytes) give max off+7; the first 'l' is at
     * off+6, row[off+7] matches field[5], so true.
     */
    public boolean contains( byte[] row, int off, byte[] field ) {
      int valLenInRow = AttributeType.byteToInt( row, off );
      int valLenInFld = AttributeType.byteToInt( field, 0 );
      // the last position in the row at which the field value still fits
      int max = valLenInRow - valLenInFld + off + AttributeType.CODE_PAGE_OFFSET;
      // first is the field's first data byte, just after its 4-byte count.
      byte first = field[AttributeType.CODE_PAGE_OFFSET];
      int i = off + AttributeType.CODE_PAGE_OFFSET;
      while (true) {
        // search for the first byte of the field value
        while ( (i <= max) && (row[i] != first) )
          i++;
        if ( i > max )
          return false;
        // compare the remaining bytes of the field value
        int j = i + 1;
        int end = j + valLenInFld - 1;
        // k starts at the field's second data byte, in step with j at i+1.
        int k = AttributeType.CODE_PAGE_OFFSET + 1;
        while ( j < end && row[j] == field[k] ) {
          j++;
          k++;
        }
        if ( j >= end )
          return true;
        i++;
      }
    }

    /**
     * Compares the field's data bytes with the start of the row value's data. When the field has
     * more bytes than the row value, byteLen == arrayLen is false, so the result is false; an
     * empty field gives true.
     */
    public boolean startsWith( byte[] row, int off, byte[] field ) {
      int byteLen = AttributeType.byteToInt(row, off);
      int arrayLen = AttributeType.byteToInt(field, 0);
      if ((byteLen - arrayLen) < 0)
        return byteLen == arrayLen;
      int to = AttributeType.CODE_PAGE_OFFSET;
      int tlim = to + arrayLen;
      int po = off+AttributeType.CODE_PAGE_OFFSET;
      // Both bytes are widened to char the same way, so each step is a plain byte equality test.
      while (to < tlim)
        if ((char)field[to++] != (char)row[po++])
          return false;
      return true;
    }
    /**
     * inLen is passed as the character length, so the three-bytes-per-character check in toByte
     * always accepts the parsed text.
     */
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen ) {
      return toByte( out, outOff, new String(in, inOff, inLen), inLen, 0 );
    }
    /**
     * Routes the seven-argument entry point to the six-argument one above; strings carry no
     * decimal places.
     */
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
      return toByte( in, inOff, inLen, out, outOff, outLen );
    }
    /**
     * A constructor's super call cannot catch the checked ClassNotFoundException, so it is
     * rethrown as NoClassDefFoundError, an Error; a missing class then stops the initialization of
     * AttributeType. Every nested type repeats this helper.
     */
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Charset name used for every string encode and decode in STRING.
   */
  public final static String CODE_PAGE = "UTF8";
  
  /**
   * Size of the byte count in front of string data; adding it to an offset reaches the first data
   * byte.
   */
  private final static int CODE_PAGE_OFFSET = 4; // byte len 4

  public final static String NULL_STR = "NULL";

  /**
   * Every character shifts the total one decimal place and only '1' to '9' add anything, so '0', a
   * leading '-' and any other character all act as a zero digit: "-42" runs 0, 4, 42 and returns
   * -42. The callers' length limits keep the total in range: 9 characters reach at most
   * 999,999,999, below the int maximum, and 18 fit a long.
   */
  protected static long parseSignedLong( char[] in, int inOff, int inLen ) {
    long l = 0;
    boolean neg = in[inOff]=='-';
    for ( int m=inOff+inLen; inOff<m; ) {
      l = l * 10;
      int c = in[inOff++] - '0';
      if ( c > 0 && c <= 9 )
        l += c;
    }
    return (neg ? -l : l);
  }


  /**
   * Layout: a presence byte (0 null, 1 present), then the int as 4 big-endian bytes; a null writes
   * only the presence byte, while toByteLen always reserves 5.
   */
  private static class IntegerAttributeType extends AttributeType {
    static Class integerClass;
    private IntegerAttributeType() {
      super( integerClass == null ? integerClass = classForName( "java.lang.Integer" )
                                  : integerClass, Types.INTEGER, "INTEGER" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Integer;
    }
    final public int toByteLen( int len, int dec ) {
      return 5;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off++] = 0;
        return 1;
      } else {
        arr[off++] = 1;
        if ( obj instanceof Integer )
          AttributeType.intToByte( arr, off, ((Integer)obj).intValue() );
        else
          throw new IllegalArgumentException("INTEGER invalid value object type");
        return 5;
      }
    }
    final public Object toValue( byte[] arr, int off ) {
      // Any non-zero presence byte counts as present; the value is then read from the four bytes
      // after it.
      if ( arr[off++] == 0 )
        return null;
      else
        return new Integer(AttributeType.byteToInt( arr, off ));
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Integer && o2 instanceof Integer )
        return compare(((Integer)o1).intValue(), ((Integer)o2).intValue());
      else
        throw new IllegalArgumentException("INTEGER: invalid compare types");
    }
    /**
     * Decodes both encoded values from offset 0 and compares them as Integers, so a null sorts
     * first.
     */
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    private final int compare(int i1, int i2 ) {
      return Math.max( -1, Math.min( 1, i1-i2 ));
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public int compare( byte[] row, int off, byte[] fld ) {
      int result;
      // The presence byte is compared first, so null (0) ranks below any value (1); the four value
      // bytes follow as one big-endian signed number.
      if ( row[off] == fld[0] )
        result = AttributeType.compareSigned( row, fld, off+1, 1, 4 );
      else
        result = row[off] - fld[0];
      return result;
    }
    /**
     * Same ordering as the row-to-field compare, with both values at off: 5 (00 00 00 05) against
     * -3 (FF FF FF FD) is settled by the signed first bytes, 0 minus -1, so 5 ranks higher.
     */
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      int result;
      if ( row0[off] == row1[off] )
        result = AttributeType.compareSigned( row0, row1, off+1, off+1, 4 );
      else
        result = row0[off] - row1[off];
      return result;
    }
    /**
     * Writes only the four value bytes, with no presence byte, and returns 4, where toByte(Object)
     * writes five; the 9-character limit keeps parseSignedLong within int range.
     */
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
      if ( inLen > 9 )
        throw new IllegalArgumentException( "Input length must be <= 9 characters" );
      int i = (int)parseSignedLong( in, inOff, inLen );
      AttributeType.intToByte( out, outOff, i );
      return 4;
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Same presence-byte layout as INTEGER with a 2-byte big-endian value, 3 bytes in all.
   */
  private static class ShortAttributeType extends AttributeType {
    static Class shortClass;
    private ShortAttributeType() {
      super( shortClass == null ? shortClass = classForName( "java.lang.Short" )
                                : shortClass, Types.SMALLINT, "SMALLINT" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Short;
    }
    final public int toByteLen( int len, int dec ) {
      return 3;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off++] = 0;
        return 1;
      } else {
        arr[off++] = 1;
        if ( obj instanceof Short )
          AttributeType.shortToByte( arr, off, ((Short)obj).shortValue() );
        else
          throw new IllegalArgumentException("SHORT invalid value object type");
        return 3;
      }
    }
    /**
     * byteToShort yields 0 to 65535; the cast to short restores negative values.
     */
    final public Object toValue( byte[] arr, int off ) {
      if ( arr[off++] == 0 )
        return null;
      else
        return new Short((short)AttributeType.byteToShort( arr, off ));
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Short && o2 instanceof Short ) {
        return compare(((Short)o1).intValue(), ((Short)o2).intValue());
      } else {
        throw new IllegalArgumentException("SHORT: invalid compare types");
      }
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    private final int compare(int i1, int i2 ) {
      return Math.max( -1, Math.min( 1, i1-i2 ));
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * After equal presence bytes, the two value bytes are compared by compareSigned: -1 (FF FF)
     * against 1 (00 01) gives -1 from the signed first bytes.
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      int result;
      if ( row[off] == fld[0] )
        result = AttributeType.compareSigned( row, fld, off+1, 1, 2 );
      else
        result = row[off] - fld[0];
      return result;
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      int result;
      if ( row0[off] == row1[off] )
        result = AttributeType.compareSigned( row0, row1, off+1, off+1, 2 );
      else
        result = row0[off] - row1[off];
      return result;
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Presence byte plus the long as 8 big-endian bytes, 9 in all.
   */
  private static class LongAttributeType extends AttributeType {
    static Class longClass;
    private LongAttributeType() {
      super( longClass == null ? longClass = classForName( "java.lang.Long" )
                               : longClass, Types.BIGINT, "INTEGER" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Long;
    }
    final public int toByteLen( int len, int dec ) {
      return 9;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off++] = 0;
        return 1;
      } else {
        arr[off++] = 1;
        if ( obj instanceof Long )
          AttributeType.longToByte(arr, off,((Long)obj).longValue());
        else
          throw new IllegalArgumentException("LONG invalid value object type");
        return 9;
      }
    }
    final public Object toValue( byte[] arr, int off ) {
      if ( arr[off++] == 0 )
        return null;
      else
        return new Long(AttributeType.byteToLong( arr, off ));
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Long && o2 instanceof Long )
        return compare(((Long)o1).longValue(), ((Long)o2).longValue());
      else {
        throw new IllegalArgumentException("LONG: invalid compare types");
      }
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * Once the presence bytes match, the 8 value bytes are compared as one signed big-endian
     * number by compareSigned.
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      int result;
      if ( row[off] == fld[0] )
        result = AttributeType.compareSigned( row, fld, off+1, 1, 8 );
      else
        result = row[off] - fld[0];
      return result;
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      int result;
      if ( row0[off] == row1[off] )
        result = AttributeType.compareSigned( row0, row1, off+1, off+1, 8 );
      else
        result = row0[off] - row1[off];
      return result;
    }
    /**
     * The text form writes only the 8 value bytes, with no presence byte, and returns 8; the
     * 18-character limit keeps parseSignedLong within long range.
     */
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
      if ( inLen > 18 )
        throw new IllegalArgumentException( "Input length must be <= 18 characters" );
      long l = parseSignedLong( in, inOff, inLen );
      AttributeType.longToByte( out, outOff, l );
      return 8;
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Presence byte plus the bit pattern from Float.floatToIntBits in 4 bytes; without an in-row
   * compare or a text encoder, those calls reach the throwing base methods.
   */
  private static class FloatAttributeType extends AttributeType {
    static Class floatClass;
    private FloatAttributeType() {
      super( floatClass == null ? floatClass = classForName( "java.lang.Float" )
                                : floatClass, Types.FLOAT, "FLOAT" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Float;
    }
    final public int toByteLen( int len, int dec ) {
      return 5;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off++] = 0;
        return 1;
      } else {
        arr[off++] = 1;
        if ( obj instanceof Float )
          AttributeType.intToByte( arr, off, Float.floatToIntBits(((Float)obj).floatValue()) );
        else
          throw new IllegalArgumentException("FLOAT invalid value object type");
        return 5;
      }
    }
    final public Object toValue( byte[] arr, int off ) {
      if ( arr[off++] == 0 )
        return null;
      else
        return new Float(Float.intBitsToFloat(AttributeType.byteToInt( arr, off )));
    }
    final public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Float && o2 instanceof Float )
        return compare(((Float)o1).floatValue(), ((Float)o2).floatValue());
      else
        throw new IllegalArgumentException("FLOAT: invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    /**
     * NaN is neither greater nor lower than anything, so it compares 0 against every value, and
     * -0.0 compares equal to 0.0.
     */
    private final int compare(float f1, float f2 ) {
      if ( f1 > f2 )
        return 1;
      else if ( f1 < f2 )
        return -1;
      else
        return 0;
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Presence byte plus the bit pattern from Double.doubleToLongBits in 8 bytes, 9 in all; like
   * FLOAT it has no in-row compare or text encoder.
   */
  private static class DoubleAttributeType extends AttributeType {
    static Class doubleClass;
    private DoubleAttributeType() {
      super( doubleClass == null ? doubleClass = classForName( "java.lang.Double" )
                                 : doubleClass, Types.DOUBLE, "FLOAT" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Double;
    }
    final public int toByteLen( int len, int dec ) {
      return 9;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off++] = 0;
        return 1;
      } else {
        arr[off++] = 1;
        if ( obj instanceof Double ) {
          long l = Double.doubleToLongBits(((Double)obj).doubleValue());
          AttributeType.longToByte( arr, off, l );
        } else
          throw new IllegalArgumentException("DOUBLE invalid value object type");
        return 9;
      }
    }
    final public Object toValue( byte[] arr, int off ) {
      if ( arr[off++] == 0 )
        return null;
      else
        return new Double(Double.longBitsToDouble(AttributeType.byteToLong( arr, off )));
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Double && o2 instanceof Double )
        return compare(((Double)o1).doubleValue(), ((Double)o2).doubleValue());
      else
        throw new IllegalArgumentException("DOUBLE: invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    /**
     * As in FLOAT, a NaN compares 0 against every value.
     */
    private final int compare(double f1, double f2 ) {
      if ( f1 > f2 )
        return 1;
      else if ( f1 < f2 )
        return -1;
      else
        return 0;
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Presence byte, then 1 for true or 0 for false.
   */
  private static class BooleanAttributeType extends AttributeType {
    static Class booleanClass;
    private BooleanAttributeType() {
      super( booleanClass == null ? booleanClass = classForName( "java.lang.Boolean" )
                                  : booleanClass, Types.BIT, "BOOLEAN" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Boolean;
    }
    final public int toByteLen( int len, int dec ) {
      return 2;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off++] = 0;
        return 1;
      } else {
        // Both assignments on the next line store to the same index, the one just after the
        // presence byte, because arr[off] is indexed before off++ runs.
        arr[off++] = 1;
        if ( obj instanceof Boolean )
          arr[off] = (arr[off++] = ((Boolean)obj).booleanValue() ? (byte)1 : (byte)0);
        else
          throw new IllegalArgumentException("BOOLEAN invalid value object type");
        return 2;
      }
    }
    final public Object toValue( byte[] arr, int off ) {
      // Any non-zero value byte reads as true.
      if ( arr[off++] == 0 )
        return null;
      else
        return new Boolean( arr[off] != 0 );
    }
    final public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Boolean && o2 instanceof Boolean )
        return compare(((Boolean)o1).booleanValue(), ((Boolean)o2).booleanValue());
      else
        throw new IllegalArgumentException("BOOLEAN: invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    /**
     * true ranks above false: (true, false) gives 1 and (false, true) gives -1.
     */
    private final int compare(boolean p1, boolean p2 ) {
      return p1 != p2 ? p1 && !p2 ? 1 : -1 : 0;
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }

    /**
     * Presence byte first, then the value byte, both as signed differences, so null ranks below
     * any present value and false (0) below true (1).
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      int result = row[off] - fld[0];
      if ( result == 0 )
        result = row[off+1] - fld[1];
      return result;
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      int result = row0[off] - row1[off];
      if ( result == 0 )
        result = row0[off+1] - row1[off+1];
      return result;
    }

    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Presence byte then the signed byte value, 2 bytes in all.
   */
  private static class ByteAttributeType extends AttributeType {
    static Class byteClass;
    private ByteAttributeType() {
      super( byteClass == null ? byteClass = classForName( "java.lang.Byte" )
                               : byteClass, Types.SMALLINT, "SMALLINT" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Byte;
    }
    final public int toByteLen( int len, int dec ) {
      return 2;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off++] = 0;
        return 1;
      } else {
        arr[off++] = 1;
        if ( obj instanceof Byte )
          arr[off] = ((Byte)obj).byteValue();
        else
          throw new IllegalArgumentException("BYTE invalid value object type");
        return 2;
      }
    }
    final public Object toValue( byte[] arr, int off ) {
      if ( arr[off++] == 0 )
        return null;
      else
        return new Byte(arr[off]);
    }
    final public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Byte && o2 instanceof Byte )
        return compare(((Byte)o1).byteValue(), ((Byte)o2).byteValue());
      else
        throw new IllegalArgumentException("BYTE: invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    private final int compare(int i1, int i2 ) {
      return Math.max( -1, Math.min( 1, i1-i2 ));
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * Signed byte differences follow numeric Byte order, so -128 ranks lowest and 127 highest.
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      int result = row[off] - fld[0];
      if ( result == 0 )
        result = row[off+1] - fld[1];
      return result;
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      int result = row0[off] - row1[off];
      if ( result == 0 )
        result = row0[off+1] - row1[off+1];
      return result;
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Layout: a 2-byte length from lengthToByte, then the data; null is the length -1 alone, 2
   * bytes.
   */
  private static class BinaryAttributeType extends AttributeType {
    static Class byteArrayClass;
    private BinaryAttributeType() {
      super( byteArrayClass == null ? byteArrayClass = classForName( "[Ljava.lang.Byte;" )
                                    : byteArrayClass, Types.BINARY, "BLOB" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof byte[];
    }
    /**
     * Two bytes for the length plus len data bytes.
     */
    final public int toByteLen( int len, int dec ) {
      return len + 2;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        AttributeType.lengthToByte( arr, off, -1 );
        return 2;
      } else if ( obj instanceof byte[] ) {
        byte[] val = (byte[])obj;
        // len caps the stored data: with len 4, a 6-byte array stores its first 4 bytes and
        // returns 6, while a shorter array is stored whole.
        len = Math.min(len, val.length);
        AttributeType.lengthToByte( arr, off, len );
        System.arraycopy(val, 0, arr, off+2, len);
        return len+2;
      } else
        throw new IllegalArgumentException("BINARY invalid value object type");
    }
    /**
     * The result is a new array holding a copy of the data, so changing it leaves arr untouched.
     */
    final public Object toValue( byte[] arr, int off ) {
      int len = AttributeType.byteToLength( arr, off );
      if ( len == -1 )
        return null;
      else {
        byte[] val = new byte[len];
        System.arraycopy(arr, off+2, val, 0, len);
        return val;
      }
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof byte[] && o2 instanceof byte[] )
        return compare((byte[])o1, (byte[])o2);
      else
        throw new IllegalArgumentException("BINARY: invalid compare types");
    }
    /**
     * Here b1 and b2 are the bare values, not encodings, unlike the numeric types, which decode
     * both arguments first: the first differing signed byte decides, then the longer array ranks
     * higher, so {1, 2} is below {1, 2, 0}.
     */
    public int compare( byte[] b1, byte[] b2 ) {
      int max = Math.min(b1.length, b2.length);
      for (int i=0; i<max; i++)
        if (b1[i] != b2[i])
          return ((b1[i] > b2[i]) ? 1 : -1);
      if (b1.length == b2.length)
        return 0;
      else
        return (b1.length > b2.length ? 1 : -1);
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * These four overrides decode b from offset 0 and compare the copy with o by the byte order of
     * compare(byte[], byte[]).
     */
    public boolean equals( byte[] b, Object o ) {
      return compare( toValue(b,0), o ) == 0;
    }
    public boolean notEqual( byte[] b, Object o ) {
      return !equals(b, o);
    }
    public boolean greaterThan( byte[] b, Object o ) {
      return compare( toValue(b,0), o ) > 0;
    }
    public boolean lowerThan( byte[] b, Object o ) {
      return compare( toValue(b,0), o ) < 0;
    }
    /**
     * byte arrays are mutable, so the clone is a new array with the same bytes; an argument that
     * is not a byte[] fails the cast.
     */
    public Object cloneMutable( Object o ) {
      if ( o == null )
        return null;
      else {
        byte[] b = (byte[])o;
        byte[] clone = new byte[b.length];
        System.arraycopy(b, 0, clone, 0, b.length);
        return clone;
      }
    }
    /**
     * Same scheme as STRING's in-place compare with a 2-byte length: shared prefix as signed
     * bytes, then length; a null row (length -1) ranks below any non-null field.
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      int rowLen = AttributeType.byteToLength( row, off );
      int fldLen = AttributeType.byteToLength( fld, 0 );
      int maxLen = rowLen < fldLen ? rowLen : fldLen;
      int result = AttributeType.compare( row, fld, off+2, 2, maxLen );
      if ( result == 0 )
        result = rowLen-fldLen;
      return result;
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      int row0Len = AttributeType.byteToLength( row0, off );
      int row1Len = AttributeType.byteToLength( row1, off );
      off += 2;
      int maxLen = row0Len < row1Len ? row0Len : row1Len;
      int result = AttributeType.compare( row0, row1, off, off, maxLen );
      if ( result == 0 )
        result = row0Len-row1Len;
      return result;
    }

    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Stores a Calendar as 8 big-endian bytes of epoch milliseconds with no presence byte; null is
   * written as 0, so a Calendar at exactly 0 ms reads back as null.
   */
  private static class DateAttributeType extends AttributeType {
    static Class calendarClass;
    private DateAttributeType() {
      super( calendarClass == null ? calendarClass = classForName( "java.util.Calendar" )
                                   : calendarClass, Types.TIMESTAMP, "TIMESTAMP" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Calendar;
    }
    final public int toByteLen( int len, int dec ) {
      return 8;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      long msec = 0L;
      if ( obj instanceof Calendar )
        msec = ((Calendar)obj).getTime().getTime();
      else if ( obj != null )
        throw new IllegalArgumentException("DATE invalid value object type");
      AttributeType.longToByte( arr, off, msec );
      return 8; 
    }
    final public Object toValue( byte[] arr, int off ) {
      long time = AttributeType.byteToLong( arr, off );
      if ( time == 0L )
        return null;
      // Only the instant is stored, so the result is a Calendar in the default zone and locale set
      // to that instant; the written Calendar's own zone does not come back.
      Calendar c = Calendar.getInstance();
      c.setTime( new java.sql.Date(time) );
      return c;
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Calendar && o2 instanceof Calendar )
        return compare(((Calendar)o1).getTime().getTime(), ((Calendar)o2).getTime().getTime());
      else
        throw new IllegalArgumentException("DATE: invalid compare types");
     }
    /**
     * Compares the stored millisecond values directly, so a null, stored as 0, takes the epoch's
     * place in this order.
     */
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( AttributeType.byteToLong( b1, 0 ), AttributeType.byteToLong( b2, 0 ) );
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public Object cloneMutable( Object o ) {
      if ( o == null )
        return null;
      // Calendar is mutable, so Calendar.clone gives a copy whose changes stay apart from the
      // original.
      return ((Calendar)o).clone();
    }
    public int compare( byte[] row, int off, byte[] fld ) {
      // Compares the eight raw big-endian bytes as one signed long.
      return AttributeType.compareSigned( row, fld, off, 0, 8 );
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      return AttributeType.compareSigned( row0, row1, off, off, 8 );
    }

    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Accepts FixedDecimal or BigDecimal and stores them in BIGDECIMAL's layout; it differs for
   * null, written as the single byte -1, and on reading, where it returns a FixedDecimal carrying
   * the stored len and dec.
   */
  private static class DecimalAttributeType extends AttributeType {
    static Class bigDecimalClass;
    private DecimalAttributeType() {
      super( bigDecimalClass == null ? bigDecimalClass = classForName( "java.math.BigDecimal" )
                                     : bigDecimalClass, Types.DECIMAL, "DECIMAL" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof FixedDecimal || obj instanceof BigDecimal;
    }
    final public int toByteLen( int len, int dec ) {
      return AttributeType.BIGDECIMAL.toByteLen(len, dec);
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        // A lone -1 marks null; BIGDECIMAL masks its first byte with 0x7F, so a non-null value
        // never starts with -1.
        arr[off] = -1;
        return 1;
      } else if ( obj instanceof FixedDecimal ) {
        // FixedDecimal is unwrapped to BigDecimal so both forms share one encoding.
        return toByte( arr, off, ((FixedDecimal)obj).bigDecimalValue(), len, dec );
      } else if ( obj instanceof BigDecimal ) {
        return toByte( arr, off, (BigDecimal)obj, len, dec );
      } else {
        throw new IllegalArgumentException("DECIMAL invalid value object type");
      }
    }
    final public int toByte( byte[] arr, int off, BigDecimal obj, int len, int dec ) {
      return AttributeType.BIGDECIMAL.toByte( arr, off, obj, len, dec );
    }
    final public Object toValue( byte[] arr, int off ) {
      if ( arr[off] == -1 )
        return null;
      // dec and len are the first two header bytes and vallen the third, masked to 0 to 127; the
      // unscaled bytes follow. Bytes 2, 10, 2, 0x04, 0xD2 give 1234 moved two places left, 12.34,
      // wrapped with len 10 and dec 2.
      int dec = arr[off++] & 0xff;
      int len = arr[off++] & 0xff;
      if ( len == -1 )
        return null;
      int vallen = arr[off++] & 0x7f;
      if ( vallen == 0 )
        return null;
      byte[] val = new byte[vallen];
      System.arraycopy(arr, off, val, 0, vallen);
      // The decimal is handed to FixedDecimal as text together with the stored len and dec.
      BigDecimal value = 
        BigDecimalFactory.getInstance().create(new BigInteger(val)).movePointLeft(dec);
      return new FixedDecimal( value.toString(), len, dec );
    }
    public int compare( BigDecimal o1, BigDecimal o2 ) {
      return o1.compareTo(o2);
    }
    /**
     * Both sides become BigDecimal first, so a FixedDecimal can be compared with a BigDecimal;
     * BigDecimal.compareTo ignores scale, so 1.5 equals 1.50.
     */
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      BigDecimal b1 = null;
      if ( o1 instanceof BigDecimal ) {
        b1 = (BigDecimal)o1;
      } else if ( o1 instanceof FixedDecimal ) {
        b1 = ((FixedDecimal)o1).bigDecimalValue();
      } else
        throw new IllegalArgumentException("DECIMAL: invalid compare types");
      BigDecimal b2 = null;
      if ( o2 instanceof BigDecimal ) {
        b2 = (BigDecimal)o2;
      } else if ( o2 instanceof FixedDecimal ) {
        b2 = ((FixedDecimal)o2).bigDecimalValue();
      } else
        throw new IllegalArgumentException("DECIMAL: invalid compare types");
      return compare( b1, b2 );
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * Non-null values share BIGDECIMAL's layout, so its in-place compare is reused.
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      return AttributeType.BIGDECIMAL.compare( row, off, fld );
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      return AttributeType.BIGDECIMAL.compare( row0, row1, off, len );
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Stores a java.sql.Date as 8 bytes of epoch milliseconds with null as 0, as DATE does; reading
   * returns a new java.sql.Date.
   */
  private static class SQLDateAttributeType extends AttributeType {
    static Class sqlDateClass;
    private SQLDateAttributeType() {
      super( sqlDateClass == null ? sqlDateClass = classForName( "java.sql.Date" )
                                  : sqlDateClass, Types.DECIMAL, "DECIMAL" );
    }

    public Object getDefaultValue( int len, int dec ) {
      return null;
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof java.sql.Date;
    }
    final public int toByteLen( int len, int dec ) {
      return 8;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      long msec = 0L;
      if ( obj instanceof java.sql.Date )
        msec = ((java.sql.Date)obj).getTime();
      else if ( obj != null )
        throw new IllegalArgumentException("SQLDATE invalid value object type");
      AttributeType.longToByte( arr, off, msec );
      return 8; 
    }
    final public Object toValue( byte[] arr, int off ) {
      long time = AttributeType.byteToLong( arr, off );
      if ( time == 0L )
        return null;
      else
        return new java.sql.Date(time);
    }
    /**
     * Only o1's type is checked; o2 is cast to Date, so a non-Date o2 fails with
     * ClassCastException.
     */
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof java.sql.Date )
        return super.compare((Date)o1, (Date)o2);
      else
        throw new IllegalArgumentException("SQLDATE: invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( AttributeType.byteToLong( b1, 0 ), AttributeType.byteToLong( b2, 0 ) );
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * java.sql.Date is mutable, so the clone is a new instance with the same milliseconds.
     */
    public Object cloneMutable( Object o ) {
      if ( o == null )
        return null;
      return new java.sql.Date(((java.sql.Date)o).getTime());
    }
    public int compare( byte[] row, int off, byte[] fld ) {
      return AttributeType.compareSigned( row, fld, off, 0, 8 );
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      return AttributeType.compareSigned( row0, row1, off, off, 8 );
    }
    /**
     * The digits are read as YYYYMMDD: year is the number divided by 10000, month the next two
     * digits, day the last two, so 12345678 gives year 1234, month 56 and day 78.
     * GregorianCalendar is lenient by default, so an out-of-range month or day rolls forward
     * instead of failing.
     */
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
      if ( inLen > 9 )
        throw new IllegalArgumentException( "Input length must be <= 9 characters" );
      int i = (int)parseSignedLong( in, inOff, inLen );
      int year = i / 10000; 
      i %= 10000;
      // DATE_CONVERSION_CAL is one static calendar shared by every call, so each call overwrites
      // the fields the previous call set.
      DATE_CONVERSION_CAL.set(java.util.Calendar.YEAR, year);
      int month = i / 100;
      i %= 100;
      // Calendar months start at 0, so the parsed month is lowered by 1.
      DATE_CONVERSION_CAL.set(java.util.Calendar.MONTH, month - 1);
      int day = i;
      DATE_CONVERSION_CAL.set(java.util.Calendar.DAY_OF_MONTH, day);
      // The instant is computed from the year, month and day set here plus the time fields fixed
      // at midnight by the constructor, in the default time zone.
      long l = DATE_CONVERSION_CAL.getTimeInMillis();
      AttributeType.longToByte( out, outOff, l );
      return 8;
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    private final static DateCalendar DATE_CONVERSION_CAL = new DateCalendar();
    /**
     * Built with the default zone and a time of day of 00:00:00.000; the parser only changes year,
     * month and day, so every result falls at local midnight.
     */
    private static class DateCalendar extends GregorianCalendar {
      private DateCalendar() {
        super();
        setTimeZone(TimeZone.getDefault());
        set(Calendar.HOUR_OF_DAY, 0);
        set(Calendar.MINUTE, 0);
        set(Calendar.SECOND, 0);
        set(Calendar.MILLISECOND, 0);
      }
      public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
      }
      public long getTimeInMillis() {
        return super.getTimeInMillis();
      }
    }
  }

  /**
   * Stores a java.sql.Time as 8 bytes of epoch milliseconds with null as 0; unlike SQLDATE, its
   * default value is a Time rather than null.
   */
  private static class SQLTimeAttributeType extends AttributeType {
    static Class sqlTimeClass;
    private SQLTimeAttributeType() {
      super( sqlTimeClass == null ? sqlTimeClass = classForName( "java.sql.Time" )
                                  : sqlTimeClass, Types.DECIMAL, "DECIMAL" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return Time.valueOf( "00:00:00" );
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof Time;
    }
    final public int toByteLen( int len, int dec ) {
      return 8;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      long msec = 0L;
      if ( obj instanceof Time )
        msec = ((Time)obj).getTime();
      else if ( obj != null )
        throw new IllegalArgumentException("SQLTIME invalid value object type");
      AttributeType.longToByte( arr, off, msec );
      return 8; 
    }
    final public Object toValue( byte[] arr, int off ) {
      long time = AttributeType.byteToLong( arr, off );
      if ( time == 0L )
        return null;
      else
        return new Time(time);
    }
    /**
     * As in SQLDATE, only o1's type is checked before both are cast.
     */
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      else if ( o1 instanceof Time )
        return super.compare((Time)o1, (Time)o2);
      else
        throw new IllegalArgumentException("SQLTIME: invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( AttributeType.byteToLong( b1, 0 ), AttributeType.byteToLong( b2, 0 ) );
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * java.sql.Time is mutable, so the clone is a new instance with the same milliseconds.
     */
    public Object cloneMutable( Object o ) {
      if ( o == null )
        return null;
      return new Time(((Time)o).getTime());
    }
    public int compare( byte[] row, int off, byte[] fld ) {
      return AttributeType.compareSigned( row, fld, off, 0, 8 );
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
      return AttributeType.compareSigned( row0, row1, off, off, 8 );
    }
    /**
     * The input digits HHMMSS are read as one number: 134501 gives hour 13, minute 45, second 1.
     * The time calendar's date fields stay at January 1, 1970 and its milliseconds at 0, as for
     * Time.valueOf.
     */
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
      if ( inLen > 9 )
        throw new IllegalArgumentException( "Input length must be <= 9 characters" );
      int i = (int)parseSignedLong( in, inOff, inLen );
      int hour = i / 10000; 
      i %= 10000;
      // TIME_CONVERSION_CAL is one static calendar shared by every call; hour, minute and second
      // are overwritten each time.
      TIME_CONVERSION_CAL.set(java.util.Calendar.HOUR_OF_DAY, hour);
      int min = i / 100;
      i %= 100;
      TIME_CONVERSION_CAL.set(java.util.Calendar.MINUTE, min);
      int sec = i;
      TIME_CONVERSION_CAL.set(java.util.Calendar.SECOND, sec);
      long l = TIME_CONVERSION_CAL.getTimeInMillis();
      AttributeType.longToByte( out, outOff, l );
      return 8;
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    private final static TimeCalendar TIME_CONVERSION_CAL = new TimeCalendar();
    private static class TimeCalendar extends GregorianCalendar {
      private TimeCalendar() {
        super();
        setTimeZone(TimeZone.getDefault());
        set(1970, Calendar.JANUARY, 1);
        set(Calendar.MILLISECOND, 0);
      }
      public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
      }
      public long getTimeInMillis() {
        return super.getTimeInMillis();
      }
    }
  }

  /**
   * Layout: a dec byte, a len byte, a byte count n, then n bytes of the unscaled value in two's
   * complement from BigInteger.toByteArray; a null keeps the dec and len bytes but sets the count
   * byte to -1, 3 bytes in all.
   */
  private final static class BigDecimalAttributeType extends AttributeType {
    static Class bigDecimalClass;
    private BigDecimalAttributeType() {
      super( bigDecimalClass == null ? bigDecimalClass = classForName( "java.math.BigDecimal" )
                                     : bigDecimalClass, Types.DECIMAL, "BIGDECIMAL" );
    }
    public Object getDefaultValue( int len, int dec ) {
      // Zero moved dec places left, so dec 2 gives 0.00 and the default carries the column's
      // scale.
      return BigDecimalFactory.getInstance().create(0L).movePointLeft(dec);
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof BigDecimal;
    }
    final public int toByteLen( int len, int dec ) {
      // One byte per two digits of len + dec plus the 3 header bytes: len 10 and dec 2 give 6 + 3
      // = 9.
      return ((len + dec) >> 1) + 3;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        // Masking with 0x7F keeps these two header bytes non-negative, and DECIMAL's null test
        // relies on that.
        arr[off++] = (byte)(dec & 0x7f);
        arr[off++] = (byte)(len & 0x7f);
        arr[off] = -1;
        return 3;
      } else if ( obj instanceof BigDecimal ) {
        return toByte( arr, off, (BigDecimal)obj, len, dec );
      } else
        throw new IllegalArgumentException("DECIMAL invalid value object type");
    }
    private final int toByte( byte[] arr, int off, BigDecimal obj, int len, int dec ) {
      // Scaling by dec and truncating with toBigInteger drops digits past dec: 12.345 with dec 2
      // becomes 1234.5, then 1234.
      BigInteger b =  obj.movePointRight(dec).toBigInteger();
      // toByteArray gives the shortest two's complement form, 0x04, 0xD2 for 1234, so the write is
      // 2, len, 2, 0x04, 0xD2 and 5 is returned.
      byte[] val = b.toByteArray();
      arr[off++] = (byte)(dec & 0x7f);
      arr[off++] = (byte)(len & 0x7f);
      // Masked to 7 bits, a non-null count is never -1, so the null marker stays unambiguous.
      arr[off++] = (byte)(val.length & 0x7f);
      System.arraycopy(val, 0, arr, off, val.length);
      return val.length+3;
    }
    final public Object toValue( byte[] arr, int off ) {
      // The count byte alone marks null, so the dec and len bytes of a null are not read.
      if ( arr[off+2] == -1 )
        return null;
      int dec = arr[off++] & 0x7f;
      int len = arr[off++] & 0x7f;
      int vallen = arr[off++] & 0x7f;
      byte[] val = new byte[vallen];
      System.arraycopy(arr, off, val, 0, vallen);
      return 
        BigDecimalFactory.getInstance().create(new BigInteger(val)).movePointLeft(dec);
    }
    private int compare( BigDecimal o1, BigDecimal o2 ) {
      return o1.compareTo(o2);
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      if ( o1 instanceof BigDecimal ) {
        BigDecimal b1 = (BigDecimal)o1;
        if ( o2 instanceof BigDecimal ) {
          BigDecimal b2 = (BigDecimal)o2;
          return compare( b1, b2 );
        } else
          throw new IllegalArgumentException("BIGDECIMAL: invalid compare types");
      } else
        throw new IllegalArgumentException("BIGDECIMAL: invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * Different dec bytes throw because the two unscaled integers are not on one scale. With equal
     * scale the len byte is skipped; a longer minimal two's complement form has the larger
     * magnitude, so when counts differ the longer value's sign byte decides: 1234 (2 bytes, first
     * 0x04) against 5 (1 byte) returns 1. Equal counts fall to the byte-wise compare.
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      if ( row[off] != fld[0] )
        throw new IllegalArgumentException("Cannot compare as both values have different decimal length");
      off+=2;
      int rowLen = row[off];
      int fldLen = fld[2];
      ++off;
      if ( rowLen > fldLen ) {
        return row[off] < 0 ? -1 : 1;
      } else if ( fldLen > rowLen ) {
        return fld[3] < 0 ? 1 : -1;
      } else
        return AttributeType.compare( row, fld, off, 3, rowLen );
    }
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
        if ( row0[off] != row1[off] )
          throw new IllegalArgumentException("Cannot compare as both values have different decimal length");
        // After the dec check, skipping dec and len leaves the count and the value bytes, the same
        // layout as BIGINTEGER, so its row-to-row compare is reused at off+2.
        return AttributeType.BIGINTEGER.compare( row0, row1, off+2, len );
    }
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
      // The text is parsed as a BigDecimal and stored with outLen and outDec as its len and dec.
      BigDecimal big = BigDecimalFactory.getInstance().create( new String( in, inOff, inLen ) );
      return toByte( out, outOff, big, outLen, outDec );
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Layout: a count byte then the two's complement bytes from toByteArray; null is the single byte
   * -1.
   */
  private static class BigIntegerAttributeType extends AttributeType {
    static Class bigIntegerClass;
    private BigIntegerAttributeType() {
      super( bigIntegerClass == null ? bigIntegerClass = classForName( "java.math.BigInteger" )
                                     : bigIntegerClass, Types.BIGINT, "DECIMAL" );
    }
    public Object getDefaultValue( int len, int dec ) {
      return new BigInteger("0");
    }
    final public boolean isValidType( Object obj ) {
      return obj == null || obj instanceof BigInteger || obj instanceof String;
    }
    final public int toByteLen( int len, int dec ) {
      // One byte per two digits of len + dec plus 2: len 9 and dec 0 give 4 + 2 = 6.
      return ((len + dec) >> 1) + 2;
    }
    final public int toByte( byte[] arr, int off, Object obj, int len, int dec ) {
      if ( obj == null ) {
        arr[off] = -1;
        return 1;
      } else if ( obj instanceof BigInteger ) {
        return toByte( arr, off, (BigInteger)obj, len, dec );
      } else
        throw new IllegalArgumentException("BIGINTEGER invalid value object type");
    }
    private final int toByte( byte[] arr, int off, BigInteger obj, int len, int dec ) {
      byte[] val = obj.toByteArray();
      // Masking to 7 bits keeps the count non-negative, apart from the -1 null marker; 300 writes
      // 2, 0x01, 0x2C and returns 3.
      arr[off++] = (byte)(val.length & 0x7f);
      System.arraycopy(val, 0, arr, off, val.length);
      return val.length+1;
    }
    final public Object toValue( byte[] arr, int off ) {
      if ( arr[off] == -1 )
        return null;
      int vallen = arr[off++] & 0x7f;
      byte[] val = new byte[vallen];
      System.arraycopy(arr, off, val, 0, vallen);
      return new BigInteger(val);
    }
    public int compare( Object o1, Object o2 ) {
      if ( o1 == null )
        if ( o2 == null )
          return 0;
        else
          return -1;
      else if ( o2 == null )
        return 1;
      if ( o1 instanceof BigInteger && o2 instanceof BigInteger ) {
        return ((BigInteger)o1).compareTo((BigInteger)o2);
      } else
        throw new IllegalArgumentException("BIGINTEGER invalid compare types");
    }
    public int compare( byte[] b1, byte[] b2 ) {
      return compare( toValue(b1,0), toValue(b2,0) );
    }
    public boolean contains(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    public boolean startWith(byte[] b, Object o) {
      throw new RuntimeException("Only Supported for String");
    }
    /**
     * Same rule as BIGDECIMAL after its header: when counts differ, the longer value's first byte
     * decides by its sign, so row 300 (count 2, first byte 0x01) against field -1 (count 1, 0xFF)
     * returns 1; equal counts compare byte by byte.
     */
    public int compare( byte[] row, int off, byte[] fld ) {
      int rowLen = row[off];
      int fldLen = fld[0];
      ++off;
      if ( rowLen > fldLen ) {
        return row[off] < 0 ? -1 : 1;
      } else if ( fldLen > rowLen ) {
        return fld[1] < 0 ? 1 : -1;
      } else
        return AttributeType.compare( row, fld, off, 1, rowLen );
    }
    /**
     * Same rule with both values at off in two rows.
     */
    public int compare( byte[] row0, byte[] row1, int off, int len ) {
        int row0Len = row0[off];
        int row1Len = row1[off];
        ++off;
        if ( row0Len > row1Len ) {
          return row0[off] < 0 ? -1 : 1;
        } else if ( row1Len > row0Len ) {
          return row1[off] < 0 ? 1 : -1;
        } else
          return AttributeType.compare( row0, row1, off, off, row0Len );
    }
    /**
     * BigInteger(String) reads decimal digits with an optional sign and throws
     * NumberFormatException on any other text.
     */
    public int toByte( char[] in, int inOff, int inLen, byte[] out, int outOff, int outLen, int outDec ) {
      BigInteger big = new BigInteger( new String( in, inOff, inLen ) );
      return toByte( out, outOff, big, outLen, 0 );
    }
    static Class classForName( String name ) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Final and inherited from Object, so two types are equal only when they are the same singleton.
   */
  public final boolean equals( Object o ) {
    return super.equals(o);
  }
  public String toString() {
    // Prints the Java class, e.g. "class java.lang.Integer" for INTEGER.
    return javaType.toString();
  }

  public int getInstanceId() {
    // The position given in the static block below; it reads 0 until that block has run.
    return instanceId;
  }

  private int instanceId;

  /**
   * One slot per singleton, 15 in all; the static block fills it alphabetically, so BIGDECIMAL is
   * 0 and STRING is 14.
   */
  private static final AttributeType[] ALL_TYPES = new AttributeType[15];
  static {
    // x is both slot and id: each pair stores a type at x, gives it that id and then advances x,
    // so ALL_TYPES[t.getInstanceId()] is t for every type. Inserting a type in the middle changes
    // the id of every type after it.
    int x = 0;
    ALL_TYPES[x] = BIGDECIMAL;
    BIGDECIMAL.instanceId = x++;
    ALL_TYPES[x] = BIGINTEGER;
    BIGINTEGER.instanceId = x++;
    ALL_TYPES[x] = BINARY;
    BINARY.instanceId = x++;
    ALL_TYPES[x] = BOOLEAN;
    BOOLEAN.instanceId = x++;
    ALL_TYPES[x] = BYTE;
    BYTE.instanceId = x++;
    ALL_TYPES[x] = DATE;
    DATE.instanceId = x++;
    ALL_TYPES[x] = DECIMAL;
    DECIMAL.instanceId = x++;
    ALL_TYPES[x] = DOUBLE;
    DOUBLE.instanceId = x++;
    ALL_TYPES[x] = FLOAT;
    FLOAT.instanceId = x++;
    ALL_TYPES[x] = INTEGER;
    INTEGER.instanceId = x++;
    ALL_TYPES[x] = LONG;
    LONG.instanceId = x++;
    ALL_TYPES[x] = SHORT;
    SHORT.instanceId = x++;
    ALL_TYPES[x] = SQLDATE;
    SQLDATE.instanceId = x++;
    ALL_TYPES[x] = SQLTIME;
    SQLTIME.instanceId = x++;
    ALL_TYPES[x] = STRING;
    STRING.instanceId = x++;
  }

  public static AttributeType forInstanceId( int id ) {
    // The inverse of getInstanceId; an id outside 0 to 14 throws ArrayIndexOutOfBoundsException.
    return ALL_TYPES[id];
  }

}
