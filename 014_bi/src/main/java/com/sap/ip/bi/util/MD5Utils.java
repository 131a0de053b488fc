package com.sap.ip.bi.util;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * All the md5 methods share one MessageDigest. They are synchronized because the digest holds
 * state between reset and digest.
 */
public class MD5Utils
  {
    
    /**
     * Will calculate the MD5 hash of a set of objects. Currently supported are: {@link String}, byte[], {@link ByteArrayOutputStream}.<br>
     * 
     * @param objects
     * @return the MD5 hash as {@link String} of the set of objects.
     */
    public static synchronized String md5(List<Object> objects)
      {
        MESSAGE_DIGEST.reset();
        
        // iterate over list and generate md5 hash for all (supported) objects
        for (Object o : objects)
          {
            // Nulls and unsupported types are skipped without touching the hash. Parts are fed
            // back to back with no separator, so ["ab","c"] and ["a","bc"] hash alike.
            if (o instanceof byte[])
              {
                MESSAGE_DIGEST.update((byte[])o);
              }
            else if (o instanceof ByteArrayOutputStream)
              {
                MESSAGE_DIGEST.update(((ByteArrayOutputStream)o).toByteArray());
              }
            else if (o instanceof String)
              {
                // String bytes use the platform default charset, so the hash of non-ASCII text can
                // differ between platforms.
                MESSAGE_DIGEST.update(((String)o).getBytes());
              }
          }
        
        return byteArrayToHexString(MESSAGE_DIGEST.digest());
      }
    
    /**
     * Will calculate the MD5 hash of a string.
     *
     * @param value
     * @return the MD5 Hash as a String.
     */
    public static synchronized String md5(String value)
      {
        MESSAGE_DIGEST.reset();
        return byteArrayToHexString(MESSAGE_DIGEST.digest(value.getBytes()));
      }
    
    
    /**
     * Will calculate the MD5 hash of a byte array.
     * 
     * @param value
     * @return the MD5 Hash as a String.
     */
    public static synchronized String md5(byte[] value)
      {
        MESSAGE_DIGEST.reset();
        return byteArrayToHexString(MESSAGE_DIGEST.digest(value));
      }
    
    
    /**
     * Not synchronized itself; the list overload it calls is.
     */
    public static String md5(Object obj)
      {
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(obj);
        return md5(list);
      }
    
    
    /**
     * Converts byte[] into String (hex representation)
     * @param in
     * @return the hex string, or null if the array is null or empty
     */

    public static String byteArrayToHexString(byte[] in)
      {
        // An MD5 digest is always 16 bytes, so the md5 methods get 32 uppercase hex digits. Only
        // direct callers can receive null.
        if (in == null || in.length <= 0)
          return null;
        
        final BiStringBuilder out = BiStringBuilderFactory.getNextAvailable(MD5Utils.class, in.length * 2);
        byte ch = 0x00;
        
        // Each byte gives two digits, high nibble first: 0xA7 gives "A7", and 0x05 gives "05".
        for (int i = 0; i < in.length; i++)
          {
            ch = (byte)(in[i] & 0xF0); // Strip off high nibble
            ch = (byte)(ch >>> 4); // shift the bits down
            ch = (byte)(ch & 0x0F); // must do this is high order bit is on!
            out.append(hexDigits[ch]); // convert the nibble to a String
                                       // Character
            ch = (byte)(in[i] & 0x0F); // Strip off low nibble
            out.append(hexDigits[ch]); // convert the nibble to a String
                                       // Character
          }
        return out.resolveAndRelease();
      }
    
    
    // stuff we need for calculating the hash
    private static MessageDigest MESSAGE_DIGEST;
    static
      {
        try
          {
            MESSAGE_DIGEST = MessageDigest.getInstance("MD5");
          }
        catch (NoSuchAlgorithmException e)
          {
            throw new BIBaseRuntimeException(e);
          }
      }
    
    /* get the string array of all the letters and numbers */
    static String[] hexDigits =
    { "0", "1", "2", "3", "4", "5",
        "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"
    };
  }
