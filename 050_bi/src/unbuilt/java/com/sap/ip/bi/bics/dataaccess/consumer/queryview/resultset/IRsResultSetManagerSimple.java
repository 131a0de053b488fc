package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

public interface IRsResultSetManagerSimple {
	
	/**
	 * Returns an instance of IResultSet
	 * 
	 * @return return the result set
	 */
	IResultSet getResultSet();

	/**
	 * Initiates a refresh of the data in the current result set.
	 */
	void refreshData();

	/**
	 * Indicates whether an already loaded result set supports refreshing the
	 * data or not.
	 * 
	 * @return True, if the result set supports a data refresh, false otherwise.
	 */
	boolean supportsDataRefresh();

	/**
	 * <p>
	 * Get an IResultSet of the given rsType.
	 * </p>
	 * <p>
	 * Cases:
	 * <ul>
	 * <li>There is no result set of this type: load if synchronously, otherwise load asynchronously</li>
	 * <li>There is a result set of this type:
	 * <ul>
	 * <li>First time being called: return. Attaching all documents and other stuff specific for first time access.</li>
	 * <li>Not first time: return</li>
	 * </ul>
	 * </li>
	 * </ul>
	 * </p>
	 * 
	 * @param rsType
	 *            A <code>ResultSetType</code> instance.
	 * @return <code>this</code>'s <code>ResultSet</code> of the given type.
	 */
	IResultSet getResultSet(IQueryView.ResultSetType rsType);

	/**
	 * <p>
	 * Get an IResultSet of the given rsType.
	 * </p>
	 * <p>Cases:
	 * <ul>
	 * <li>There is no result set of this type: load if synchronously, otherwise load asynchronously</li>
	 * <li>There is a result set of this type:
	 * <ul>
	 * <li>First time being called: return. Attaching all documents and other stuff specific for first time access.</li>
	 * <li>Not first time: return</li>
	 * </ul>
	 * </li>
	 * </ul>
	 * </p>
	 * 
	 * @param rsType
	 *            A <code>ResultSetType</code> instance.
	 * @param invalidateResultSet
	 *            Indicates whether the result set should be invalidated first and reloaded.
	 * @return <code>this</code>'s <code>ResultSet</code> of the given type.
	 */
	IResultSet getResultSet(IQueryView.ResultSetType rsType, boolean invalidateResultSet);

	/**
	 * <p>
	 * Get an IResultSet of the given rsType.
	 * </p>
	 * <p>Cases:
	 * <ul>
	 * <li>There is no result set of this type: load if synchronously, otherwise load asynchronously</li>
	 * <li>There is a result set of this type:
	 * <ul>
	 * <li>First time being called: return. Attaching all documents and other stuff specific for first time access.</li>
	 * <li>Not first time: return</li>
	 * </ul>
	 * </li>
	 * </ul>
	 * </p>
	 * 
	 * @param rowsStart
	 *            The first row to be cached and retrieved.
	 * @param rowsEnd
	 *            The last row to be cached and retrieved.
	 * @param columnsStart
	 *            The first column to be cached and retrieved.
	 * @param columnsEnd
	 *            The last column to be cached and retrieved.
	 * @return <code>this</code>'s <code>BicsResultSet</code>
	 */
	IResultSet getResultSet(int rowsStart, int rowsEnd, int columnsStart, int columnsEnd);

	/**
	 * Get the result set type of the requested result set.
	 */
	public IQueryView.ResultSetType getRequestedResultSetType();

	/**
	 * <p>
	 * Set the requested resultset type.
	 * </p>
	 * <p>
	 * <strong>Please note:</strong> You must not mix triggering via set and getResultSetType. When mixing
	 * this method an XOR-type of triggering is used:
	 * <ul>
	 * <li>Uses the requested type of the IRsResultSetManagerSimple for the IResultSet, thus the requested
	 * resultset is ignored.</li>
	 * <li>Uses the requested type of the getResultSet-arg, thus the requested type of the
	 * IRsResultSetManagerSimple is ignored.</li>
	 * </ul>
	 * </p>
	 * 
	 * @param requestedResultSetType
	 *            A <code>ResultSetType</code> instance.
	 * @return A <code>ResultSetType</code> instance.
	 */
	IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType requestedResultSetType);

	/**
	 * <p>
	 * Set the new requested resultset type.
	 * </p>
	 * <p>
	 * <strong>Please note:</strong> You must not mix triggering via set and getResultSetType. When mixing
	 * this method an XOR-type of triggering is used:
	 * <ul>
	 * <li>Uses the requested type of the IRsResultSetManagerSimple for the IResultSet, thus the requested
	 * resultset is ignored.</li>
	 * <li>Uses the requested type of the getResultSet-arg, thus the requested type of the
	 * IRsResultSetManagerSimple is ignored.</li>
	 * </ul>
	 * </p>
	 * 
	 * @param rsType
	 *            A <code>ResultSetType</code> instance.
	 * @param invalidateResultSet
	 *            Indicates whether the result set should be invalidate if the new type is equal to the
	 *            current active type.
	 * @return A <code>ResultSetType</code> instance.
	 */
	IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType rsType, boolean invalidateResultSet);

	/**
	 * Get the result set type of the currently active result set.
	 */
	IQueryView.ResultSetType getActiveResultSetType();

	/**
	 * Returns whether results set are computed asynchronously or not.
	 * 
	 * @return True if results set are computed asynchronously, false otherwise.
	 */
	boolean getResultSetAsynchron();

	/**
	 * <p>
	 * Contract is as follows: Returns true ...
	 * <ul>
	 * <li>If any of the "post processing" document properties are set in the query view's document manager</li>
	 * <li>If there's a list calculation definition on the query view</li>
	 * <li>If documents have been removed at application server which are set in the documents at document manager</li>
	 * <li>Could be extended - e. g. if interpreter or something is in the result set pipeline</li>
	 * </ul>
	 * </p>
	 * 
	 * @return determines if post-processing has been found in necessity to the current result set
	 */
	boolean hasResultSetPostProcessing();

	/**
	 * Returns whether the current data access is performed asynchronously or not.
	 * 
	 * @return True, if the current data access is performed asynchronously, false otherwise.
	 */
	boolean isAsynchronResultSetAccessInProcess();

	/**
	 * Returns whether the resultset is already loaded from the provider
	 * 
	 * @return True, if the resultset is already loaded, false otherwise.
	 */
	boolean isResultSetLoaded();

	/**
	 * Returns whether the resultset is currently in sync with the underlying query view.
	 * 
	 * @return True, if the result set is in sync, false otherwise.
	 */
	boolean hasInSyncResultSet();

	/**
	 * Get the value of the size limit for the result set. If it is set, this value will be used as an upper
	 * bound for the result set size, i.e. an eventually bigger size will be truncated.
	 * <p>
	 * Note that this limit value is a pure client-side limit = is applied during the conversion from XML to
	 * the result set instance.
	 * </p>
	 * 
	 * @return The size limit value
	 * 
	 */
	int getResultSetSizeLimit();

	/**
	 * Get the resolved value of the size limit for the result set. The default value will be resolved if the
	 * revision of the query view has reached the revision where the limit is put on the basic query, i.e. if
	 * the value itself is not set yet, but the result set is already limited when loading. Thereby, the
	 * result set size that triggered the use of the default limit, has the be greater than the default size
	 * limit.
	 * <p>
	 * Note that this limit value is a pure client-side limit = is applied during the conversion from XML to
	 * the result set instance.
	 * </p>
	 * 
	 * @return The size limit value
	 * 
	 */
	int getResultSetSizeLimitResolved();

	/**
	 * Set the value of the size limit for the result set. If this value is set, it will be used as an upper
	 * bound for the result set size, i.e. an eventually bigger size will be truncated.
	 * <p>
	 * Note that this limit value is a pure client-side limit = is applied during the conversion from XML to
	 * the result set instance.
	 * </p>
	 * 
	 * @param resultSetSizeLimit
	 *            The size limit value. Value should be greater 0.
	 */
	void setResultSetSizeLimit(int resultSetSizeLimit);

	/**
	 * Returns the default result set size
	 * 
	 * @return The default value
	 */
	int getResultSetSizeLimitDefault();

	/**
	 * Returns the maximum result set size
	 * 
	 * @return The maximum value
	 */
	int getResultSetSizeLimitMaximum();
}
