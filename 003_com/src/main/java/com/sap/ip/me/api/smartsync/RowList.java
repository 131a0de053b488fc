/*
 * Adds positional access and reordering by a SortOrder to RowCollection.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.query.SortOrder;

/**
 * An ordered collection of rows.
 */
public interface RowList extends RowCollection {

    public Row get(int index);

    public void sort(SortOrder sortOrder);
}
