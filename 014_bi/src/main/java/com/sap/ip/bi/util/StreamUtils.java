/*
 * Holds two static helpers, one that drains an input stream into a byte array and one that turns a
 * string into a stream of its UTF-8 bytes.
 */
package com.sap.ip.bi.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Static stream helpers.
 */
public class StreamUtils
{
   private static final int BUFFER_SIZE = 8192;

   private StreamUtils()
   {
   }

   /**
    * Reads the stream to its end and returns its bytes. The stream is not closed.
    */
   public static byte[] readInputStream(InputStream inputStream) throws IOException
   {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Reads in chunks of BUFFER_SIZE bytes, copying only the count actually read, and stops at
      // -1; an empty stream gives an empty array.
      byte[] buffer = new byte[BUFFER_SIZE];
      int read;
      while ((read = inputStream.read(buffer)) != -1)
      {
         out.write(buffer, 0, read);
      }
      return out.toByteArray();
   }

   /**
    * Returns a stream over the UTF-8 bytes of the given text, null for null.
    */
   public static InputStream toInputStream(String text)
   {
      if (text == null)
      {
         return null;
      }
      try
      {
         // UTF-8 is a charset every Java platform must support, so the catch only turns the
         // checked exception into an unchecked one.
         return new ByteArrayInputStream(text.getBytes("UTF-8"));
      }
      catch (UnsupportedEncodingException e)
      {
         throw new IllegalStateException(e);
      }
   }
}
