package com.sap.ip.me.security;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Uses delegation to forward stream data to other stream.
 * This class just provides a default implementation of {@link java.io.FilterInputStream}
 */
public class DefaultFilterInputStream extends FilterInputStream {
  /**
   * Constructs a default filter input stream forwarding all service calls to <tt>in</tt>. 
   * @param in filter delegate.
   */
  public DefaultFilterInputStream(InputStream in) {
    // Adds no behavior of its own; StreamFactory returns it when no filter class is configured.
    super(in);
  }

}
