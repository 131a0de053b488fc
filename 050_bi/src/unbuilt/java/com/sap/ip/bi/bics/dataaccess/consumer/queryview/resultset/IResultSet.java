package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A query view data fills all data cells and formatting information.
 * A result set can only be retrieved
 * from {@link IRsResultSetManager}.
 */
public interface IResultSet extends IStateSerializer, IQvContext, IEventSource, IDocumentsEnabled, IRsAlertContext, IVariableRequestor {

	/** Result set state signaling that data is available */
	public final static com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State DATA_AVAILABLE = com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State.DATA_AVAILABLE;
	/** Result set state signaling that no data is available */
	public final static com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State NO_DATA_AVAILABLE = com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State.NO_DATA_AVAILABLE;
	/** Result set state signaling that user is not authorized to access the provider data */
	public final static com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State USER_NOT_AUTHORIZED = com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State.USER_NOT_AUTHORIZED;
	/** Result signaling that the result set could not be calculated with the given variable values */
	public final static com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State INVALID_VARIABLE_VALUES = com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State.INVALID_VARIABLE_VALUES;

	/** event sent when result set changed */
	public final static EventType RESULT_SET_CHANGED = EventTypes.RESULT_SET_CHANGED;

	/* configuration mask for XML creation methods */
	/** generate default XML mode */
	public final static long XML_MODE_DEFAULT = 0x00000000;
	/** do not generate XML declaration */
	public final static long XML_MODE_OMIT_XML_DECLARATION = 0x00000001;
	/** append loader meta data at beginning */
	public final static long XML_MODE_ADD_META_DATA = 0x00000004;
	/** switch rows and columns */
	public final static long XML_MODE_SWAP_AXES = 0x00010000;
	/** skip results */
	public final static long XML_MODE_SKIP_RESULTS = 0x02000000;
	/** skip expanded hierarchy nodes */
	public final static long XML_MODE_SKIP_EXPANDED_HIERARCHY_NODES = 0x04000000;
	/** compress tuple elements */
	public final static long XML_MODE_COMPRESS_TUPLE_ELEMENTS = 0x08000000;
	/** compress result cell values */
	public final static long XML_MODE_COMPRESS_DATA_CELLS = 0x10000000;
	/** compress tuple elements and result values */
	public final static long XML_MODE_COMPRESS_DATA = XML_MODE_COMPRESS_TUPLE_ELEMENTS | XML_MODE_COMPRESS_DATA_CELLS;
	/** add unique scaling and currency information to results */
	public final static long XML_MODE_ADD_UNIQUE_SCALING_CURRENCY_INFORMATION = 0x20000000;
	/** add query data view state */
	public final static long XML_MODE_ADD_QUERY_VIEW_STATE = 0x40000000;
	/** add result set presentations */
	public final static long XML_MODE_ADD_RESULT_SET_PRESENTATIONS = 0x01000000;
	/* end of configuration mask for XML creation methods */

	/* Result Set XML tags */

	public final static String DOM_ATTRIBUTE_ROW = "row";
	/**
	 * These values are the element and attribute names of the result set XML. Changing one changes
	 * the format for every reader that looks names up. Names with the DOM_ATTRIBUTE_ prefix are
	 * attributes; the others are elements.
	 */
	public final static String DOM_ATTRIBUTE_COLUMN = "column";
	/**
	 * Element names here are upper case and attribute names lower case. XML names are
	 * case-sensitive, so "display_level" would not match this name.
	 */
	public final static String DOM_DISPLAY_LEVEL = "DISPLAY_LEVEL";
	public final static String DOM_DISPLAY_VALUE = "DISPLAY_VALUE";
	/**
	 * TUPLES and TUPLE differ only by the trailing S. Mixing them up still compiles and gives a
	 * different name in the XML.
	 */
	public final static String DOM_TUPLES = "TUPLES";
	public final static String DOM_TUPLE = "TUPLE";
	public final static String DOM_ELEMENT = "ELEMENT";
	/**
	 * Lower case, like the other attribute names. "STATE" would be a different XML name.
	 */
	public final static String DOM_ATTRIBUTE_STATE = "state";
	public final static String DOM_RESULT_SET = "RESULT_SET";
	/**
	 * Camel case, unlike the element names. Match the exact spelling, because XML compares names
	 * case-sensitively.
	 */
	public final static String DOM_ATTRIBUTE_BREAK_HIERARCHY = "breakHierarchy";
	/**
	 * Spelled the same way as the other upper-case element names. Any reader must use this exact
	 * string.
	 */
	public final static String DOM_NUMERICAL_PRECISION = "NUMERICAL_PRECISION";


	/**
	 * return true if the result set is in sync with query view, provider data and authorizations
	 */
	boolean isInSync();

	/**
	 * return true if there exist new values in the result set
	 */
	boolean hasNewValues();

	/**
	 * check for new values in the result set
	 *
	 * @return state of hasNewValues()
	 */
	boolean checkNewValues();

	/**
	 * check for new values in the result set
	 *
	 * @param valuesCheckOnly just check values
	 * @return state of hasNewValues()
	 */
	boolean checkNewValues(boolean valuesCheckOnly);

	/**
	 * get all result cells with changed values.
	 * <p/>
	 * Note - If the result set had new data after applying the variables (checkNewValues()->true), all result cells contain new value
	 */
	Set<? extends IRsDataCell> getChangedDataCells();

	/**
	 * reset changed data cells
	 */
	void resetChangedDataCells();

	/**
	 * Return if the result set contains invalid changed data cells.
	 *
	 * @return true if the result set contains invalid changed data cells
	 */
	boolean hasInvalidChangedDataCells();

	/**
	 * get all data cells that are marked as invalid and are being changed.
	 *
	 * @return all invalid data cells
	 */
	@Deprecated
	Set<IRsDataCell> getInvalidChangedDataCells();

	/**
	 * get all data cells that are marked as invalid and are being changed.
	 *
	 * @return all invalid data cells
	 */
	Set<? extends IRsDataCell> getInvalidChangedDataCellsExt();

	/**
	 * get status of result set.
	 *
	 * @return state of the result set, e.g. data available, no data available or not authorized
	 */
	com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State getState();

	/**
	 * get total number of cells in result set.
	 *
	 * @return total number of cells (RowCount*ColumnCount)
	 */
	long getResultSetSize();

	/**
	 * return rows axis of the result set
	 */
	IRsAxis getRowsAxis();

	/**
	 * return columns axis of the result set
	 */
	IRsAxis getColumnsAxis();

	/**
	 * return axis
	 */
	IRsAxis getAxis(Axis axis);

	/**
	 * contains result data cells
	 *
	 * @return if the data cell array exists
	 */
	boolean containsDataCells();

	/**
	 * get data cell
	 *
	 * @param index - data cell index
	 * @return data cell, otherwise null
	 */
	IRsDataCell getDataCell(int index);

	/**
	 * get data cell
	 *
	 * @param rowIndex    - rows axis tuple index
	 * @param columnIndex - columns axis tuple index
	 * @return data cell, otherwise null
	 */
	IRsDataCell getDataCell(int rowIndex, int columnIndex);

	/**
	 * get data cell. Could take some time to get the cell for an axis tuple on a hierarchy axis. First use getDataCells()
	 *
	 * @param rowTuple    - rows axis tuple
	 * @param columnTuple - columns axis tuple
	 * @return data cell, otherwise null
	 */
	IRsDataCell getDataCell(IRsAxisTuple rowTuple, IRsAxisTuple columnTuple);

	/**
	 * get data cells as list
	 *
	 * @return data cells otherwise null
	 */
	@Deprecated
	List<? extends IRsDataCell> getDataCells();

	/**
	 * Get data cells as iterator.
	 *
	 * @return data cells iterator otherwise null
	 */
	Iterator<? extends IRsDataCell> getDataCellsIterator();

	/**
	 * get data cells - list - with rectangle
	 *
	 * @return data cells otherwise null
	 */
	@Deprecated
	List<? extends IRsDataCell> getDataCells(int rowFrom, int rowTo, int colFrom, int colTo);

	/**
	 * Get data cells - as iterator - with rectangle.
	 *
	 * @return data cells iterator otherwise null
	 */
	Iterator<? extends IRsDataCell> getDataCellsIterator(int rowFrom, int rowTo, int colFrom, int colTo);

	/**
	 * Number of data cells in result set.
	 *
	 * @return number of data cells
	 */
	int size();

	/**
	 * Get number of available data cells. The value might be reduced by a clipping
	 * of the result set.
	 * <p/>
	 * Note: if the result set is not clipped, size() == <code>getAvailableDataCellCount()</code> is true.
	 */
	int getAvailableDataCellCount();

	/**
	 * get data cell details manager
	 *
	 * @return data cell details manager
	 */
	IRsAxisTupleDataCellDetails getDataCellDetails();

	/**
	 * destroy result set
	 */
	void destroy();

	/**
	 * get authorization description for user.
	 *
	 * @param outputStream the output stream to write the description in
	 */
	void getAuthorizationDescription(OutputStream outputStream);

	/**
	 * get data access date
	 *
	 * @return data access date, null when date is not available
	 */
	Date getDataAccessDate();

	/**
	 * getDataUpToDateness
	 *
	 * @return Date
	 */
	Date getDataUpToDateness();

	/**
	 * getMaximumDataUpToDateness
	 *
	 * @return Date
	 */
	Date getMaximumDataUpToDateness();

	/**
	 * Get XML result set information.
	 * <p/>
	 * The strHierarchyBreak value are:
	 * <code>Hierarchy.NODE_ID_</code><br>
	 * <code>Hierarchy.ROOT</code><br>
	 * <code>Hierarchy.FREE_</code><br>
	 * <code>Hierarchy.BASE_VALUES_</code><br>
	 * <code>Hierarchy.DEEPEST_LEVEL</code><br>
	 * <p/>
	 *
	 * @param configurationMode configuration mask to create the XML data
	 * @param rowNodeId         node id of rows axis
	 * @param columnNodeId      node id of columns axis
	 * @return result data in XML
	 * @see #XML_MODE_DEFAULT
	 * @see #XML_MODE_OMIT_XML_DECLARATION
	 * @see #XML_MODE_ADD_META_DATA
	 * @see #XML_MODE_ADD_RESULT_SET_PRESENTATIONS
	 * @see #XML_MODE_SWAP_AXES
	 * @see #XML_MODE_SKIP_RESULTS
	 * @see #XML_MODE_SKIP_EXPANDED_HIERARCHY_NODES
	 * @see #XML_MODE_COMPRESS_TUPLE_ELEMENTS
	 * @see #XML_MODE_COMPRESS_DATA_CELLS
	 * @see #XML_MODE_COMPRESS_DATA
	 * @see #XML_MODE_ADD_UNIQUE_SCALING_CURRENCY_INFORMATION
	 * @see #XML_MODE_ADD_QUERY_VIEW_STATE
	 */
	String getStateXml(long configurationMode, IRsAxisTupleElement rowNodeId, IRsAxisTupleElement columnNodeId);

	/**
	 * Get XML result set information.<p>
	 * The strHierarchyBreak value are:<br>
	 * <code>Hierarchy.NODE_ID_</code><br>
	 * <code>Hierarchy.ROOT</code><br>
	 * <code>Hierarchy.FREE_</code><br>
	 * <code>Hierarchy.BASE_VALUES_</code><br>
	 * <code>Hierarchy.DEEPEST_LEVEL</code><br>
	 * Node id could be:<br>
	 * <code>Hierarchy.NODE_ID_</code>:=Hierarchy nodes
	 * <code>Hierarchy.ROOT</code>:=Start at the root of the hierarchy
	 * <code>Hierarchy.FREE_</code>:=start flat
	 * <p/>
	 *
	 * @param os                the output stream to write the result to
	 * @param configurationMode configuration mask to create the XML data
	 * @param rowNodeId         node id of rows axis
	 * @param columnNodeId      node id of columns axis
	 * @see #XML_MODE_DEFAULT
	 * @see #XML_MODE_OMIT_XML_DECLARATION
	 * @see #XML_MODE_ADD_META_DATA
	 * @see #XML_MODE_ADD_RESULT_SET_PRESENTATIONS
	 * @see #XML_MODE_SWAP_AXES
	 * @see #XML_MODE_SKIP_RESULTS
	 * @see #XML_MODE_SKIP_EXPANDED_HIERARCHY_NODES
	 * @see #XML_MODE_COMPRESS_TUPLE_ELEMENTS
	 * @see #XML_MODE_COMPRESS_DATA_CELLS
	 * @see #XML_MODE_COMPRESS_DATA
	 * @see #XML_MODE_ADD_UNIQUE_SCALING_CURRENCY_INFORMATION
	 * @see #XML_MODE_ADD_QUERY_VIEW_STATE
	 */
	void getStateXml(OutputStream os, long configurationMode, IRsAxisTupleElement rowNodeId, IRsAxisTupleElement columnNodeId);

	/**
	 * Get DOM result set information.
	 * <p/>
	 * The strHierarchyBreak value are:<br>
	 * <code>Hierarchy.NODE_ID_</code><br>
	 * <code>Hierarchy.ROOT</code><br>
	 * <code>Hierarchy.FREE_</code><br>
	 * <code>Hierarchy.BASE_VALUES_</code><br>
	 * <code>Hierarchy.DEEPEST_LEVEL</code><br>
	 * <p/>
	 *
	 * @param configurationMode configuration mask to create the XML data
	 * @param rowNodeId         node id of rows axis
	 * @param columnNodeId      node id of columns axis
	 * @return result data as a <code>DomReader</code>
	 * @see #XML_MODE_DEFAULT
	 * @see #XML_MODE_OMIT_XML_DECLARATION
	 * @see #XML_MODE_ADD_META_DATA
	 * @see #XML_MODE_ADD_RESULT_SET_PRESENTATIONS
	 * @see #XML_MODE_SWAP_AXES
	 * @see #XML_MODE_SKIP_RESULTS
	 * @see #XML_MODE_SKIP_EXPANDED_HIERARCHY_NODES
	 * @see #XML_MODE_COMPRESS_TUPLE_ELEMENTS
	 * @see #XML_MODE_COMPRESS_DATA_CELLS
	 * @see #XML_MODE_COMPRESS_DATA
	 * @see #XML_MODE_ADD_UNIQUE_SCALING_CURRENCY_INFORMATION
	 * @see #XML_MODE_ADD_QUERY_VIEW_STATE
	 */
	IDomReader getStateDomReader(long configurationMode, IRsAxisTupleElement rowNodeId, IRsAxisTupleElement columnNodeId);

	/**
	 * get data cell formatter used by this result set (usually used for exporting).
	 */
	IRsDataCellFormatter getDataCellFormatter();

	/**
	 * activate the given rectangle and retrieve results immediately.
	 *
	 * @param rowsStart     start index of rows
	 * @param columnsStart  start index of columns
	 * @param rowsEnd       end index of rows
	 * @param columnsEnd    end index of columns
	 */
	void activateWindow(int rowsStart, int columnsStart, int rowsEnd, int columnsEnd);

	/**
	 * Get the manager of the result set.
	 */
	IRsResultSetManager getManager();

	/**
	 * Get result set type of this result set.
	 */
	IQueryView.ResultSetType getType();
}
