/*
 * Wraps the Java platform Base64 encoder and MIME decoder, with overloads that take and return
 * char arrays.
 */
package com.sap.ip.bi.util.external;

/**
 * Encoders and decoders for transfer encodings.
 */
public class Codecs
{
   private Codecs()
   {
   }

   /**
    * Base64 of RFC 2045 without line breaks; decoding ignores line breaks and blanks.
    */
   public static class Base64
   {
      private Base64()
      {
      }

      public static String encode(byte[] data)
      {
         // The basic encoder never inserts line separators.
         return java.util.Base64.getEncoder().encodeToString(data);
      }

      public static char[] encodeAsArray(byte[] data)
      {
         // Encodes to a String first and then copies it into a new char array.
         return encode(data).toCharArray();
      }

      public static byte[] decode(String data)
      {
         // The MIME decoder skips characters outside the Base64 alphabet, such as line breaks, and
         // throws IllegalArgumentException on malformed padding.
         return java.util.Base64.getMimeDecoder().decode(data);
      }

      public static byte[] decode(char[] data)
      {
         return decode(new String(data));
      }
   }
}
