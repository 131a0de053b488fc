package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.services.MeIterator;

/**
 * getAllDelta returns a snapshot, so entries added afterwards do not appear in an iterator already
 * handed out. setSendType affects only the next creation of out-delta entries.
 */
public interface SyncBoOutDeltaFacade {

    /**
     * Returns an instance responsible for  accessing delta entries that shall be sent to a peer instance.
     * The MeIterator returned is a snapshot over the state of the SyncBoOutDelta.
     *
     * @return the iterator containing references to SyncBoDeltaEntries
     * @throws SmartSyncException thrown on errors setting up the iterator
     */
    MeIterator getAllDelta() throws SmartSyncException, PersistenceException;


    /**
     * Defines an own send type that shall be applied during the next creation of SyncBoOutDeltaEntries.
     * The SyncBoDescriptor shall not be null.
     *
     * @param syncBoDescriptor the descriptor the sendType is applied to
     * @param sendType the sendType to be applied for this descriptor
     */
    void setSendType( SyncBoDescriptor syncBoDescriptor, SyncBoOutDeltaSendType sendType);
        
 }
