/*
 * Ends a transaction by committing or rolling back its changes; either call may throw a
 * PersistenceException.
 */
package com.sap.ip.me.api.persist.core;

/**
 * A transaction of a {@link TransactionManager}.
 */
public interface Transaction {

    public void commit() throws PersistenceException;

    public void rollback() throws PersistenceException;
}
