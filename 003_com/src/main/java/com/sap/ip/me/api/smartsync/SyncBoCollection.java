/*
 * A sized collection of SyncBos, traversed through an untyped MeIterator.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.services.MeIterator;

/**
 * A collection of SyncBos.
 */
public interface SyncBoCollection {

    public int size();

    public MeIterator iterator();
}
