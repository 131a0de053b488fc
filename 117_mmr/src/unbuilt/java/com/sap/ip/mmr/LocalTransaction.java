/*
 * Maps local transaction calls onto the wrapped repository: begin calls beginTransaction(true),
 * while commit and rollback both end the transaction, passing false for commit and true for
 * rollback. The Collection overloads pass the given collection through to endTransaction with the
 * same flag.
 */
package com.sap.ip.mmr;

import java.util.Collection;

public class LocalTransaction implements ILocalTransaction {

    private IRepository repository;

    public LocalTransaction(IRepository repository) {
        this.repository = repository;
    }

    public void begin() throws javax.resource.ResourceException {
        this.repository.beginTransaction(true);
    }

    public void commit() throws javax.resource.ResourceException {
        this.repository.endTransaction(false);
    }

    public void commit(Collection collection) throws javax.resource.ResourceException {
        this.repository.endTransaction(collection, false);
    }

    public void rollback() throws javax.resource.ResourceException {
        this.repository.endTransaction(true);
    }

    public void rollback(Collection collection) throws javax.resource.ResourceException {
        this.repository.endTransaction(collection, true);
    }

}
