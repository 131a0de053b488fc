package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistenceException;
public interface InternalTransactionManager {

    public void reset() throws PersistenceException;
}
