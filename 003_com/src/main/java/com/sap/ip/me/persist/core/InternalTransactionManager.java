/*
 * Declares one reset operation on a transaction manager, which can fail with PersistenceException.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistenceException;

/**
 * A transaction manager as the persistence framework uses it.
 */
public interface InternalTransactionManager {

    public void reset() throws PersistenceException;
}
