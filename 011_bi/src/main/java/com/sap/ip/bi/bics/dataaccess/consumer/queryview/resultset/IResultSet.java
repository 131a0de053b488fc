package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This interface represents a snapshot of the result data requested by the
 * <code>IQueryView</code>.
 * 
 * The <code>IResultSet</code> may have one, two or three axes (see
 * <code>IQvAxis</code>):
 * <ul>
 * <li>An <code>IResultSet</code> without axes may be a valid result if the
 * query does not have result axes.</li>
 * <li>An <code>IResultSet</code> with two axes is the default result for
 * many queries.</li>
 * <li>An <code>IResultSet</code> with three axes is a result of queries with
 * a slicer axis.</li>
 * </ul>
 * All datacells must be accessible on an <code>IResultSet</code>!
 */

public interface IResultSet extends IStateSerializer, IQvContext, IEventSource, IDocumentsEnabled, IRsAlertContext, IVariableRequestor {
	/**
	 * These constants are the ResultSet.State enum values themselves, so a result of getState()
	 * can be compared with == against either name. Only DATA_AVAILABLE promises data cells to
	 * read. For a result set without axes, getAvailableDataCellCount gives 1 in this state and 0
	 * in any other state. With axes, the count follows the axis sizes, e.g. 3 rows by 4 columns
	 * gives 12.
	 */
	public static final ResultSet.State DATA_AVAILABLE = ResultSet.State.DATA_AVAILABLE;
	/**
	 * The result set still exists in this state; it just has nothing to read, so check the state
	 * before asking for cells instead of relying on null lookups.
	 */
	public static final ResultSet.State NO_DATA_AVAILABLE = ResultSet.State.NO_DATA_AVAILABLE;
	/**
	 * This is the same enum instance as ResultSet.State.USER_NOT_AUTHORIZED, so comparing against
	 * either constant gives the same answer.
	 */
	public static final ResultSet.State USER_NOT_AUTHORIZED = ResultSet.State.USER_NOT_AUTHORIZED;
	/**
	 * This is the same enum instance as ResultSet.State.INVALID_VARIABLE_VALUES, so comparing
	 * against either constant gives the same answer.
	 */
	public static final ResultSet.State INVALID_VARIABLE_VALUES = ResultSet.State.INVALID_VARIABLE_VALUES;

	/**
	 * This is the same EventType object as EventTypes.RESULT_SET_CHANGED. A listener registered
	 * under one name receives the events fired under the other, so the two must never be given
	 * different values.
	 */
	public static final EventType RESULT_SET_CHANGED = EventTypes.RESULT_SET_CHANGED;

	// XML_MODE

	/**
	 * Omit the XML declaration.
	 */
	public static final long XML_MODE_OMIT_XML_DECLARATION = 0x00000001;
	/**
	 * Default suitable for passing XML out of the application.
	 */
	public static final long XML_MODE_DEFAULT = 0x00000000;
	/**
	 * Adds useful metadata information to the XML (experimental).
	 */
	public static final long   XML_MODE_ADD_META_DATA                     = 0x00000004;
	/**
	 * Swap the row and column axis.
	 */
	public static final long   XML_MODE_SWAP_AXES                         = 0x00010000;
	/**
	 * Strip all result information.
	 */
	public static final long   XML_MODE_SKIP_RESULTS                      = 0x02000000;
	/**
	 * Strip all expanded hierarchy nodes.
	 */
	public static final long   XML_MODE_SKIP_EXPANDED_HIERARCHY_NODES     = 0x04000000;
	/**
	 * Tuples contain only difference to previous tuple as elements.
	 */
	public static final long   XML_MODE_COMPRESS_TUPLE_ELEMENTS           = 0x08000000;
	/**
	 * Compress the data cells in XML
	 */
	public static final long   XML_MODE_COMPRESS_DATA_CELLS               = 0x10000000;
	/**
	 * Compress the data (only for XML_MODE_COMPRESS_TUPLE_ELEMENTS and XML_MODE_COMPRESS_DATA_CELLS)
	 * result = ResultSet.XML_MODE_COMPRESS_TUPLE_ELEMENTS | ResultSet.XML_MODE_COMPRESS_DATA_CELLS
	 */
	public static final long   XML_MODE_COMPRESS_DATA                     = 0x18000000;
	/**
	 * Add currency information.
	 */
	public static final long   XML_MODE_ADD_UNIQUE_SCALING_CURRENCY_INFORMATION = 0x20000000;
	/**
	 * Add query view state to result set XML.
	 */
	public static final long   XML_MODE_ADD_QUERY_VIEW_STATE              = 0x40000000;

	/**
	 * Add result set presentation details to result set XML.
	 */
	public static final long   XML_MODE_ADD_RESULT_SET_PRESENTATIONS      = 0x01000000;

	
	/**
	 * These names are written into the XML or DOM produced by getStateXml and getStateDomReader,
	 * and readers of that output match on the exact strings. Changing a value changes the exported
	 * format for every consumer. The DOM_ATTRIBUTE_ names are lower case and the element names are
	 * upper case; keep that split when adding names.
	 */
	public static final String DOM_ATTRIBUTE_ROW                      = "row";
	/**
	 * This is the column counterpart of the row attribute name; keep the two spelled in parallel.
	 */
	public static final String DOM_ATTRIBUTE_COLUMN                   = "column";
	/**
	 * This is the display level name. The value written under it is meant to match the hierarchy
	 * display level reported for tuples and tuple elements.
	 */
	public static final String DOM_DISPLAY_LEVEL                      = "DISPLAY_LEVEL";
	/**
	 * This is the display value name for an exported cell or member.
	 */
	public static final String DOM_DISPLAY_VALUE                      = "DISPLAY_VALUE";
	/**
	 * This is the container for the tuples of one axis in the export.
	 */
	public static final String DOM_TUPLES                             = "TUPLES";
	/**
	 * One TUPLE is written per exported axis tuple. With XML_MODE_COMPRESS_TUPLE_ELEMENTS set, a
	 * tuple holds only the elements that differ from the previous tuple, so a reader must carry
	 * the earlier elements forward.
	 */
	public static final String DOM_TUPLE                              = "TUPLE";
	/**
	 * This is the name for one tuple element inside a TUPLE.
	 */
	public static final String DOM_ELEMENT                            = "ELEMENT";
	/**
	 * This is the attribute name that carries a state value in the export.
	 */
	public static final String DOM_ATTRIBUTE_STATE                    = "state";
	/**
	 * This is the element name of the result set in the export.
	 */
	public static final String DOM_RESULT_SET                         = "RESULT_SET";
	/**
	 * This is the attribute name that carries the break hierarchy setting.
	 */
	public static final String DOM_ATTRIBUTE_BREAK_HIERARCHY          = "breakHierarchy";
	/**
	 * The value written under this name corresponds to the numerical precision a data cell reports
	 * through getNumericalPrecision.
	 */
	public static final String DOM_NUMERICAL_PRECISION                = "NUMERICAL_PRECISION";

	/**
	 * @return Does this ResultSet has outstanding changes to be applied?
	 */
	boolean isInSync();
	
	/**
	 * @return Does this result set has new values set, but not sent to the server yet?
	 */
	boolean hasNewValues();
	
	/**
	 * Checks if there are any new values in the result set.
	 * This will run thorough all values.
	 * @return True if there are new values. False otherwise.
	 */
	boolean checkNewValues();
	
	/**
	 * Checks if there are any new values in the result set.
	 * This will run thorough all values.
	 * @param ignoreInvalidValuesForHierarchyDrivenCharacteristics
	 *            Should invalid values for hierarchy characteristics be ignored? Can be true for Displayed Values
	 * @return True if there are new values. False otherwise.
	 */
	boolean checkNewValues(boolean ignoreInvalidValuesForHierarchyDrivenCharacteristics);
	
	/**
	 * @return The currently changed data cells for this result set
	 */
	Set<? extends IRsDataCell> getChangedDataCells();

	/**
	 * Reset all the current changed data cells.
	 * This will involve a reset of the check for invalid and new values as well.
	 */
	void resetChangedDataCells();
	
	/**
	 * Checks if there are any invalid, changed data cells in the result set.
	 * This will run thorough all changed data cells.<br/>
	 * It is more performant than getInvalidChangedDataCells().size() > 0
	 * 
	 * @return True if there are invalid, changed data cells. False otherwise.
	 */
	boolean hasInvalidChangedDataCells();
	
	/**
     * @deprecated use 'IResultSet.getInvalidChangedDataCellsExt()' !!!
	 */
	
	@Deprecated
	Set<IRsDataCell> getInvalidChangedDataCells();

	/**
	 * @return The invalid, changed data cells of this result set
	 */
	Set<? extends IRsDataCell> getInvalidChangedDataCellsExt();

    /**
     * Gets the state of this result set.
     * 
     * @return The state of this result set.
     * @see IResultSet (class doc for a list of constants)
     */
    ResultSet.State getState();

    /**
     * Returns the expected number of datacells in this ResultSet
     */
	long getResultSetSize();

    /**
     * Returns the rows axis of this result set.
     * 
     * @return The row axis if a result set contains both a row and a column
     *         axis, <code>null</code> otherwise.
     */
    IRsAxis getRowsAxis();

    /**
     * Returns the columns axis of this result set.
     * 
     * @return The column axis if a result set contains both a row and a column
     *         axis, <code>null</code> otherwise.
     */
    IRsAxis getColumnsAxis();

    /**
     * Returns an axis of this result set.
     * 
     * @param axis The axis type to be returned.
     * @return The axis or <code>null</code> if no such axis exists.
     */
    IRsAxis getAxis(Axis axis);

    /**
     * Checks if this result set contains any datacells.
     * 
     * @return <code>true</code> if this result set contains at least one
     *         datacell.
     */
    boolean containsDataCells();

    /**
     * Returns a dataCells by index.
     * 
     * @param ordinal The 0-based index of the dataCell to be returned.
     * @return The referenced <code>IRsDataCell</code> or <code>null</code>
     *         if the index is out of range.
     */
    IRsDataCell getDataCell(int ordinal);

    /**
     * Returns a dataCells by index.
     * 
     * @param row The index of the row in [0, rowSize[.
     * @param column The index of the column in [0, columnSize[.
     * @return The referenced <code>IRsDataCell</code> or <code>null</code>
     *         if any index is out of range.
     */
    IRsDataCell getDataCell(int row, int column);

    /**
     * Returns a dataCells by referenced tuples.
     * 
     * @param row The tuple of the rows axis.
     * @param column The tuple of the column axis.
     * @return The referenced <code>IRsDataCell</code> or <code>null</code>
     *         if any tuple is out of range.
     */
    IRsDataCell getDataCell(IRsAxisTuple row, IRsAxisTuple column);

    /**
     * Returns all dataCells of this result set.
     * 
     * @deprecated Because of a possibly huge ammount of data, use
     *             <code>IRsAxis</code> or <code>getDataCell(...)</code>
     *             instead.
     */
    @Deprecated
    List<? extends IRsDataCell> getDataCells();

    /**
     * Returns an <code>Iterator</code> over all dataCells of this result set.
     * @deprecated Because of a possibly huge ammount of data, use
     *             <code>IRsAxis</code> or <code>getDataCell(...)</code>
     *             instead.
     */
    @Deprecated
    Iterator<? extends IRsDataCell> getDataCellsIterator();

    /**
     * Returns a part of all dataCells of this result set.
     * 
     * @deprecated Because of a possibly huge ammount of data, use
     *             <code>IRsAxis</code> or <code>getDataCell(...)</code>
     *             instead.
     */
    @Deprecated
    List<? extends IRsDataCell> getDataCells(int row, int rowSize, int column, int columnSize);

    /**
     * Returns an <code>Iterator</code> over a part of all dataCells of this
     * result set.
     * 
     * @deprecated Because of a possibly huge ammount of data, use
     *             <code>IRsAxis</code> or <code>getDataCell(...)</code>
     *             instead.
     */
    @Deprecated
    Iterator<? extends IRsDataCell> getDataCellsIterator(int row, int rowSize, int column, int columnSize);

    /*
     * @deprecated Because of a possibly huge ammount of data, use
     * <code>IRsAxis</code> or <code>getDataCell(...)</code> instead.
     */
    @Deprecated
    int size();

    /**
     * Returns the number of dataCells supposed to be available.
     * 
     * @return <code>(rowSize * columnSize)</code> if there are row and a
     *         column axes, <code>columnSize</code> if there is only a column
     *         axis, <code>1</code> if <code>getState()</code> returns
     *         <code>DATA_AVAILABLE</code> vor <code>0</code> in all other
     *         cases.
     */
    int getAvailableDataCellCount();
    
    /**
     * Returns the info about the uniformity of the data cell values on this result set.
     * 
     * @return The data cell details of this result set.
     */
    IRsAxisTupleDataCellDetails getDataCellDetails();

    /**
     * Destroys the <code>IResultSet</code>. After this call, the
     * <code>IResultSet</code> is unusable.
     */
    void destroy();

    /**
     * Gets the description of this result set for the current user.
     * 
     * @param writer the output stream to append the description
     */
    void getAuthorizationDescription(OutputStream writer);

    /**
     * Returns the time stamp of the data access, that was made to get this
     * result set. If the data access was canceled before completion, the result
     * set contains the values that have been available at this time, and the
     * time stamp is the one when the data was retrieved.
     * 
     * @return Display date of data access, <code>null</code> if data was not available at the time
     */
    Date getDataAccessDate();
    
    /**
     * Returns the data up to dateness, that is computed from:
     * <ul>
     * <li>the data access date</li>
     * <li>the minute dimension member values.</li>
     * </ul>
     * 
     * @return Display date of data up to dateness, <code>null</code> if the
     *         referencing data access date was <code>null</code> too.
     */
    Date getDataUpToDateness();
    
    /**
     * @return The data up to the date when the data access is made 
     */
    Date getMaximumDataUpToDateness();

    /**
     * Exports the result set to XML. The root node will be <code>RESULTSET</code>.
     * 
     * @param mode A valid mode.
     * @return The XML data.
     * @see IResultSet
     */
    String getStateXml(long mode, IRsAxisTupleElement rowsAxisFocusElement, IRsAxisTupleElement columnsAxisFocusElement);

    /**
     * Exports the result set to XML. The root node will be <code>RESULTSET</code>.
     * @param writer the output stream for the xml code
     * @param mode A valid mode.
     * @see IResultSet
     */
    void getStateXml(OutputStream writer, long mode, IRsAxisTupleElement rowsAxisFocusElement, IRsAxisTupleElement columnsAxisFocusElement);
    
    /**
     * This is a cheaper version of using the IStateSerializer interface. This
     * will return the state as a form of DOM.
     * Metadata has not been tested.
     * @param mode XML Mode
     * @param rowsAxisFocusElement  Focus Element on the rows, or null is not required
     * @param columnsAxisFocusElement Focus Element on the columns axis, or null is not required
     * @return IDomReader for the result set state
     */
    IDomReader getStateDomReader(long mode, IRsAxisTupleElement rowsAxisFocusElement, IRsAxisTupleElement columnsAxisFocusElement);

	/**
	 * Returns the {@link IRsDataCellFormatter}.
	 * @return IRsDataCellFormatter
	 */
	IRsDataCellFormatter getDataCellFormatter();
    
	/**
	 * Activate a windows of data, setting the bounds
	 */
	void activateWindow(int startRow, int startColumn, int rowCount, int columnCount);

	/** 
	 * @return	Result Set Manager
	 */
	IRsResultSetManager getManager();

	/**
	 * Gets the result set type
	 * @return Result Set Type
	 */
	IQueryView.ResultSetType getType();
	
	/**
	 * @return Returns if the lock state of a value has changed. As it is also possible to over a lock from a BAPI
	 * this has to be sent back to sync the lock state with the server.
	 */
	boolean hasChangedLockState();
}
