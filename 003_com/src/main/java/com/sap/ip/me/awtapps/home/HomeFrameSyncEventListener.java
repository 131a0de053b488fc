/*
 * Listens to synchronization events and repaints the home frame singleton only for events of type
 * 1, the end of a synchronization; all other events are ignored.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;

/**
 * Repaints the home frame when a synchronization has ended, so that newly
 * installed or removed applications show.
 */
public class HomeFrameSyncEventListener implements SyncEventListener {

    private static final long serialVersionUID = 1L;

    /** Type of the event that ends a synchronization. */
    private static final int SYNC_FINISHED = 1;

    public void actionPerformed(SyncEvent syncEvent) {
        if (syncEvent.getType() == SYNC_FINISHED) {
            HomeFrame.getInstance().doRepaint();
        }
    }
}
