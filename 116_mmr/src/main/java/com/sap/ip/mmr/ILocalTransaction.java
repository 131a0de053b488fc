package com.sap.ip.mmr;

import java.util.Collection;

/**
 *
 * local transaction interface
 */
public interface ILocalTransaction {
  /**
   * begin a new transaction.
   */
  public void begin() throws  ResourceException;

  /**
   * end the transaction.
   */
  public void commit() throws  ResourceException;

  /**
   * end the transaction with a verification of a list of instances
   *
   * @param instances collection of instances to verify
   */
  public void commit(Collection instances) throws  ResourceException;
  
  /**
   * rollback the transaction.
   */
  public void rollback() throws  ResourceException;

  /**
   * rollback the transaction with a verification of a list of instances
   *
   * @param instances collection of instances to verify
   */
  public void rollback(Collection instances) throws  ResourceException;
}
