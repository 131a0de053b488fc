/*
 * A Serializable callback that receives each SyncEvent through actionPerformed, so an
 * implementation's fields must be serializable too.
 */
package com.sap.ip.me.api.sync;

import java.io.Serializable;

/**
 * Is notified of the events of the synchronization. The registry keeps the
 * registered listeners across restarts, so they are serializable.
 */
public interface SyncEventListener extends Serializable {

    public void actionPerformed(SyncEvent syncEvent);
}
