/*
 * Query on one class type, with a condition, a sort order, and a start index and maximum count to
 * page the results; prepareExecution readies it to run.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.core.PersistenceException;

/**
 * A query on the objects of one persisted class.
 */
public interface Query {

    public Condition getCondition();

    public SortOrder getSortOrder();

    public int getStartIndex();

    public int getMaxResults();

    public String getClasstype();

    public void prepareExecution() throws PersistenceException;
}
