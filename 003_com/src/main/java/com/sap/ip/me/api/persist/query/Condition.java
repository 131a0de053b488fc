package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 * A condition of a query: a single condition on an attribute, or a
 * composite of conditions.
 */
public interface Condition {

    /**
     * Returns whether this is a composite condition.
     */
    public boolean isComposite();

    /**
     * Prepares the condition for the execution on objects of the class.
     */
    public void prepareExecution(ClassDescriptor classDescriptor) throws PersistenceException;

    /**
     * Returns whether the persisted object fulfils the condition.
     */
    public boolean matches(PersistedObject obj) throws PersistenceException;
}
