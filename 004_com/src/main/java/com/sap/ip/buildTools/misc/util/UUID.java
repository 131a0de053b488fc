package com.sap.ip.buildTools.misc.util;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ConcurrentModificationException;
import java.util.Random;

/**
 * Represents a class for generating unique universal identifiers.
 * Identifiers are either taken from a native library, if available,
 * or built from a timestamp, a random clock sequence and a random node address.
 *
 */
public class UUID
  implements Cloneable, java.io.Serializable
{

  /**
   * The time difference between October 15, 1582 and January 1, 1970
   * in 100ns units.
   */
  private final static long timeDiff = 0x01B21DD213814000L;

  /**
   * Array of 4-bit hex characters for formatting into strings.
   */
  private final static char[] hexCharacters = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

  /**
   * This value is set to true if the native UUID library is successfully loaded.
   */
  private final static boolean nativeLibraryAvailable;

  /**
   * The Java implementation's random clock sequence.
   */
  protected final static int randomClockSequence;

  /**
   * The Java implementation's random node address.
   */
  protected final static byte[] randomNodeId;

  /**
   * The timestamp of the previous UUID generation.
   */
  protected static long previousTime = 0;

  /**
   * A UUID is equivalent to a String.
   */
  protected String uuid = null;

  /* Initialize static variables.
   */
  static {
    /* Load the native UUID implementation, if available.
     */
    boolean loadSuccessful = false;
    // On UnsatisfiedLinkError or SecurityException the flag stays false, and every id is then
    // built by the Java code below.
    try {
      System.loadLibrary ("UUID");
      loadSuccessful = true;
    } catch (UnsatisfiedLinkError e) {
      /* This just means that we don't have a native UUID implementation.
       */
    } catch (SecurityException e) {
       /* If there was a security exception while running this application,
        * the SecurityManager most likely prevented the access of this library,
        * so we cannot assume that it's present.
        */
    }
    nativeLibraryAvailable = loadSuccessful;

    /* Initialize the Java implementation's random clock sequence.
     */
    Random random = new SecureRandom();
    // The result is in 0..0x3FFF, exactly the 14 bits that clock_seq_hi_and_reserved (6 bits) and
    // clock_seq_low (8 bits) take in generateUUID.
    randomClockSequence = random.nextInt(0x4000);

    /* Initialize the Java implementation's random node address.
     */
    randomNodeId = new byte[6];
    // Drawn once per class load, so ids from separate JVMs differ in the node part even when their
    // timestamps match.
    random.nextBytes(randomNodeId);
    /* Set the multicast bit so that the random node id cannot collide
     * with a real network address.
     */
    randomNodeId[0] |= 0x80;

  }

  /**
   * Creates a Nil UUID, which consists of all zeros.
   */
  public UUID() {
    // isStrong returns false for this value because its version nibble is 0.
    uuid = "00000000-0000-0000-0000-000000000000";
  }

  /**
   * Creates a UUID that represents the string that has been supplied.
   *
   * @param uuid The string to convert into UUID.
   * @throws NumberFormatException if the string cannot be parsed as UUID.
   */
  public UUID (String uuid)
    throws NumberFormatException
  {
    /* Check if the String has the same format as the UUID.
     */
    if ((uuid.length() != 36) ||
        (uuid.charAt(8) != '-') ||
        (uuid.charAt(13) != '-') ||
        (uuid.charAt(18) != '-') ||
        (uuid.charAt(23) != '-'))
    {
      // Only length and dash positions are checked here; the hex parsing below rejects other
      // characters.
      throw new NumberFormatException ("'" + uuid + "' is not in UUID format xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx");
    }
    /* Check if the String can be parsed as UUID.
     */
    Long.parseLong(uuid.substring( 0,  8), 16); // time low
    // The parse results are discarded; only the NumberFormatException matters.
    Integer.parseInt(uuid.substring( 9, 13), 16); // time mid
    Integer.parseInt(uuid.substring(14, 18), 16); // time hi and version
    Integer.parseInt(uuid.substring(19, 23), 16); // clock sequence
    Long.parseLong(uuid.substring(24, 36), 16); // node address
    /* Set the UUID.
     */
    this.uuid = uuid;
  }


  /**
   * Returns true if both objects are UUIDs and the String objects embedded into them are equal.
   *
   * @return True if both objects are UUIDs and the String objects embedded into them are equal.
   */
  public boolean equals (Object obj) {

    // Exact class comparison, so an instance of a subclass never equals a UUID. The Class object
    // is looked up once and cached in uuidClass.
    return ((obj != null) && (obj.getClass() ==
           (uuidClass == null ?
            (uuidClass = classForName("com.sap.ip.buildTools.misc.util.UUID")) :
            uuidClass) &&
           (uuid.equals(((UUID)obj).uuid))));
  }


  /**
   * Returns a hash value computed from the numeric fields of the UUID;
   * if these cannot be parsed, returns the hash value of the string.
   *
   * @return The hash value of the UUID.
   */
  public int hashCode() {
    try {
      // Precedence is & over << over ^, so this is (int)(A^B) ^ ((C^D) << 16) ^ ((E^F) & 0xFFFF).
      // Each of C..F has four hex digits, so the mask changes nothing.
      return (int) (Long.parseLong(uuid.substring( 0,  8), 16) ^
                    Long.parseLong(uuid.substring(28, 36), 16)) ^
            (Integer.parseInt(uuid.substring( 9, 13), 16) ^
             Integer.parseInt(uuid.substring(19, 23), 16)) << 16 ^
            (Integer.parseInt(uuid.substring(14, 18), 16) ^
             Integer.parseInt(uuid.substring(24, 28), 16)) & 0xFFFF;
    } catch (NumberFormatException e) {
      /* Fall back to the string hash.
       */
    }
    // Reached only for a string that is not all hex. That can happen for a native result, which is
    // not checked for format.
    return (uuid.hashCode());
  }


  /**
   * Creates a new UUID initialized with a new value.
   * This can be done in two ways:
   * - If the native UUID library is available, use the native method.
   * - If the native UUID library is not available, create the UUID in Java.
   *
   */
  public static UUID createUUID() {
    // The Nil value is replaced at once, so the returned UUID is never Nil.
    UUID newUUID = new UUID();
    newUUID.generateUUID();
    return (newUUID);
  }


  /**
   * Generates a new UUID, replacing the old one, if any.
   * This can be done in two ways:
   * - if the native UUID library is available, use the native method;
   * - if the native UUID library is not available, create the UUID in Java.
   *
   */
  public void generateUUID() {
    Class c;
    // Lazy caching. Concurrent first calls are harmless because Class.forName returns the same
    // Class object for the same loader.
    if (uuidClass == null) {
      c = classForName("com.sap.ip.buildTools.misc.util.UUID");
      uuidClass = c;
    }
    else {
      c = uuidClass;
    }
    /* synchronize on uuidClass to prevent simultaneous concurrent threads
     * from creating duplicate UUIDs.
     */
    synchronized (c) {
      /* Get a UUID value from the native implementation.
       * It could be that the native library is not available.
       */
      String nativeUUID = null;
      // When the flag is false, the native method is never called, so no UnsatisfiedLinkError can
      // arise here.
      if (nativeLibraryAvailable) {
        /* The native method may throw a ConcurrentModificationException
         * even if the library has been loaded; it is caught here.
         */
        try {
          // A null result also falls through to the Java branch.
          nativeUUID = getNativeUUID();
        } catch (ConcurrentModificationException e) {
          /* We cannot do anything else but falling back to the Java
           * implementation of the UUID.
           */
        }
      }
      if (nativeUUID != null) {
        uuid = nativeUUID;
      } else {
        /* Get the time in ticks, where 1 tick = 100 Nanoseconds.
         */
        long time = getCurrentTime();
        /* Compute the individual parts of the timestamp.
         */
        int  time_low = (int) time;
        // The cast to short keeps bits 32..47 of the tick count. Bits 48..59 go into
        // time_hi_and_version.
        short time_mid = (short) (time >> 32);
        // The top nibble is forced to 1, which is the version nibble that isStrong checks.
        short time_hi_and_version = (short) ((time >> 48 & 0xFFF) | 0x1000);  // Version 1
        // Variant bits 10 sit above the upper 6 sequence bits. Example: randomClockSequence 0x2ABC
        // gives hi 0xAA and low 0xBC.
        byte clock_seq_hi_and_reserved = (byte) (((randomClockSequence >> 8) & 0x3F) | 0x80);
        byte clock_seq_low = (byte)(randomClockSequence & 0xFF);
        /* Create the UUID from the timestamp and the random clock sequence and the random node address.
         */
        StringBuffer buf = new StringBuffer(36);
        // Sign extension of the short and byte arguments is harmless, because only the last len
        // hex digits are written. Byte 0xAA becomes int 0xFFFFFFAA, which is written as "aa".
        appendHexValue(buf, time_low, 8).append('-');
        appendHexValue(buf, time_mid, 4).append('-');
        appendHexValue(buf, time_hi_and_version, 4).append('-');
        appendHexValue(buf, clock_seq_hi_and_reserved, 2);
        appendHexValue(buf, clock_seq_low, 2).append('-');
        for (int i = 0; i < 6; i++) {
          appendHexValue(buf, randomNodeId[i], 2);
        }
        uuid = buf.toString();
      }
    }
  }


  /**
   * Tells whether the generated UUID is strong or weak.
   * TRUE means strong,
   * FALSE means weak.
   */
  public boolean isStrong() {
    try {
      // Strong means version nibble 1, variant bits 10 and the top bit of the node's first byte
      // clear. Java-built ids always have 0x80 set in randomNodeId[0], so they always test weak.
      return ((Integer.parseInt(uuid.substring(14, 16), 16) & 0xF0) == 0x10) &&
              ((Integer.parseInt(uuid.substring(19, 21), 16) & 0xC0) == 0x80) &&
              ((Integer.parseInt(uuid.substring(24, 26), 16) & 0x80) == 0x00);
    } catch (NumberFormatException e) {
      /* Not parseable, so not strong.
       */
    }
    return (false);
  }


  /**
   * Returns the current time in ticks with 1 tick = 100ns, counted from
   * October 15, 1582. The returned value is always greater than the
   * previously returned one.
   *
   * @return The time in ticks.
   */
  protected static synchronized long getCurrentTime () {

    // This method is static synchronized, so previousTime is read and written under the class lock
    // across all threads.
    long time = 0;
    /* Now we need to loop until the stored time has been less than the
     * system time. Some systems' clocks only have a granularity of about
     * 10ms. Therefore, it is likely that the time just before the current
     * request has the same value and since we do not want duplicate IDs,
     * we need to monitor the time.
     */
    while (true) {
      // Milliseconds times 10000 gives 100ns ticks; for example, 1 ms is 10000 ticks. timeDiff
      // moves the epoch to October 15, 1582.
      time = (System.currentTimeMillis() * 10000) + timeDiff;
      if (previousTime < time) {
        /* The time now is greater than the previous time generated.
         * We don't need a loop.
         */
        break;
      }
      // When previousTime is less than about 1 ms ahead, the result is previousTime + 1 without
      // waiting. Example: previousTime = time + 5 returns time + 6. Further ahead, the loop sleeps
      // until the clock passes it.
      if ((previousTime - time) >= 9999) {
        /* The previous time is ahead by about 1ms or more;
         * wait about 1ms here until we have a new system time.
         */
        try {
          Thread.sleep(1);
        } catch (InterruptedException e) {
          /* We don't care about that one.
           */
        }
      } else {
        /* We want to create a reliable time, so increase the time.
         */
        time = previousTime + 1;
        break;
      }
    }
    // Every return value is stored, so the next call always returns a strictly larger value.
    previousTime = time;
    return (time);
  }


  /**
   * Append the last 'len' number of hex characters of an integer or short.
   *
   * @param buf The StringBuffer to append the characters to.
   * @param v The integer or short value or part of the value.
   * @param len The number of digits to compute and append.
   * @return The modified StringBuffer (even if not necessary).
   */
  private final static StringBuffer appendHexValue(StringBuffer buf, int v, int len ) {
    /* Append the specific digits.
     */
    for (int i = (len - 1) * 4; i >= 0; i -= 4)
    {
      // Shifts run from the highest requested digit down. Example: v = 0x2A with len 4 uses shifts
      // 12, 8, 4, 0 and writes "002a".
      buf.append (hexCharacters[(v >> i) & 0xF]);
    }

    return buf;
  }

  /**
   * Returns the UUID in the String representation.
   *
   * @return The UUID in String representation.
   */
  public String toString() {
    return (uuid);
  }


  /**
   * Creates a new UUID through the native implementation.
   *
   * @return The new UUID.
   * @throws ConcurrentModificationException if the native implementation cannot be used.
   */
  private static native String getNativeUUID() throws ConcurrentModificationException;

  /**
   * Demo that prints the Nil id, two generated ids, a parsed copy and a regenerated id, each with
   * its strong or weak flag.
   */
  public static void main(String[] args) {
	    UUID t1, t2;

	    t1 = new UUID();
	    t2 = new UUID();
	    System.out.println("Nil UUID          : " + t1.toString() +
	                       (t1.isStrong() ? " (strong)" : " (weak)"));
	    t1.generateUUID();
	    t2.generateUUID();
	    System.out.println("Generated UUID 1  : " + t1.toString() +
                           (t1.isStrong() ? " (strong)" : " (weak)"));
	    System.out.println("Generated UUID 2  : " + t2.toString() +
                           (t2.isStrong() ? " (strong)" : " (weak)"));
	    UUID t2Copy = new UUID(t2.toString());
	    System.out.println("Copied UUID 2     : " + t2Copy.toString() +
                           (t2Copy.isStrong() ? " (strong)" : " (weak)"));
	    t2.generateUUID() ;
	    System.out.println("Regenerated UUID 2: " + t2.toString() +
                           (t2.isStrong() ? " (strong)" : " (weak)"));
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so callers need no throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Cached Class object of UUID, used for comparison and synchronization.
   */
  static Class uuidClass;
}
