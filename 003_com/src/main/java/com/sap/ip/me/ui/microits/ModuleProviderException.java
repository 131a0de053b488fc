/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.sap.ip.me.ui.microits;

public class ModuleProviderException extends RuntimeException {

  static final long serialVersionUID = 3471761843153627790L;

  /**
   * Creates a ModuleProviderException
   */
  public ModuleProviderException(String msg) {
    super(msg);
  }

}
