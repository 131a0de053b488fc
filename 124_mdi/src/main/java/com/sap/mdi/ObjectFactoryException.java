/*
 * Checked exception that carries a message together with the cause of a failed setup.
 */
package com.sap.mdi;

/**
 * The object factory could not be set up on its destination.
 */
public class ObjectFactoryException extends Exception {

  public ObjectFactoryException(String message, Throwable cause) {
    super(message, cause);
  }
}
