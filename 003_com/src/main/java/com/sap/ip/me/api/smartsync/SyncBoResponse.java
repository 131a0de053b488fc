package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

import java.math.BigInteger;

/**
 * The SyncBoResponse represents the result of a SyncBo transmission.
 */
public interface SyncBoResponse {

    /**
     * Returns the type of response received from the server.
     * @return the type of response as SyncBoResponseType
     */
    SyncBoResponseType getResponseType();

    /**
     * A response is assigned a syncKey if the response is assigned to a certain SyncBo.
     * Otherwise this method returns null.
     *
     * @return the syncKey of the SyncBo the Response is assigned to
     */
    String getSyncKey();

    /**
     * Returns the SyncBoKey of the SyncBo the Response is assigned to.
     *
     * @return the syncBoKey of the SyncBo the Response is assigned to
     */
    BigInteger getSyncBoKey();

    /**
     * Provides the current SyncBoResponseLog of the response.
     *
     * @return the SyncBoResponseLog of the modification
     */
    SyncBoResponseLog getCurrentLog();

    /**
     * Returns application related information about the SyncBoResponse. Relevant for devlopment and problem
     * analysis.
     * @return text containing information about the SyncBoResponse
     */
    String getText();

    /**
     * The message class is a key to the resource bundle that delivers
     * the message text.
     *
     * @return the messageClass
     */
    String getMessageClass();

    /**
     * The message number is the sub key accessed in the resource bundle that is accessed with the message class.
     *
     * @return the messageNo
     */
    int getMessageNumber();

    /**
     * Returns the descriptor of the SyncBo that was processed at the smartsync server and led to this
     * SyncBoResponse
     * @return the descriptor of the processed smartsync object
     */
    SyncBoDescriptor getSyncBoDescriptor();

    /**
     * The SyncBoResolver helps handling errors if they occur. With it the application can access the
     * current SyncBo and it's contrary, and can then handle the problems.
     * This method only returns an instance if it is useful.
     *
     * @return the SyncBoResolver if it is useful
     */
    SyncBoResolver getSyncBoResolver();

    /**
     * Returns the contrary SyncBo.
     * For a remote exception the returned SyncBo is
     * the SyncBo that was sent to the backend. In case of a local exception the returned SyncBo is
     * the SyncBo that was received from the backend.
     *
     * To differentiate between a local and a remote conflict use method @see getResponseType().
     *
     * @return the contrary SyncBo
     *
     * @throws SmartSyncException
     * @throws PersistenceException 
     */
    SyncBo getServerSyncBo() throws SmartSyncException, PersistenceException;

    /**
     * If a SyncBoResponse was sent from the backend, this method can be used to re-init the SyncBo on client side
     * with the server's data.
     *
     * It is also possible to do the inverse operation which is implemented via acceptClientSyncBo()
     *
     */
    void acceptServerSyncBo() throws SmartSyncException, PersistenceException;

    /**
     * If a SyncBoResponse was sent from the backend, this method can be called to keep the client's SyncBo.
     *
     * It is also possible to do the inverse operation which is implemented via acceptServerSyncBo()
     *
     */
    void acceptClientSyncBo() throws SmartSyncException, PersistenceException;

    /**
     * Returns the ActionType that was applied to the SyncBo.
     * The API client can use this type for evaluation.
     */
    SyncBoChangeActionType getActionType();

    /**
     * Is an action used to merge the SyncBo to the repository.
     * @throws PersistenceException
     * @throws SmartSyncException
     *
     */
    void merge()  throws SmartSyncException, PersistenceException;

    /**
     * Is an action used to remove the SyncBo from the repository.
     * @throws PersistenceException
     * @throws SmartSyncException
     *
     */
    void delete()  throws SmartSyncException, PersistenceException;

    /**
     * Returns the state of the responses' actions. For
     * details on the contents of SyncBoResponseState see its documentation.
     * @return the state of the responses' action
     */
    SyncBoResponseState getSyncBoResponseState();
}
