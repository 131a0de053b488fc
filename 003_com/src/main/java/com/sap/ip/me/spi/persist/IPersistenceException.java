package com.sap.ip.me.spi.persist;

import com.sap.ip.me.utils.MeStringBuffer;

/**
 * All internal, non-declared persistence exceptions extend from this exception.
 */
public class IPersistenceException extends RuntimeException {

  /**
   * The cause (root) of this exception or <code>null</code>,
   * if there is none.
   */
  protected final Throwable cause;

  /**
   * The text of the exception.
   */
  protected final String text;

  /**
   * Reuse the buffer for all IPersistenceExceptions.
   * No synchronize for speed, please synchronize on calling code!
   * The buffer is cleared before each use.
   */
  private static final MeStringBuffer buf = new MeStringBuffer(128);

  /**
   * Constructor with the original exception; its message is used.
   * @param cause The original exception
   */
  public IPersistenceException(Throwable cause) {
    // cause must not be null, because its message is read here. text is the cause's message and
    // may itself be null.
    super(cause.getMessage());
    this.cause = cause;
    this.text = cause.getMessage();
  }

  /**
   * Default Constructor with message
   *
   * @param msg The message of the exception.
   */
  public IPersistenceException(String msg) {
    super(msg);
    this.cause = null;
    this.text = msg;
  }

  /**
   * Constructor with root exception and message.
   *
   * @param text The message of the exception.
   * @param root The root exception, for rethrowing.
   */
  public IPersistenceException(String text, Throwable root) {
    super(text);
    this.cause = root;
    this.text = text;
  }

  /**
   * getCause
   * @return Throwable
   */
  public Throwable getCause() {
    // Returns the cause given to the constructor, or null when the exception was built from a
    // message only.
    return cause;
  }

  /**
   * throwForDeleteNonexisting
   * @param type String
   * @param key Object
   */
  public static void throwForDeleteNonexisting(String type, Object key) {
    throwForDeleteNonexisting(type, key, null);
  }

  /**
   * throwForDeleteNonexisting
   * @param type String
   * @param key Object
   * @param causeArg Throwable
   */
  public static void throwForDeleteNonexisting(String type, Object key,
      Throwable causeArg) {
    // buf is static and shared, so clearing it first drops the text of the previous message. The
    // string is fully built before the throw, which leaves the buffer free afterwards. Example:
    // type "Order" and key 42 end the message with "IClassDescriptor/Key: Order/42".
    buf.clear();
    String txt = buf.append(
        "Cannot delete as no entity exists for IClassDescriptor/Key: ").
        append(type).append('/').append(key).toString();
    // Always throws, so none of these helpers ever returns normally.
    throw new IPersistenceException(txt, causeArg);
  }

  /**
   * throwForUpdateNonexisting
   * @param type String
   * @param key Object
   */
  public static void throwForUpdateNonexisting(String type, Object key) {
    throwForUpdateNonexisting(type, key, null);
  }

  /**
   * throwForUpdateNonexisting
   * @param type String
   * @param key Object
   * @param causeArg Throwable
   */
  public static void throwForUpdateNonexisting(String type, Object key,
      Throwable causeArg) {
    buf.clear();
    String txt = buf.append(
        "Cannot update as no entity exists for IClassDescriptor/Key: ").
        append(type).append('/').append(key).toString();
    throw new IPersistenceException(txt, causeArg);
  }

  /**
   * throwForInsertExisting
   * @param type String
   * @param key Object
   */
  public static void throwForInsertExisting(String type, Object key) {
    throwForInsertExisting(type, key, null);
  }

  /**
   * throwForInsertExisting
   * @param type String
   * @param key Object
   * @param causeArg Throwable
   */
  public static void throwForInsertExisting(String type, Object key,
      Throwable causeArg) {
    buf.clear();
    String txt = buf.append(
        "Cannot insert as entity already exists for IClassDescriptor/Key: ").
        append(type).append('/').append(key).toString();
    throw new IPersistenceException(txt, causeArg);
  }

}
