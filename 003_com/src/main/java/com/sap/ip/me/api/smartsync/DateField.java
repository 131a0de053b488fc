/*
 * A Field subtype holding a java.sql.Date. Its setValue may refuse the change or fail to persist
 * it, and getPairedTimeField links it to the time half of its time stamp.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

import java.sql.Date;

/**
 * A field holding a date.
 */
public interface DateField extends Field {

    public Date getSqlDate();

    public void setValue(Date date) throws ModificationNotAllowedException, PersistenceException;

    /**
     * Returns the time field of the same time stamp group, or
     * <code>null</code>.
     */
    public TimeField getPairedTimeField();
}
