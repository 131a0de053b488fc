/*
 * A sized collection of rows, traversed through an untyped MeIterator.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.services.MeIterator;

/**
 * A collection of rows.
 */
public interface RowCollection {

    public int size();

    public MeIterator iterator();
}
