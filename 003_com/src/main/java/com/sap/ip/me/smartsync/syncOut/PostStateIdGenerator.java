/*
 * Builds 32-character post-state IDs from the first 22 characters of a conversation ID plus ten
 * hex digits of a timestamp kept strictly increasing across calls. All state is static. Each call
 * returns the same array, overwritten in place, so a result must be used or copied before the next
 * call.
 */
package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.logging.Trace;

final class PostStateIdGenerator {

  private static final int STATEID_LEN = 32;
  private static final int CID_LEN = 22;

  private static String convIdStr;
  private final static char[] workChar = new char[STATEID_LEN];
  private static long lastTimeStamp;
  private static final String SPACES = "                                ";

  static char[] getNextId(String newConvIdStr) {
    // The prefix is recopied only when a different String object arrives, since the comparison is
    // by reference.
    if (convIdStr != newConvIdStr) {
      // Shorter IDs are right-padded with spaces to 22 characters.
      if (newConvIdStr.length() < CID_LEN) {
        Trace.getInstance("MI/Smartsync").log(60, "ConversationID is shorter than minimum length of 22. This will lead to ambigous PostStateIds");

        newConvIdStr.getChars(0, newConvIdStr.length(), workChar, 0);
        SPACES.getChars(0, CID_LEN - newConvIdStr.length(), workChar, newConvIdStr.length());
      }
      else {
        newConvIdStr.getChars(0, CID_LEN, workChar, 0);
      }
      convIdStr = newConvIdStr;
    }

    long timeStamp = System.currentTimeMillis();
    // Two calls in the same millisecond get timestamps one apart, such as 1000 and then 1001.
    if (timeStamp <= lastTimeStamp) {
      timeStamp = lastTimeStamp + 1;
    }
    lastTimeStamp = timeStamp;

    // append the timestamp as hex digits, lowest nibble first
    for (int x = CID_LEN; x < STATEID_LEN; x++) {
      // Ten nibbles cover the low 40 bits of the timestamp, and higher bits are dropped. A
      // timestamp of 0x1A writes 'A', then '1', then eight '0's.
      workChar[x] = intToHexChar[(int) (timeStamp & MASK)];
      timeStamp = timeStamp >> 4;
    }
    return workChar;
  }

  private final static char[] intToHexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', };

  private static final long MASK = 0x0F;

}
