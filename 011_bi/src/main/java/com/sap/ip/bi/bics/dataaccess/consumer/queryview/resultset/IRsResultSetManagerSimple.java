package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

/**
 * Manages the access to a result set. For an effective management of the results set object the manager should only live in a 1:1 relationship to the
 * queryview. Changes in the result set should be handled by the manager, meaning changes in filtering/variable-values/navigation-activities in the queryview
 * will always invalidate the result set in the manager and create a new one. This does not forbid to access old result set objects but the manager will always
 * return and update the result set relevant to the latest queryview state.
 *
 *
 */
public interface IRsResultSetManagerSimple
{
   /**
    * Refresh types form a bit set: 0x1 stands for transactional data and 0x2 for master data.
    * NO_REFRESH is 0, so it sets neither bit. They are plain int constants, not an enum, so any
    * int can be passed where one is expected. Only the four values 0 to 3 are named here.
    */
   public final static int REFRESH_TYPE_NO_REFRESH                      = 0x0;
   /**
    * This is the lowest bit. A refresh type includes transactional data when (type & 0x1) != 0,
    * which holds for this value and for the combined value 0x3.
    */
   public final static int REFRESH_TYPE_TRANSACTIONAL_DATA              = 0x1;
   /**
    * This is the second bit and is independent of the transactional bit. A refresh type includes
    * master data when (type & 0x2) != 0, which holds for this value and for 0x3.
    */
   public final static int REFRESH_TYPE_MASTER_DATA                     = 0x2;
   /**
    * Both bits are set, since 0x1 | 0x2 = 0x3, so this value passes both checks above. It must
    * stay equal to the OR of the two single flags. Otherwise code that tests the bits and code
    * that compares with this constant would disagree.
    */
   public final static int REFRESH_TYPE_MASTER_AND_TRANSACTIONAL_DATA   = 0x3;

   /**
    * If data refresh is supported, this method refreshes the data for transactional data entities
    * contained in the result set. Refresh of querycache data is not handled. Typically this is called be interactive calculation engines.
    * Without data refresh support, a result set must be invalidated and needs to be renewed if data changes due to variable/filtering etc.
    * Data entry is not handled by this method and must be processed in any case - independent of the data refresh support level!
    */
   public void refreshData();

   /**
    * True if this implementation support data refresh (if the result set is already instantiated)
    * @return
    */
   public boolean supportsDataRefresh();

   /**
    * Calling this method will return the latest result in the our requested type. If no result set exists yet it will instantiate one.
    * If the result set of the same type already exists it will be returned.
    * @see getActiveResultSetType to find out whether the result set is already in the targeted type
    * @return
    */
   public IResultSet getResultSet();

   /**
    * This is the same as getResultSet(resultsetType, false)
    * @see getResultSet(type, synchron)
    * @param resultSetType
    * @return
    */
   public IResultSet getResultSet(IQueryView.ResultSetType resultSetType);

   /**
    *
    * Calling this method will return the latest result in the specified type. If no result set exists yet it will instantiate one.
    * If the result set is of the same type it will be returned. If the type is different a new result set will be instantiated and returned.
    * The new instantiated result will not be stored as the requested type. The return list of calculation engines depends on the result types.
    * @see getActiveResultSetType to find out whether the result set is already in the targeted type
    * Asynchronous result set are not linked to the underlying query view the requested type of the result set will not be changed, if the
    * type is supported by the startelement of the manager.
    * @param resultSetType
    * @param synchron:  If false, the manager may return Asynchronous XMLA results. If the value is true the result set will return a result
    *                   based on the current settings of getResultSet()/setResultSetAsynchron().
    * @return
    */
   public IResultSet getResultSet(IQueryView.ResultSetType resultSetType, boolean synchron);


   /**
    * Gets the current result set, if already instantiated. If not instantiated yet, null will be returned.
    * @param startRow
    * @param endRow
    * @param startColumn
    * @param endColumn
    * @return
    */
   @Deprecated
   public IResultSet getResultSet(int startRow, int endRow, int startColumn, int endColumn);

   /**
    * Get the current requested result set type. This may differ from the active modelarea/result set.
    * @return
    */
   public IQueryView.ResultSetType getRequestedResultSetType();

   /**
    * Changes the requested result set type to the provided type. If the requested type is supported this will cause a flag to refresh
    * the result set instance provided with the next getResultSet call. If the result set exists before and exists of the same type,
    * the existing instance should be returned.
    * @see getActiveResultSetType to find out whether the result set is already in the targeted type
    * @param resultSetType
    * @return
    */
   public IQueryView.ResultSetType  setRequestedResultSetType(IQueryView.ResultSetType resultSetType);

   /**
    *  Changes the requested result set type to the provided type. If the requested type is supported this will cause a flag to refresh
    * the result set instance provided with the next getResultSet call. If the result set exists before and exists of the same type,
    * the existing instance should be returned.
    * If the requested type is of the same type the synchron flag is reused for the instance provided by getResultSet.
    * If the type of the resultset requested is different, the synchron flag may have an impact depending on implementation.
    * @param resultSetType
    * @param synchron
    * @return
    */
   public IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType resultSetType, boolean synchron);


   /**
    * Returns the current active result set type of the manager: The manager may support different types of result sets, but
    * every modelarea holds a defining root result set. The active result set type identifies this root result set type.
    * @return
    */
   public IQueryView.ResultSetType getActiveResultSetType();
   /**
    *
    * Checks whether the instance returns "Asynchronous result sets" (maybe depending on the underlying engine (mdm,igs) or not
    * @return
    */
   public boolean getResultSetAsynchron();
   /**
    * Indicates whether a post- processing is active for the current result set. Currently we know this is the case for
    * XMLA postprocessing check DocPreProcessor.getDocumentPostProcessingState() for details on xmla
    * @return
    */
   public boolean hasResultSetPostProcessing();
   /**
    * Indicates whether an async based result set is not consistent according to the underlying query view due to e.g. filtering or navigation.
    * Async based result set request result from the server undefined duration of time. This interval can exceed an interval that UI based requests
    * can be resolved to ensure the UI requirements are met. If the result set is inconsistent this the method will return true.
    * @return
    */
   public boolean isAsynchronResultSetAccessInProcess();

   /**
    * Returns true if the result gets already retrieved (loaded). If false it may retrieves the data and needs to wait until request is served.
    * @return
    */
   public boolean isResultSetLoaded();

   /**
    * true if an in sync result set exists. Exists means the object.
    * @return
    */
   public boolean hasInSyncResultSet();

   /**
    * Returns the flexibly cell result size limit. This may return -1 to identify that the result size is not limited
    * - This requires a result size limit to be set previously!
    * @return
    */
   public int getResultSetSizeLimit();

   /**
    * Usually this function returns the correct size limit
    * By default the system handles it, if the result size is not limited. But getResultSetSizeLimit() will return -1
    * in this case. It it is needed to know which limit is now used we have to call this function
    * Here we have 3 possibilities.
    * 1: result size limit not limited --> result size limit should be max INT
    * 2: result size limit is default --> return default limit
    * 3: rls limit is set smaller/larger than default--> result size limit should be return the rls value
    * @return
    */
   public int getResultSetSizeLimitResolved();


   /**
    * Sets the flexible cell resultset size limit for this Queryview.
    */
   public void setResultSetSizeLimit(int size);

   /**
    * Gets the default result size limit from system configuration or if not configured then default limit. This is the largest
    * number of cells that a result set would return if a user tries to set no limit or a super large limit.
    * @return
    */
   public int getResultSetSizeLimitDefault();

   /**
    * Gets the maximum result size limit including from system configuration or if not configured the limit defined in code
    * @return
    */
   public int getResultSetSizeLimitMaximum();

}
