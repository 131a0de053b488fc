/*
 * Contract for deleting every persisted record belonging to one conversation ID.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistenceException;

public interface PersistenceCleaner {

    public void deleteAllDataForConversationId(String conversationID) throws PersistenceException;
}
