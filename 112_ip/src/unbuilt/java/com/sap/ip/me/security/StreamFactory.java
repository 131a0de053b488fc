/*
 * Builds the input and output filter chains used for signing and encryption, choosing each filter
 * class by a name read from configuration. Each create method either wraps the given stream in a
 * pass-through default filter when no class name is set, or loads the named class reflectively and
 * calls its public constructor that takes the plain stream. The two combined methods fix the
 * nesting order, so that what one side writes the other side can undo in reverse.
 */
package com.sap.ip.me.security;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.tc.logging.Location;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;

/**
 * Creates filters streams at runtime:
 * <pre>
 *   configure the concrete filters with configuration keys:
 *   MobileEngine.Security.FilterStreams.Encryption=&lt;class name&gt;
 *   MobileEngine.Security.FilterStreams.Decryption=&lt;class name&gt;
 *   MobileEngine.Security.FilterStreams.Signing=&lt;class name&gt;
 *   MobileEngine.Security.FilterStreams.Unsigning=&lt;class name&gt;
 *   note that you have to configure either both encryption and decryption or none of them.
 *   the same for signing and unsigning.
 *   
 *   class name value example for encryption filter: my.test.EncryptionStream
 *   
 *      
 * </pre>
 * If a filter is not configured, a
 * <code>com.sap.ip.me.security.DefaultFilterInputStream</code> respectively
 * <code>com.sap.ip.me.security.DefaultFilterOutputStream</code> 
 * will be created. 
 */
public class StreamFactory {
  /**
   * Filter class names, one per direction; null means not configured, and the matching create
   * method then falls back to the default pass-through filter.
   */
  private static String SIGNING_IMPLEMENTOR;
  private static String UNSIGNING_IMPLEMENTOR;
  private static String ENCRYPTION_IMPLEMENTOR;
  private static String DECRYPTION_IMPLEMENTOR;

  static {
    // Values are read only here, once when the class is loaded. A blank or whitespace-only value
    // is turned into null so it counts the same as a missing key.
    Configuration config = Configuration.getInstance();
    SIGNING_IMPLEMENTOR = config.getProperty("MobileEngine.Security.FilterStreams.Signing");
    if (SIGNING_IMPLEMENTOR != null) {
      if (SIGNING_IMPLEMENTOR.trim().length() == 0) {
        SIGNING_IMPLEMENTOR = null;
      }
    }
    ENCRYPTION_IMPLEMENTOR = config.getProperty("MobileEngine.Security.FilterStreams.Encryption");
    if (ENCRYPTION_IMPLEMENTOR != null) {
      if (ENCRYPTION_IMPLEMENTOR.trim().length() == 0) {
        ENCRYPTION_IMPLEMENTOR = null;
      }
    }
    UNSIGNING_IMPLEMENTOR = config.getProperty("MobileEngine.Security.FilterStreams.Unsigning");
    if (UNSIGNING_IMPLEMENTOR != null) {
      if (UNSIGNING_IMPLEMENTOR.trim().length() == 0) {
        UNSIGNING_IMPLEMENTOR = null;
      }
    }
    DECRYPTION_IMPLEMENTOR = config.getProperty("MobileEngine.Security.FilterStreams.Decryption");
    if (DECRYPTION_IMPLEMENTOR != null) {
      if (DECRYPTION_IMPLEMENTOR.trim().length() == 0) {
        DECRYPTION_IMPLEMENTOR = null;
      }
    }
  }




  /**
   * @return <tt>true</tt> if signing and unsigning are supported.
   */
  public static boolean isSigningSupported() {
    // Reports true only when both directions are set; a lone signing class gives false here, yet
    // createSigningOutputStream still uses it.
    return (SIGNING_IMPLEMENTOR != null) && (UNSIGNING_IMPLEMENTOR != null);
  }

  /**
   * @return <tt>true</tt> if encryption and decryption are supported.
   */
  public static boolean isEncryptionSupported() {
    return (ENCRYPTION_IMPLEMENTOR != null) && (DECRYPTION_IMPLEMENTOR != null);
  }

  public static OutputStream createSigningOutputStream(OutputStream s) {
    OutputStream result;
    if (SIGNING_IMPLEMENTOR == null) {
      result = new DefaultFilterOutputStream(s);
    } else {
      try {
        Class clazz = Class.forName(SIGNING_IMPLEMENTOR);
        // The configured class needs a public constructor with exactly one java.io.OutputStream
        // parameter, because getConstructor finds only public constructors with that exact
        // signature. The parameter type is looked up on first use and then kept in
        // outputStreamClass.
        Constructor constructor = clazz.getConstructor(outputStreamClass == null ? (outputStreamClass = classForName("java.io.OutputStream")) : outputStreamClass);
        result = (OutputStream)constructor.newInstance(new Object[] {s});
      } catch (Exception e) {
        wcLoc.traceThrowableT(500, "Cannot create singning filter output stream; check decive configuration key MobileEngine.Security.FilterStreams.Signing", e);
        throw new RuntimeException(e.getMessage());
      }
    }
    return result;
  }

  public static InputStream createUnsigningInputStream(InputStream s) {
    InputStream result;
    if (UNSIGNING_IMPLEMENTOR == null) {
      result = new DefaultFilterInputStream(s);
    } else {
      try {
        Class clazz = Class.forName(UNSIGNING_IMPLEMENTOR);
        // Same rule as the output side: the class needs a public constructor taking exactly one
        // java.io.InputStream, and that type is cached in inputStreamClass.
        Constructor constructor = clazz.getConstructor(inputStreamClass == null ? (inputStreamClass = classForName("java.io.InputStream")) : inputStreamClass);
        result = (InputStream)constructor.newInstance(new Object[] {s});
      } catch (Exception e) {
        wcLoc.traceThrowableT(500, "Cannot create unsingning filter output stream; check decive configuration key "
              + "MobileEngine.Security.FilterStreams.Unsigning", e);
        throw new RuntimeException(e.getMessage());
      }
    }
    return result;
  }

  public static OutputStream createEncryptionOutputStream(OutputStream s) {
    OutputStream result;
    if (ENCRYPTION_IMPLEMENTOR == null) {
      result = new DefaultFilterOutputStream(s);
    } else {
      try {
        Class clazz = Class.forName(ENCRYPTION_IMPLEMENTOR);
        Constructor constructor = clazz.getConstructor(outputStreamClass == null ? (outputStreamClass = classForName("java.io.OutputStream")) : outputStreamClass);
        result = (OutputStream)constructor.newInstance(new Object[] {s});
      } catch (Exception e) {
        wcLoc.traceThrowableT(500, "Cannot create encryption filter output stream; check decive configuration key "
              + "MobileEngine.Security.FilterStreams.Encryption", e);
        throw new RuntimeException(e.getMessage());
      }
    }
    return result;
  }

  public static InputStream createDecryptionInputStream(InputStream s) {
    InputStream result;
    if (DECRYPTION_IMPLEMENTOR == null) {
      result = new DefaultFilterInputStream(s);
    } else {
      try {
        Class clazz = Class.forName(DECRYPTION_IMPLEMENTOR);
        Constructor constructor = clazz.getConstructor(inputStreamClass == null ? (inputStreamClass = classForName("java.io.InputStream")) : inputStreamClass);
        result = (InputStream)constructor.newInstance(new Object[] {s});
      } catch (Exception e) {
        wcLoc.traceThrowableT(500, "Cannot create decryption filter output stream; check decive configuration key "
              + "MobileEngine.Security.FilterStreams.Decryption", e);
        throw new RuntimeException(e.getMessage());
      }
    }
    return result;
  }

  public static OutputStream createEncryptionSigningOutputStream(OutputStream s) {
    // Encryption wraps signing, so written bytes are encrypted first and then signed before
    // reaching s. With neither class configured, the result is two pass-through filters around s.
    OutputStream sign = createSigningOutputStream(s);
    OutputStream encrypt = createEncryptionOutputStream(sign);
    return encrypt;
  }

  public static InputStream createUnsigningDecryptionInputStream(InputStream s) {
    // Mirror of the output chain: unsigning reads directly from s and decryption reads from it, so
    // incoming bytes are unsigned first and then decrypted, the reverse of the writing order.
    InputStream unsign = createUnsigningInputStream(s);
    InputStream decrypt = createDecryptionInputStream(unsign);
    return decrypt;
  }

  /**
   * Parameter types for the reflective constructor lookup, filled on first use by the create
   * methods.
   */
  static Class outputStreamClass;
  static Class inputStreamClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError. That is an Error, so the
   * catch of Exception in the create methods does not trace or wrap it, and it reaches the caller
   * unchanged.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Trace location for failed filter construction, logged at severity 500 before the exception is
   * rethrown.
   */
  static Location wcLoc = Location.getLocation("com.sap.ip.me.security.StreamFactory");
}
