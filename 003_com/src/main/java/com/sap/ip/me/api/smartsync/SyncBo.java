package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;

import java.math.BigInteger;

/**
* Instance of the SyncBo represents a set of data that has signle entry point, single level hierarchy and mass data oriented usage.
* Typically, the pair header data and items is represented as a SyncBo. All useful public methods which do not change the state
* over the server boundary of smartsync are listed here.
*/
public interface SyncBo {
    /**
     * Creates a new Row of the type which is specified by the rowDescriptor passed as attribute. The returned Row can
     * be inserted into the SyncBo by using one of the insertRow() methods.
     * @param rowDescriptor the desired row's schema 
     * @return a new Row of the desired type which is not yet part of the SyncBo
     */
    Row createEmptyRow(RowDescriptor rowDescriptor) throws InvalidDescriptorException;

    /**
     * Inserts the row into the SyncBo.
     * @param row
     * @throws ModificationNotAllowedException Thrown if creation of the Row is not allowed due to the SyncBo's status.
     * @throws PersistenceException
     */
    void insertRow(Row row) throws ModificationNotAllowedException, PersistenceException;

    /**
     * This method offers a second option to allow creation of Rows to a syncBo.
     *
     * Any sub-level will be updated if the same rowTypeId is present. To create elements within the the
     * sub-level the rowProvider's sync_key needs to be identical to the parent's sync_key.
     *
     * If the targetRowTypeID is not part of the syncBodescriptor the first level rows are being updated.
     * @param row the row to be replaced in a syncBo.
     *
     * @throws ModificationNotAllowedException Thrown if creation of the Row is not allowed due to the SyncBo's status.
     * @throws PersistenceException
     */
	void replaceRow(Row row) throws ModificationNotAllowedException, PersistenceException;

    /**
     * Modifies the given row within the SyncBo.
     * @param row
     * @throws ModificationNotAllowedException
     * @throws PersistenceException
     */
	void modifyRow(Row row) throws ModificationNotAllowedException, PersistenceException;
	
    /**
     * Deletes the Row with the key stored within the Row. Nested Rows are being deleted automatically. The
     * Row has to be retrieved from the SyncBo using one of the getRow() methods.
     * @param row the row to be deleted.
     * @throws ModificationNotAllowedException Thrown if deletion of the Row is not allowed due to the SyncBo's status.
     * @throws PersistenceException
     */
    void deleteRow(Row row) throws ModificationNotAllowedException, PersistenceException;

    /**
     * Deletes the Row with the given key. Nested Rows are being deleted automatically.
     * @param key the key of the Row to be deleted.
     * @throws ModificationNotAllowedException Thrown if deletion of the Row is not allowed due to the SyncBo's status.
     * @throws PersistenceException
     */
    void deleteRow(String key) throws ModificationNotAllowedException, PersistenceException;
    
    /**
     * Deletes the Row with the given RowDescriptor and the given key. Nested Rows are being deleted automatically.
     * @param rowDescriptor the RowDescriptor of the Row.
     * @param key the key of the Row to be deleted.
     * @throws ModificationNotAllowedException Thrown if deletion of the Row is not allowed due to the SyncBo's status.
     * @throws PersistenceException
     */
    void deleteRow(RowDescriptor rowDescriptor, String key) throws ModificationNotAllowedException, PersistenceException;
    
    /**
     * Deletes the Row with the given RowDescriptor and the given key. Nested Rows are being deleted automatically.
     * @param rowDescriptor the RowDescriptor of the Row.
     * @param key the key of the Row to be deleted.
     * @throws ModificationNotAllowedException Thrown if deletion of the Row is not allowed due to the SyncBo's status.
     * @throws PersistenceException
     */
    void deleteRow(RowDescriptor rowDescriptor, BigInteger key) throws ModificationNotAllowedException, PersistenceException;
    
    /**
     * Returns the Row with the given key.
     * @param key the key of the row.
     * @return the row stored with the given key or null if no such row is stored within the SyncBo
     * @throws PersistenceException Thrown if there is an exception during the use of the persistence layer.
     */
    Row getRow( String key ) throws PersistenceException;
    
    /**
     * Returns the Row with the given RowDescriptor and key.
     * @param rowDescriptor the RowDescriptor of the Row.
     * @param key the key of the Row.
     * @return the row stored with the given RowDescriptor and key or null if no such row is stored within
     * the SyncBo
     * @throws PersistenceException
     */
    Row getRow(RowDescriptor rowDescriptor, String key) throws PersistenceException;

    /**
     * Returns the Row with the given RowDescriptor and key.
     * @param rowDescriptor the RowDescriptor of the Row.
     * @param key the key of the Row.
     * @return the row stored with the given RowDescriptor and key or null if no such row is stored within
     * the SyncBo
     * @throws PersistenceException
     */
    Row getRow(RowDescriptor rowDescriptor, BigInteger key) throws PersistenceException;
    
    /**
     * Returns a collection which contains all the rows which are stored within the SyncBo are of type specified by the RowDescriptor
     * @param rowDescriptor the RowDescriptor specifying the type of the desired rows
     * @return the rows which are stored within the syncBo which are of the specified type.
     * @throws PersistenceException
     */
    RowCollection getRows(RowDescriptor rowDescriptor) throws PersistenceException;

    /**
     * Returns a list which contains all the rows which fulfill the query.
     * @param query
     * @return the rows which fulfill the query
     * @throws PersistenceException
     */
    RowList getRows( Query query ) throws PersistenceException;

    /**
     * Returns the number of rows which match the query.
     * @param query
     * @return The number of Rows which match the query.
     * @throws PersistenceException
     */
    int size(Query query) throws PersistenceException;

    /**
     * Returns the SyncBoDescriptor of the current SyncBo.
     *
     * @return The SyncBoDescriptor of the current SyncBo.
     */
    SyncBoDescriptor getSyncBoDescriptor();

    /**
     * The returned Row object is a copy of the Row stored within the SyncBo, not the actual Row itself. For details on
     * Rows refer to the documentation on the SyncBo and the Row
     * @return The topmost Row of the current SyncBo or null if no row exists.
     */
    Row getTopRow();

    /**
     * Creates a copy of the SyncBo that is isolated from the storage in the repository.
     * @return cloned copy of SyncBo
     * @throws PersistenceException
     */
    SyncBo createUnlinkedCopy() throws PersistenceException;

    /**
     * Returns a copy of this syncBo with all rows marked as new.
     * @return a copy of this SyncBo containing only new rows and the topRow
     * @throws PersistenceException
     * @see com.sap.ip.me.api.smartsync.SyncBo#createUnlinkedCopy()
     */
    SyncBo createInitialCopy() throws PersistenceException;
    
    /**
     * Returns the state of the SyncBo. For an explanation of the states see <code>StatusType</code>.
     * @return the state of the SyncBo.
     */
    StatusType getStatus();
    
    /**
     * Returns all RowCollections of the SyncBo.
     * @return an array containing all RowCollections of the SyncBo.
     * @throws PersistenceException
     */
    RowCollection[] getRows() throws PersistenceException;
    
	/**
	 * Returns the sync-key which identifies the SyncBo. The sync-key is implicitly stored as an attribute of all rows of the SyncBo also.
	 * The sync-key does not contain any application related information. Infomation
	 * which may be relevant should be stored in the topRow, this is the right place to put this information to.
	 * 
	 * @return the sync-key identifying the SyncBo.
	 */
    String getSyncKey();
    
	/**
	 * Checks if an operation on a given row is allowed or not. Different error types are thrown if the operation cannot be
	 * done
	 *
	 * @param row row to be verified
	 * @param operationType operation to be done on the row
	 * @throws ModificationNotAllowedException
	 */
	void verifyOperation(Row row, RowChangeActionType operationType) throws ModificationNotAllowedException; 

    /**
     * Returns a string representation of the server time at the moment when the SyncBo
     * was created at the server.
     *
     * @return a string representation of the server time at the moment when the SyncBo
     * was created at the server
     */
    String getTimeStamp();

    /**
     * Returns the Positions Status of the SyncBo.
     * @return positionStatus of the SyncBo
     */
    PositionStatusType getPositionStatus();

    /**
     * Returns the Processing Status of the SyncBo.
     * @return processingStatus of the SyncBo
     */
    ProcessingStatusType getProcessingStatus();

    /**
     * position and processing status are additional features of the SyncBo which are related to each other.
     * The SyncBo contains a property called stateId which describes the kind of usage of the smartsync data.
     * For details see the documentation of the SyncBo.
     *
     * @return the stateId describing the processing status type of the SyncBo
     */
    String getStateId();
    
    /**
     * Returns the <code>SyncState</code> of the SyncBo.
     * @return the <code>SyncState</code> of the SyncBo
     */
    SyncState getSyncState();
}
