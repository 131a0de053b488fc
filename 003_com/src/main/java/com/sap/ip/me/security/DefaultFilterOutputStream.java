package com.sap.ip.me.security;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * Uses delegation to forward stream data to other stream.
 * This class just provides a default implementation of {@link java.io.FilterOutputStream}
 */
public class DefaultFilterOutputStream extends FilterOutputStream {
  /**
   * Constructs a default filter output stream forwarding all service calls to <tt>stream</tt>. 
   * @param stream filter delegate.
   */
  public DefaultFilterOutputStream(OutputStream stream) {
    // Array writes pass through FilterOutputStream, which hands them to the wrapped stream one
    // byte at a time.
    super(stream);
  }
}
