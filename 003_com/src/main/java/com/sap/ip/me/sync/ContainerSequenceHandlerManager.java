package com.sap.ip.me.sync;

import com.sap.ip.me.core.ContainerSequenceHandler;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * ContainerSequenceHandlerManager handles
 * an HashTable of ContainerSequenceHandlers
 * loaded and saved for all ContainerSequenceHandler
 * entries.
 *
 */
public class ContainerSequenceHandlerManager {

    //members
    private Hashtable htSequenceHandlers;

    /**
     * Creates a new ContainerSequenceHandlerManager object.
     */
    ContainerSequenceHandlerManager() {
        this.htSequenceHandlers = new Hashtable();
    }

    /**
     * Returns an existing or creates a new ContainerSequenceHandler object for
     * the given conversationIdentifier.
     *
     * @param convId The conversation Identifier
     * @return The container sequence handler for the given conversation identifier
     */
    public ContainerSequenceHandler getContainerSequenceHandler(String convId) {
        // One handler is created per conversation id and then reused, so repeated calls with the
        // same id share the same instance. A null id is rejected by Hashtable with a
        // NullPointerException.
        if (this.htSequenceHandlers.containsKey(convId)) {
            return (ContainerSequenceHandler)this.htSequenceHandlers.get(convId);
        } else {
            ContainerSequenceHandler handler = new ContainerSequenceHandler(convId);
            this.htSequenceHandlers.put(convId, handler);
            return handler;
        }
    }

    /**
     * Saves all ContainerSequenceHandler entries.
     */
    public void saveAll() {
        // Only handlers already handed out by getContainerSequenceHandler are saved. An empty
        // manager saves nothing.
        Enumeration enumer = this.htSequenceHandlers.elements();
        while (enumer.hasMoreElements()) {
            ContainerSequenceHandler element = (ContainerSequenceHandler)enumer.nextElement();
            element.saveSequenceNoOutTA();
        }
    }

    /**
     * Loads all ContainerSequenceHandler entries.
     */
    public void loadAll() {
        // Reloads only handlers already in the table. It does not create handlers for
        // conversations not yet requested.
        Enumeration enumer = this.htSequenceHandlers.elements();
        while (enumer.hasMoreElements()) {
            ContainerSequenceHandler element = (ContainerSequenceHandler)enumer.nextElement();
            element.loadSequenceNoOutTA();
        }
    }

}
