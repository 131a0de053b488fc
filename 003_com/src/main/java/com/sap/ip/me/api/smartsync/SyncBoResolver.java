package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

/**
 * The SyncBoResolver is used for conflict resolving. To resolve the conflict of a SyncBoResponse
 * call one of the revert or keep methods.
 */
public interface SyncBoResolver {

    /**
     * Returns the opponent SyncBo. The nature of the opponent depends on the type of SyncBoResponse:
     * <ul>
     * <li> In case of a remote exception this is the SyncBo that was sent to the backend
     * <li> In case of a local exception this is the SyncBo that was received from the backend
     * </ul>
     * @see SyncBoResolver#revertToServerData
     * @see SyncBoResolver#keepClientData
     *
     * @return the contrary SyncBo
     */
    SyncBo getContrarySyncBo()  throws SmartSyncException, PersistenceException;

    /**
     * Reverts to the data stored on the server.
     * @throws PersistenceException
     * @throws SmartSyncException
     */
    void revertToServerData()  throws SmartSyncException, PersistenceException;

    /**
     * Keeps the client's modified data as it is and discards the contrary SyncBo.
     * @throws PersistenceException
     * @throws SmartSyncException
     */
    void keepClientData()  throws SmartSyncException, PersistenceException;
}
