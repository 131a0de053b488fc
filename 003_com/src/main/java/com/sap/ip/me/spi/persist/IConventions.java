package com.sap.ip.me.spi.persist;

public final class IConventions {

  /**
   * The maximum number of attributes for one class descriptor.
   */
  public static final int MAX_NO_OF_ATTRIBS = 300;
  /**
   * The maximum number of byte chars (per char 2 bytes)
   * for each char array attribute.
   */
  public static final int MAX_LEN_PER_ATTRIB = 32767;
  /**
   * The maximum number of chars for a class name.
   */
  public static final int MAX_CLASSNAME_LEN = 32;
  
  /**
   * Scratch buffer shared by both name checks below. The length checks before getChars keep every
   * copy within its 32 chars. Because calls share it, they must not run concurrently.
   */
  private static final char[] TMP_NAME_CHECK_ARR = new char[MAX_CLASSNAME_LEN];

  /**
   * Verifies name that it matches the restrictions for the name of the
   * ClassDescriptor/IClassDescriptor:
   * <ul>
   * <li>Allowed characters:</li>
   * <ul>
   * <li>'a' to 'z'</li>
   * <li>'A' to 'Z'</li>
   * <li>'0' to '9'</li>
   * <li>'_'</li>
   * <li>'-'</li>
   * <li>'.'</li>
   * <li>' '</li>
   * </ul>
   * <li>The maximum length is {@link #MAX_CLASSNAME_LEN}</li>
   * </ul>
   * @param name Name to be verified.
   * @throws IllegalArgumentException If name does not match all
   *  given restrictions.
   * @throws NullPointerException If name is null
   */
  public static synchronized void verifyClassDescriptorName(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    int nameLen = name.length();
    // Empty names are rejected, as are names longer than 32 chars.
    if ((nameLen == 0) || (nameLen > MAX_CLASSNAME_LEN)) {
      throw new IllegalArgumentException(
          "name length must be > 0 && <= "
          + MAX_CLASSNAME_LEN);
    }
    name.getChars(0, nameLen, TMP_NAME_CHECK_ARR, 0);
    char c;
    for (int x = 0; x < nameLen; x++) {
      c = TMP_NAME_CHECK_ARR[x];
      // Space, '.' and '-' are accepted here, even though getVerifiedClassDescriptorName replaces
      // them with '_'.
      if ((c != '_') && (c != '-') && (c != '.') && (c != ' ')
          && ((c < '0') || (c > '9')) && ((c < 'A') || (c > 'Z'))
          && ((c < 'a') || (c > 'z'))) {
        throw new IllegalArgumentException(
            "ClassDescriptor name must only contain these characters: "
            + "'a' to 'z', 'A' to 'Z', '0' to '9','_','-','.'");
      }
    }
  }

  /**
   * Verifies and returns the (maybe manipulated) name,
   * so that it matches the restrictions for the name of
   * the ClassDescriptor/IClassDescriptor:
   * <ul>
   * <li>Allowed characters:</li>
   * <ul>
   * <li>'a' to 'z'</li>
   * <li>'A' to 'Z'</li>
   * <li>'0' to '9'</li>
   * <li>'_'</li>
   * </ul>
   * <li>The maximum length is {@link #MAX_CLASSNAME_LEN}</li>
   * </ul>
   * If name is not allowed, then the not allowed characters are replaced with '_'.
   * @param name Name to be verified.
   * @throws IllegalArgumentException If name is longer than
   *  {@link #MAX_CLASSNAME_LEN}.
   * @return verified (maybe manipulated) name
   */
  public static synchronized String getVerifiedClassDescriptorName(String name) {
    // A null name throws NullPointerException at this call. An empty name passes and yields "".
    int nameLen = name.length();
    if (nameLen > MAX_CLASSNAME_LEN) {
      throw new IllegalArgumentException(
          "Class name length must be <= " + MAX_CLASSNAME_LEN);
    }
    name.getChars(0, nameLen, TMP_NAME_CHECK_ARR, 0);
    char c;
    for (int x = 0; x < nameLen; x++) {
      c = TMP_NAME_CHECK_ARR[x];
      if ((c != '_') && ((c < '0') || (c > '9')) && ((c < 'A') || (c > 'Z'))
          && ((c < 'a') || (c > 'z'))) {
        // Example: "a.b c" becomes "a_b_c". Only the buffer copy is changed, and the result is a
        // new String built from it.
        TMP_NAME_CHECK_ARR[x] = '_';
      }
    }
    return new String(TMP_NAME_CHECK_ARR, 0, nameLen);
  }
  
}
