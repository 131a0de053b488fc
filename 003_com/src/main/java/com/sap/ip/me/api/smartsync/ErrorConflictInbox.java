package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.services.MeIterator;

import java.math.BigInteger;

/**
 * The ErrorConflictInbox is used for accessing the set of {@link SyncBoResponse} objects, which     
 * represent errors and conflicts in the MI/ABAP,  for records of a given SyncBo type. 
 */
public interface ErrorConflictInbox {

    /**
     * Retrieves the set of {@link SyncBoResponse} objects for a given CDS type.
     * @param descriptor The CDS
     * @return The set of {@link SyncBoResponse} objects representing the errors and
     * conflicts for the given CDS type.
     * @throws PersistenceException
     * @throws SmartSyncException 
     */
    public MeIterator getSyncBoResponses(SyncBoDescriptor descriptor) throws PersistenceException, SmartSyncException;

    /**
     * Retrieves the set of {@link SyncBoResponse} objects for a given CDS type and a 
     * {@link SyncBoResponseType}. 
     * @param syncBoDescriptor The CDS.
     * @param syncBoResponseType The SyncBoResponseType.
     * @throws PersistenceException
     * @throws SmartSyncException
     */
    public MeIterator getSyncBoResponses(SyncBoDescriptor syncBoDescriptor, SyncBoResponseType syncBoResponseType) throws PersistenceException, SmartSyncException;

    /**
     * Retrieves the {@link SyncBoResponse} object representing the errors and
     * conflicts for the given CdS type that has been created for a root record.
     * @see SyncBoDescriptor#isRootSyncBoDescriptor()
     * @param rootSyncBoDescriptor The root SyncBoDescriptor.
     * @param rootKey The key value of the root record.
     * @throws PersistenceException
     * @throws SmartSyncException
     */
    public SyncBoResponse getSyncBoResponse(SyncBoDescriptor rootSyncBoDescriptor, String rootKey) throws PersistenceException, SmartSyncException;

    /**
     * Retrieves the {@link SyncBoResponse} object representing the errors and
     * conflicts for the given CdS type that has been created for a root record.
     * @see SyncBoDescriptor#isRootSyncBoDescriptor()
     * @param rootSyncBoDescriptor The root SyncBoDescriptor.
     * @param rootKey The technical key value for the root record.
     * @throws PersistenceException
     * @throws SmartSyncException
     */
    public SyncBoResponse getSyncBoResponse(SyncBoDescriptor rootSyncBoDescriptor, BigInteger rootKey) throws PersistenceException, SmartSyncException;

    /**
     * Retrieves all existing {@link SyncBoResponse} objects for all existing SyncBos.
     * @return A list of all existing {@link SyncBoResponse} objects.
     * @throws PersistenceException
     * @throws SmartSyncException 
     */
    public MeIterator getAllSyncBoResponses() throws PersistenceException, SmartSyncException;

    /**
     * Retrieves the set of {@link SyncBoResponse} objects of the given TYPE for all SyncBos
     * @return The set of {@link SyncBoResponse} objects representing the errors and
     * conflicts of the given TYPE.
     * @throws PersistenceException
     * @throws SmartSyncException 
     */
    public MeIterator getSyncBoResponses(SyncBoResponseType responseType) throws PersistenceException, SmartSyncException;

}
