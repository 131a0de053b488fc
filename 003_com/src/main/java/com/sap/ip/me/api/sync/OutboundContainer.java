/*
 * A container of field items for the server. Items are added with an explicit line number or
 * without one; getNextLineNumberForFieldname gives the next line for a field name, and
 * setInitialItemCount reports by a boolean whether the count was taken.
 */
package com.sap.ip.me.api.sync;

/**
 * A container of data sent to the server with the next synchronization.
 */
public interface OutboundContainer {

    public void addItem(String fieldname, int extLineNumber, String fieldvalue) throws SyncException;

    public void addItem(String fieldName, String fieldValue) throws SyncException;

    public void close() throws SyncException;

    public boolean setInitialItemCount(int initialItemCount);

    public int getNextLineNumberForFieldname(String fieldname);
}
