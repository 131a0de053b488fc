/*
 * Adds no state to PersistenceException. The constructors take either a message or a cause, so
 * JDBC failures can be wrapped.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceException;

/**
 * A persistence exception raised by the JDBC persistence.
 */
public class DBPersistenceException extends PersistenceException {

    public DBPersistenceException(String message) {
        super(message);
    }

    public DBPersistenceException(Throwable cause) {
        super(cause);
    }
}
