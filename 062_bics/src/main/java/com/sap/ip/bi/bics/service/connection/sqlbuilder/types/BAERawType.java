/*
 * Holds hexadecimal text and converts each pair of digits into one byte.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.types;

/**
 * A value of a raw (binary) column, given as hexadecimal digits and bound as bytes.
 */
public class BAERawType {

   private final String hexValue;

   public BAERawType(final String hexValue) {
      this.hexValue = hexValue;
   }

   public byte[] getByteValue() {
      // An odd trailing digit is dropped: "0AFF1" gives two bytes, 0x0A and 0xFF (-1); a pair that
      // is not hex throws NumberFormatException.
      byte[] bytes = new byte[hexValue.length() / 2];
      for (int i = 0; i < bytes.length; i++) {
         bytes[i] = (byte) Integer.parseInt(hexValue.substring(2 * i, 2 * i + 2), 16);
      }
      return bytes;
   }

   @Override
   public String toString() {
      return hexValue;
   }
}
