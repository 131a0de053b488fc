/*
 * Builds GUID strings from 16 random bytes, written as upper-case hex in groups of 8-4-4-4-12.
 */
package com.sap.ip.mmr.foundation;

import java.security.SecureRandom;
import java.util.Random;

/**
 * GUID generator on random numbers, the fall-back when no platform GUID generator is available.
 */
public class RandomGUID implements IGeneratorGUID {

  private final Random random;

  /**
   * @param secure true for a cryptographically strong random source
   */
  public RandomGUID(boolean secure) {
    // The plain Random gets a seed from SecureRandom, so its sequence differs between instances
    // and runs.
    random = secure ? new SecureRandom() : new Random(new SecureRandom().nextLong());
  }

  public synchronized String getGUID() {
    byte[] b = new byte[16];
    random.nextBytes(b);
    StringBuffer sb = new StringBuffer(36);
    for (int i = 0; i < b.length; i++) {
      // Dashes before bytes 4, 6, 8 and 10 give groups of 8, 4, 4, 4 and 12 hex digits, 36
      // characters in all.
      if (i == 4 || i == 6 || i == 8 || i == 10) {
        sb.append('-');
      }
      // Masking turns the signed byte into 0..255, and values below 16 get a leading zero: byte
      // 0x0A gives "0A" and byte -1 gives "FF".
      int v = b[i] & 0xff;
      if (v < 0x10) {
        sb.append('0');
      }
      sb.append(Integer.toHexString(v).toUpperCase());
    }
    return sb.toString();
  }
}
