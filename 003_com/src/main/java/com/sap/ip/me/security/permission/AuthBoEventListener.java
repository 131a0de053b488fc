/*
 * Creating an instance is enough to register it as a transient listener, keyed by its class name.
 * On each event of type SYNC_FINISHED it asks the user manager to reload, and it ignores all other
 * events.
 */
package com.sap.ip.me.security.permission;

import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.sync.SyncEventRegistryImpl;

/**
 * Reloads the permissions of the current user from the authorization
 * SyncBo after each synchronization, which may have brought new
 * authorizations. It registers itself (for this session) when created.
 */
public class AuthBoEventListener implements SyncEventListener {

    /** Type of the event that ends a synchronization. */
    private static final int SYNC_FINISHED = 1;

    public AuthBoEventListener() {
        ((SyncEventRegistryImpl) SyncEventRegistry.getInstance())
            .addTransientSyncEventListener(AuthBoEventListener.class.getName(), this);
    }

    public void actionPerformed(SyncEvent syncEvent) {
        if (syncEvent.getType() == SYNC_FINISHED) {
            UserManagerImpl.getUserManagerImplInstance().notifyMeOnInDelta();
        }
    }
}
