package com.sap.ip.me.api.runtime;

import java.util.Vector;

/**
 * An application that can also run as a batch without user interface.
 */
public interface BatchSupport {

    /**
     * Runs the batch.
     */
    public void startBatch();

    /**
     * Returns the result lines of the batch, or <code>null</code> if there
     * is none.
     */
    public Vector getBatchResult();
}
