/*
 * Serializable pair linking a conversation id string to its SyncEventListener; the package-private
 * constructor sets both fields, and the getters read them.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.sync.SyncEventListener;

import java.io.Serializable;

/**
 * The object of this class is stored in snycEventRegistry.
 */
class SyncEventRegistryEntry implements Serializable {
    private static final long serialVersionUID = 1L;    
    
    private String conversationId;
    private SyncEventListener eventListener;

    /**
     * Leaves both fields null.
     */
    protected SyncEventRegistryEntry() {        
    }
    
    SyncEventRegistryEntry(String conversationId, SyncEventListener listener) {
        this.conversationId = conversationId;
        eventListener = listener;
    }
    
    String getConversationId() {
        return conversationId;
    }

    SyncEventListener getEventListener() {
        return eventListener;
    }
}
