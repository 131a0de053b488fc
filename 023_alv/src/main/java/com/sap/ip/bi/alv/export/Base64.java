/*
 * Wraps the standard java.util.Base64 encoder and turns its ASCII output into a String.
 */
package com.sap.ip.bi.alv.export;

import java.nio.charset.StandardCharsets;

/**
 * Base64 encoding of binary data (images) embedded in the exported documents.
 */
public final class Base64 {

  private Base64() {
  }

  /**
   * Encodes the data; the result holds the Base64 characters as ASCII bytes.
   */
  public static byte[] encode(final byte[] data) {
    // Basic encoder: standard alphabet, padded with '=', no line breaks.
    return java.util.Base64.getEncoder().encode(data);
  }

  /**
   * The text of ASCII bytes such as those encode returns.
   */
  public static String getString(final byte[] bytes) {
    return new String(bytes, StandardCharsets.US_ASCII);
  }
}
