/*
 * Represents a multi-dimensional result whose cell rows follow the positions of its axis cursors.
 * Axis cursors are added one at a time with createAxisCursor. The first call to any accessor or to
 * synchronize runs initialize once. initialize reads each axis's row count and works out how many
 * cell rows one step on each axis spans. synchronize then reads each axis cursor's current row and
 * moves the cell cursor to the matching linear row. revertAxisOrder flips the order in which axes
 * are exposed by ordinal and by the list view.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BIDataSet extends BIResultSet implements IBIDataSet, IBISynchronizeCursor {
	private static final String COLUMN_CURSOR = "COLUMNS";
	private static final String ROW_CURSOR = "ROWS";
	private static final String PAGES_CURSOR = "PAGES";
	private static final String SLICER_CURSOR = "SLICER";
	/**
	 * Maps cursor names to indices in axis. Only the column, row and page names have entries, so
	 * getAxisCursor(String) rejects every other name, the slicer name included.
	 */
	private static final HashMap axisMap = new HashMap();
	static {
		axisMap.put(COLUMN_CURSOR, new Integer(0));
		axisMap.put(ROW_CURSOR, new Integer(1));
		axisMap.put(PAGES_CURSOR, new Integer(2));
	}
	private static final boolean tracePrivateMethods = false;
	/**
	 * classForName turns a missing class into an Error, so a failure here stops the class from
	 * loading.
	 */
	private static final Location loggingLoc = Location.getLocation(classForName("com.sap.ip.bi.sdk.dac.result.impl.BIDataSet").getName());
	private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();

	private IBIMonitor monitor = null;

	/**
	 * Holds axis cursors in creation order. The index reversal for revertAxisOrder is applied on
	 * read, never to this list.
	 */
	private ArrayList axis = null;
	private int[] dimensionCount;
	/**
	 * rowDelta[i] is the number of cell rows one step on axis i moves over. It is sized and filled
	 * once, by initialize.
	 */
	private int[] rowDelta;
	private int ordinal = -1;
	private boolean isInitialized = false;

	private static final boolean rowMajorNavigation = true /* left-to-right or right-to-left */;
	private final boolean revertAxisOrder;

	/**
	 * Counts the axis cursors created so far and becomes the ordinal handed to the next
	 * BIAxisCursor.
	 */
	private int currentAxisCursor = 0;

	private AxisList axisList = new AxisList(this);

	public BIDataSet(IBIResultSetData cell, IBIColumnMetaData[] cellMeta, IBIResultSet.Type resultSetType,
			boolean revertAxisOrder, boolean resultSetUpdateable) throws SQLException {
		super(cell, cellMeta, resultSetType, resultSetUpdateable);
		this.revertAxisOrder = revertAxisOrder;
		axis = new ArrayList();
	}

	public BIDataSet(IBIResultSetData cell, IBIColumnMetaData[] cellMeta, boolean revertAxisOrder) throws SQLException {
		super(cell, cellMeta);
		axis = new ArrayList();
		this.revertAxisOrder = revertAxisOrder;
	}

	public BIDataSet(IBIConnectionInfo connectionInfo, IBIResultSetData cell, IBIColumnMetaData[] cellMeta,
			IBIResultSet.Type resultSetType, boolean revertAxisOrder, boolean resultSetUpdateable) throws SQLException {
		super(connectionInfo, cell, cellMeta, resultSetType, resultSetUpdateable);
		this.revertAxisOrder = revertAxisOrder;
		axis = new ArrayList();
	}

	public BIDataSet(IBIConnectionInfo connectionInfo, IBIResultSetData cell, IBIColumnMetaData[] cellMeta,
			boolean revertAxisOrder) throws SQLException {
		super(connectionInfo, cell, cellMeta);
		axis = new ArrayList();
		this.revertAxisOrder = revertAxisOrder;
	}

	private com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor(String axisName) throws SQLException {
		final String method = "getAxisCursor(String)";
		loggingLoc.entering(method, new Object[] { axisName });
		try {
			if (!isInitialized)
				initialize();

			Integer ordinal = (Integer) axisMap.get(axisName);

			// The name's index is used directly on the creation-order list, without the reversal
			// that getAxisCursor(int) applies.
			if (ordinal == null || ordinal.intValue() < 0 || ordinal.intValue() >= axis.size()
					|| axis.get(ordinal) == null) {
				BISQLException sqx = new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_5001",
						new Object[] { axisName });
				loggingLoc.throwing(method, sqx);
				throw sqx;
			}
			return (IBIAxisCursor) axis.get(ordinal);
		} finally {
			loggingLoc.exiting();
		}
	}

	public com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor(int axisOrdinal) throws SQLException {
		final String method = "getAxisCursor(int)";
		loggingLoc.entering(method, new Object[] { new Integer(axisOrdinal) });
		try {
			if (!isInitialized)
				initialize();

			if (axisOrdinal < 0 || axisOrdinal >= axis.size()) {
				BISQLException sqx = new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_5001",
						new Object[] { new Integer(axisOrdinal) });
				loggingLoc.throwing(method, sqx);
				throw sqx;
			}

			if (revertAxisOrder) {
				// With three axes and reversal on, ordinal 0 returns axis.get(2), the most
				// recently created cursor.
				return (IBIAxisCursor) axis.get(axis.size() - axisOrdinal - 1);
			} else {
				return (IBIAxisCursor) axis.get(axisOrdinal);
			}
		} finally {
			loggingLoc.exiting();
		}
	}

	public List getAxisCursor() throws SQLException {
		final String method = "getAxisCursor()";
		loggingLoc.entering(method);
		try {
			if (!isInitialized)
				initialize();

			return axisList;
		} finally {
			loggingLoc.exiting();
		}
	}

	public IBIAxisCursor createAxisCursor(IBIResultSetData row, IBIColumnMetaData[] metaData) throws SQLException {
		return createAxisCursor(row, metaData, false);
	}

	public IBIAxisCursor createAxisCursor(IBIResultSetData row, IBIColumnMetaData[] metaData,
			boolean resultSetUpdateable) throws SQLException {
		final String method = "createAxisCursor(IBIResultSetData, IBIColumnMetaData[], boolean)";
		loggingLoc.entering(method, new Object[] { row, metaData, new Boolean(resultSetUpdateable) });
		try {
			IBIResultSet result = new BIResultSet(connectionInfo, row, metaData, IBIResultSet.Type.UNRESTRICTED,
					resultSetUpdateable);
			IBIAxisCursor ac = new BIAxisCursor(connectionInfo, currentAxisCursor, this, result);
			// With reversal on, every existing cursor is renumbered from currentAxisCursor down to
			// 0 in creation order. When the third cursor is added, the cursors get 2, 1 and 0, so
			// the newest holds ordinal 0.
			axis.add(ac);
			if (revertAxisOrder) {
				int ordinal = currentAxisCursor;
				for (Iterator i = axis.iterator(); i.hasNext();) {
					BIAxisCursor a = (BIAxisCursor) i.next();
					a.setOrdinal(ordinal--);
				}
			}
			currentAxisCursor++;
			return ac;
		} finally {
			loggingLoc.exiting();
		}
	}

	public Object getSource() throws SQLException {
		final String method = "getSource()";
		loggingLoc.entering(method);
		try {
			BISQLException sqx = new BISQLException(connectionInfo.getLocale(), "sdk_1003", new Object[] { method });
			loggingLoc.throwing(method, sqx);
			throw sqx;
		} finally {
			loggingLoc.exiting();
		}
	}

	public void synchronize() throws SQLException {
		final String method = "synchronize()";
		loggingLoc.entering(method);
		try {
			if (!isInitialized)
				initialize();

			// Each axis's current row is collected first. If any axis reports -2 or -1, the whole
			// dataset moves after last or before first and the other axes are not read.
			int[] currentRow = new int[axis.size()];
			for (int i = 0; i < axis.size(); i++) {
				currentRow[i] = ((IBIAxisCursor) axis.get(i)).synchGetRow();
				switch (currentRow[i]) {
				case -2:
					synchAfterLast();
					return;
				case -1:
					synchBeforeFirst();
					return;
				}
			}

			// Row numbers are 1-based, so each axis contributes (row - 1) steps. Take row counts
			// 3, 4 and 5, which give rowDelta 20, 5 and 1. Axis rows 2, 3 and 1 then give 1 + 20·1
			// + 5·2 + 1·0 = 31.
			int absolute = 1;
			for (int i = 0; i < axis.size(); i++)
				absolute += rowDelta[i] * (currentRow[i] - 1);
			// A negative own row means the cell cursor has no valid position, so it is placed
			// absolutely. Otherwise it moves by the difference, for example from row 25 to 31 with
			// synchRelative(6).
			int row = synchGetRow();
			if (row < 0)
				synchAbsolute(absolute);
			else
				synchRelative(absolute - row);
		} finally {
			loggingLoc.exiting();
		}
	}

	/**
	 * Runs once, on first access. The arrays are sized from the axis count at that moment, while
	 * synchronize loops over the current axis count. All axis cursors should therefore exist
	 * before the first access.
	 */
	private void initialize() throws SQLException {
		final String method = "initialize()";
		int[] rowCount = new int[axis.size()];

		dimensionCount = new int[axis.size()];
		rowDelta = new int[axis.size()];

		Iterator iter = axis.iterator();
		for (int i = 0; iter.hasNext(); i++) {
			IBIAxisCursor ac = (IBIAxisCursor) iter.next();
			// The list is checked for null entries so that a null slot raises the result_5001
			// error instead of a NullPointerException.
			if (ac == null) {
				BISQLException sqx = new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_5001",
						new Object[] { null });
				loggingLoc.throwing(method, sqx);
				throw sqx;
			} else {
				dimensionCount[i] = ac.getDimensionCursor().size();
				rowCount[i] = ac.synchGetRowCount();
			}
		}

		// row distance of one step on each axis: product of the row counts of the following axes
		for (int x = 0; x < axis.size(); x++) {
			int p = 1;
			for (int y = x + 1; y < axis.size(); y++)
				p = p * rowCount[y];
			rowDelta[x] = p;
		}

		// The flag is set before synchAbsolute so that code reached from there does not start
		// initialization again.
		isInitialized = true;

		// Starts the cell cursor on the first row.
		synchAbsolute(1);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException notFound) {
			throw new java.lang.NoClassDefFoundError(notFound.getMessage());
		}
	}

	/**
	 * A List implementation whose elements are the axis associated with the dataset.
	 */
	private static class AxisList extends AbstractList {
		private final BIDataSet dataSet;

		/**
		 * Creates an axis list
		 * @param dataSet the dataSet from which the axis are obtained
		 */
		private AxisList(BIDataSet dataSet) {
			this.dataSet = dataSet;
		}

		/**
		 * @see java.util.List#size()
		 */
		public int size() {
			return dataSet.axis != null ? dataSet.axis.size() : 0;
		}

		/**
		 * return the axis at the specified position
		 * @param index the index of the axis
		 * @return the axis at the specified position
		 * @see java.util.List#get(int)
		 */
		public Object get(int index) throws IndexOutOfBoundsException {
			// axis is assigned in every constructor. The null checks here and in size only matter
			// while this list is created during field initialization, before the constructor body
			// runs.
			if (dataSet.axis == null) {
				throw new IndexOutOfBoundsException();
			}
			if (dataSet.revertAxisOrder) {
				// When reversed, index 0 maps to the last created axis, so with three axes get(0)
				// returns axis.get(2).
				return dataSet.axis.get(dataSet.axis.size() - index - 1);
			} else {
				return dataSet.axis.get(index);
			}
		}
	}

}
