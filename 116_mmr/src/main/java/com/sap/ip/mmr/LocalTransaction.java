/*
 * Maps begin, commit and rollback onto one repository: begin calls beginTransaction(true), and
 * each commit or rollback ends the transaction through endTransaction, with the boolean false for
 * commit and true for rollback.
 */
package com.sap.ip.mmr;

import java.util.Collection;

public class LocalTransaction implements ILocalTransaction {
  private IRepository repository;

  public LocalTransaction(IRepository repository) {
    this.repository = repository;
  }

  public void begin() throws ResourceException {
    repository.beginTransaction(true);
  }

  public void commit() throws ResourceException {
    repository.endTransaction(false);
  }
  
  /**
   * Hands the mofId collection to the repository unchanged, with the same commit flag as the
   * no-argument commit.
   */
  public void commit(Collection mofId) throws ResourceException {
    repository.endTransaction(mofId, false);
  }

  public void rollback() throws ResourceException {
    repository.endTransaction(true);
  }

  public void rollback(Collection mofId) throws ResourceException {
    repository.endTransaction(mofId, true);
  }

}
