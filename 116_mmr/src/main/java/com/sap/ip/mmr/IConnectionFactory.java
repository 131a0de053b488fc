package com.sap.ip.mmr;

import java.io.Serializable;

/**
 * Extends Serializable, so the fields of an implementing factory must be serializable for it to be
 * stored or passed on.
 */
public interface IConnectionFactory extends Serializable{

  /**
   * Get a Connection object with default spec.
   */
  public IConnection getConnection() throws ResourceException;

  /**
   * Get a Connection object with specified spec.
   */
  public IConnection getConnection(ConnectionSpec spec) throws ResourceException;

  /**
   * Creates a default ConnectionSpec for this Connection instances
   */
  public ConnectionSpec createConnectionSpec() throws ResourceException;
}
