/*
 * A Field subtype holding a java.sql.Time. Its setValue may refuse the change or fail to persist
 * it, and getPairedDateField links it to the date half of its time stamp.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

import java.sql.Time;

/**
 * A field holding a time of day.
 */
public interface TimeField extends Field {

    public Time getSqlTime();

    public void setValue(Time time) throws ModificationNotAllowedException, PersistenceException;

    /**
     * Returns the date field of the same time stamp group, or
     * <code>null</code>.
     */
    public DateField getPairedDateField();
}
