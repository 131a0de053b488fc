package com.sap.ip.me.api.persist.query;

/**
 * Builds the application's objects from the rows of a JDBC query result
 * while the result is iterated.
 */
public interface JQueryResultBuilder {

    /**
     * Called before the first row with the attributes of the query.
     */
    public void startProcessing(JQueryAttribute[] attributes);

    /**
     * Returns the object built from the row; the iterator hands it out
     * instead of the row.
     */
    public Object processRow(JQueryResultRow row);
}
