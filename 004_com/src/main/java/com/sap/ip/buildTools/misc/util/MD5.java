/*
 * Computes the MD5 digest of a string's UTF-8 bytes once, in the constructor, and returns it
 * through asHex as hex. initNativeLibrary only records in a static flag whether System.loadLibrary
 * succeeded.
 */
package com.sap.ip.buildTools.misc.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a string (its UTF-8 bytes), printable as hex.
 * A native implementation is used when the library "MD5" can be loaded;
 * the Java digest computes the same value otherwise.
 */
public class MD5 {

  private static boolean nativeLibraryAvailable = false;

  /**
   * Try to load the native MD5 library.
   * @param required true makes a missing library an error
   */
  public static void initNativeLibrary(boolean required) {
    try {
      System.loadLibrary("MD5");
      // Set only when loading succeeds; with required false, both load failures leave the flag
      // false without a message.
      nativeLibraryAvailable = true;
    } catch (UnsatisfiedLinkError e) {
      if (required)
        throw e;
    } catch (SecurityException e) {
      if (required)
        throw e;
    }
  }

  private byte[] digest;

  public MD5(String data) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      digest = md.digest(data.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      // Both checked exceptions become unchecked ones that carry only the message text.
      throw new RuntimeException(e.toString());
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * Digest as 32 lower-case hex digits.
   */
  public String asHex() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < digest.length; i++) {
      // Masking turns the signed byte into 0..255; example: byte -1 gives 255, printed ff, and 10
      // gives a, padded to 0a.
      int b = digest[i] & 0xff;
      if (b < 16)
        sb.append('0');
      sb.append(Integer.toHexString(b));
    }
    return sb.toString();
  }
}
