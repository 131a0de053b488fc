/*
 * An immutable EventObject that carries its source and an int type fixed at construction.
 */
package com.sap.ip.me.api.sync;

import java.util.EventObject;

/**
 * An event of the synchronization, sent to the registered
 * {@link SyncEventListener}s. The type tells which step of the
 * synchronization was reached.
 */
public class SyncEvent extends EventObject {

    private final int type;

    /**
     * The EventObject constructor rejects a null source with IllegalArgumentException.
     */
    public SyncEvent(Object source, int type) {
        super(source);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the type is shown, for example SyncEvent[type=3], and never the source.
     */
    public String toString() {
        return "SyncEvent[type=" + type + "]";
    }
}
