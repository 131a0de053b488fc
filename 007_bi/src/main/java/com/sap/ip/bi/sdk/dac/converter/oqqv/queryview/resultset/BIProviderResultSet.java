/*
 * Wraps an IBIDataSet as a provider result set whose axis, tuple, element and cell objects all
 * share one ResultSetInfo holding index-addressed arrays. The constructor walks each axis cursor
 * to size the arrays, fills in every axis, tuple and element wrapper up front, and only allocates
 * the cell grid, whose cells are created on first request. When a query has dimensions only on
 * rows, swapAxesIfNeeded moves them onto columns before execution, and the returned flag makes
 * getAxis and getDataCell swap indexes back so callers still see the provider orientation.
 * getDetails repeats that swap, execute and wrap sequence for a generated detail query.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDrillOperationSupport;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.util.BooleanUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IProviderResultSet implementation.
 *
 */
public class BIProviderResultSet 
implements IProviderResultSet, IProviderRsDrillOperationSupport
{
	/**
	 * Every public method wraps its body in entering/exiting inside try/finally, so the exit is
	 * traced even when the body throws.
	 */
	static private final BIProviderLoggingService traceLocation
	= BIProviderLoggingService.getLocation(BIProviderResultSet.class);

	/**
	 * State shared by all wrapper objects of one result set; arrays are indexed in data-set axis
	 * order, not provider order.
	 */
	static public class ResultSetInfo
	{
		public final BIOqqvInfo info;
		public final IBIDataSet dataSet;

		private final boolean isReversedAxes;

		/**
		 * One entry per data-set axis, filled by the BIProviderResultSet constructor.
		 */
		final IProviderRsAxis axes[]; 
		/**
		 * tuples[axis][tuple]; the inner arrays are allocated per axis once the tuple count is
		 * known.
		 */
		final IProviderRsAxisTuple tuples[][]; 
		/**
		 * elements[axis][tuple][dimension]; every tuple of an axis has one slot per dimension of
		 * that axis cursor.
		 */
		final IProviderRsAxisTupleElement elements[][][]; 
		/**
		 * Not final because the grid can only be sized after all tuple counts are known;
		 * cells[axis0 tuple][axis1 tuple] start null and are filled lazily.
		 */
		IProviderRsDataCell cells[][]; 

		/**
		 * Allocates only the outer axis dimension of each array; the caller must fill the inner
		 * arrays and the cell grid.
		 */
		ResultSetInfo(BIOqqvInfo anInfo, IBIDataSet aDataSet, boolean areAxesReversed, int aAxisCount)
		{
			info = anInfo;
			dataSet = aDataSet;
			isReversedAxes = areAxesReversed;

			axes = new IProviderRsAxis[aAxisCount];
			tuples = new IProviderRsAxisTuple[aAxisCount][];
			elements = new IProviderRsAxisTupleElement[aAxisCount][][];
		}

		boolean areAxesReversed()
		{
			return isReversedAxes;
		}

		/** Convert the BIProvider axis index to the IBIQuery axis index. */
		public int convertAxisIdx(int anIdx)
		{
			// With reversal, only 0 and 1 are valid and are swapped; because the swap is its own
			// inverse, the same call maps in either direction.
			if (isReversedAxes)
			{
				if (anIdx == 0) {
					return 1;
				}
				else if (anIdx == 1) {
					return 0;
				}
				else {
					throw new BIRuntimeExceptionBadArguments();
				}
			}
			// Without reversal, the index passes through unchanged and is not range-checked here.
			return anIdx;
		}
	};

	private final ResultSetInfo rsInfo;

	private List<IProviderRsDataCell> dataCells = null;

	public BIProviderResultSet(BIOqqvInfo anInfo, IBIDataSet aDataSet, boolean areAxesReversed)
	{
		try {
			traceLocation.entering("BIProviderResultSet(BIOqqvInfo info, IBIDataSet dataSet, boolean isReversedAxes)", new Object[]{anInfo, aDataSet, BooleanUtils.valueOf(areAxesReversed)});

			try {
				// The data set's axis cursor count fixes the length of axes, tuples and elements.
				int axisCount = aDataSet.getAxisCursor().size();

				rsInfo = new ResultSetInfo(anInfo, aDataSet, areAxesReversed, axisCount);

				for (int i = 0; i < axisCount; ++i) {
					final IBIAxisCursor aCursor = aDataSet.getAxisCursor(i);
					// Moving to the last row leaves the cursor there; the row number at that
					// position is taken as the tuple count.
					aCursor.last();

					// A zero or negative row number gives zero tuples, so the arrays below are
					// never given a negative size.
					int tupleCount = (aCursor.getRow() > 0 ? aCursor.getRow() : 0);

					rsInfo.tuples[i] = new IProviderRsAxisTuple[tupleCount];
					rsInfo.elements[i] = new IProviderRsAxisTupleElement[tupleCount][aCursor.getDimensionCursor().size()];
				}

				// Wrappers are created only after every axis has been sized, so each one can rely
				// on the shared arrays having their final shape.
				for (int i = 0; i < axisCount; ++i) {
					rsInfo.axes[i] = new BIProviderRsAxis(rsInfo, i);

					for (int j = 0; j < rsInfo.tuples[i].length; ++j) {
						rsInfo.tuples[i][j] = new BIProviderRsAxisTuple(rsInfo, i, j);

						for (int k = 0; k < rsInfo.elements[i][j].length; ++k) {
							rsInfo.elements[i][j][k] = new BIProviderRsAxisTupleElement(rsInfo, i, j, k); 
						}
					}
				}

				// More than two axes are rejected before the two-dimensional cell grid is
				// allocated.
				if (axisCount > 2) {
					throw new BIRuntimeExceptionNotSupported();
				}
				// A missing axis counts as one, so the grid still has a single column or row; for
				// example, one axis with 5 tuples gives a 5 x 1 grid.
				int axisCellCountX = axisCount > 0 ? rsInfo.tuples[0].length : 1;
				int axisCellCountY = axisCount > 1 ? rsInfo.tuples[1].length : 1;

				rsInfo.cells = new IProviderRsDataCell[axisCellCountX][axisCellCountY];
			}
			catch (final SQLException e) {
				throw new BIRuntimeException(e);
			}
		}
		finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Returns the data set this result set was built from, with its axis cursors left at their
	 * last rows by the constructor.
	 */
	public IBIDataSet getBIDataSet()
	{
		try {
			traceLocation.entering("getBIDataSet()");

			return rsInfo.dataSet;
		}
		finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Swaps the axes if the query has a single data axis 1, so that it will be on axis 0 on the result set.
	 * 
	 * @param aQuery Query to perform the swapping operation on.
	 * @return true, if swap was successful.
	 */
	static public boolean swapAxesIfNeeded(final IBIQuery aQuery)
	{
		// Assumes the query has at least two axes; get(1) fails otherwise.
		final List<IBIAxisDimension> aCols = ((IBIAxis) aQuery.getAxis().get(0)).getAxisDimension();
		final List<IBIAxisDimension> aRows = ((IBIAxis) aQuery.getAxis().get(1)).getAxisDimension();

		// Swaps only when columns are empty and rows are not; in every other case the query is
		// left as it is and false is returned.
		if (aCols.size()==0 && aRows.size()!=0) {
			// Rows are copied first so that the removal and the add do not work on the list being
			// changed; both lists are modified in place inside the query.
			final List<IBIAxisDimension> buff = new ArrayList<IBIAxisDimension>();
			buff.addAll(aRows);
			aRows.removeAll(buff);
			aCols.addAll(buff);			

			return true;
		}
		return false;
	}

	/**
	 * Only traces; the cached cells and the data cell list are kept.
	 */
	public void clear()
	{
		try {
			traceLocation.entering("clear()");
		}
		finally {
			traceLocation.exiting();
		}
	}

	public IProviderRsDataCell getDataCell(int aColumn, int aRow)
	{
		try {
			traceLocation.entering("getDataCell(int column, int row)", new Object[]{new Integer(aColumn), new Integer(aRow)});


			// Maps provider column and row to data-set order; for example, with reversed axes
			// getDataCell(2, 0) reads cells[0][2].
			int column = rsInfo.areAxesReversed() ? aRow : aColumn; 
			int row = rsInfo.areAxesReversed() ? aColumn : aRow;

			// Each cell is created once and cached; indexes outside the grid raise
			// ArrayIndexOutOfBoundsException.
			if ( rsInfo.cells[column][row] == null) { 
				rsInfo.cells[column][row] = new BIProviderRsDataCell(rsInfo, column, row);
			}			

			return rsInfo.cells[column][row];
		}
		finally {
			traceLocation.exiting();
		}
	}

	public List<IProviderRsDataCell> getDataCells()
	{
		try {
			traceLocation.entering("getDataCells()");

			// The list is built once and cached as an unmodifiable list, so later calls return the
			// same instance.
			if (dataCells == null) {
				IProviderRsAxisTuple tuples[][] = rsInfo.tuples;

				// As in the grid, a missing axis counts as one.
				int columnCount = tuples.length > 0 ? tuples[0].length : 1; 
				int rowCount = tuples.length > 1 ? tuples[1].length : 1; 
				// getDataCell takes provider indexes, so the counts follow provider orientation.
				if (rsInfo.areAxesReversed()) {
					int swap = columnCount;
					columnCount = rowCount;
					rowCount = swap;
				}

				dataCells = new ArrayList<IProviderRsDataCell>(columnCount * rowCount);

				// Cells are added column by column; for example, with 2 columns and 3 rows the
				// order is (0,0), (0,1), (0,2), (1,0) and so on.
				for (int i = 0; i < columnCount; ++i) {
					for (int j = 0; j < rowCount; ++j) {
						dataCells.add(getDataCell(i, j));
					}
				}

				dataCells = Collections.unmodifiableList(dataCells);
			}

			return dataCells;
		}
		finally {
			traceLocation.exiting();
		}
	}

	/** Uses converted axis index. See {@link ResultSetInfo#convertAxisIdx(int)} */
	private IProviderRsAxis getRsAxis(int anIdx)
	{
		// The index is converted to data-set order first; an index the array does not hold yields
		// EMPTY_AXIS, whose tuple list is empty.
		anIdx = rsInfo.convertAxisIdx(anIdx);
		if ((rsInfo.axes != null) && anIdx >= 0 && (rsInfo.axes.length > anIdx)) {
			return rsInfo.axes[anIdx];
		}
		return BIProviderRsAxis.EMPTY_AXIS;
	}

	public IProviderRsAxis getAxis(Axis anAxis)
	{
		try {
			traceLocation.entering("getAxis(Axis axis)", new Object[]{anAxis});

			// Only COLUMNS and ROWS are accepted; any other axis throws.
			if (anAxis == Axis.COLUMNS) {
				return getRsAxis(0);
			}
			else if (anAxis == Axis.ROWS) {
				return getRsAxis(1);
			}
			else {
				throw new BIRuntimeExceptionBadArguments();
			}
		}
		finally {
			traceLocation.exiting();
		}
	}

	public ResultSet.State getState()
	{
		try {
			traceLocation.entering("getState()");
			IProviderRsAxisTuple tuples[][] = rsInfo.tuples;

			// Unlike the cell grid, a missing axis counts as zero here, so a result set with no
			// axes or only empty axes reports NO_DATA_AVAILABLE.
			int columnCount = tuples.length > 0 ? tuples[0].length : 0; 
			int rowCount = tuples.length > 1 ? tuples[1].length : 0; 

			if (columnCount == 0 && rowCount == 0) {
				return ResultSet.State.NO_DATA_AVAILABLE;
			}

			return ResultSet.State.DATA_AVAILABLE;			
		}
		finally {
			traceLocation.exiting();
		}
	}

	public boolean containsDataCells()
	{
		try {
			traceLocation.entering("containsDataCells()");

			return getState() == ResultSet.State.DATA_AVAILABLE;
		}
		finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Generate the query for the details operations.
	 * @param aContext Access context.
	 * @return IBIQuery representing the drill operation defined in the context.
	 */
	public IBIQuery getDetailsQuery(final IProviderRsDetailAccess aContext) {
		// all delegate to the BIQueryView
		return rsInfo.info.write.queryView.getOlapQueryGenerator().getOlapQuery(this, aContext);
	}

	/**
	 * The swap must happen before execute so the data set comes back with the single axis first,
	 * and the same flag tells the new result set to swap indexes back.
	 */
	public IProviderResultSet getDetails(IProviderRsDetailAccess aContext)
	{
		try {
			traceLocation.entering("getDetails(IProviderRsDetailAccess context)", new Object[]{aContext});

			final IBIQuery aQuery = getDetailsQuery(aContext);
			final boolean axesSwapping = swapAxesIfNeeded(aQuery);
			final IBIDataSet aDataSet = aQuery.execute();
			final IProviderResultSet aResultSet = new BIProviderResultSet(rsInfo.info, aDataSet, axesSwapping);	

			return aResultSet;
		}
		finally {
			traceLocation.exiting();
		}
	}

	public IProviderRsDetailAccess createDetailAccess()
	{
		try {
			traceLocation.entering("createDetailAccess()");

			return new BIProviderRsDetailsAccess();
		}
		finally {
			traceLocation.exiting();
		}
	}

	public IProviderRsDetailAccessCharacteristicContext createCharacteristicContext(IProviderQvCharacteristic aCharacteristic)
	{
		try {
			traceLocation.entering("createCharacteristicContext(IProviderQvCharacteristic characteristic)", new Object[]{aCharacteristic});

			return new BIProviderRsDetailsAccessCharacteristicContext(aCharacteristic);
		}
		finally {
			traceLocation.exiting();
		}
	}


	/** This class only collects the parameters of the detail access and allows the query generator to create the query. */
	class BIProviderRsDetailsAccessCharacteristicContext implements IProviderRsDetailAccessCharacteristicContext
	{
		/**
		 * Parameter holder for one characteristic's detail access, read by the query generator.
		 */
		private final IProviderQvCharacteristic characteristic;

		/**
		 * Created on first access and returned as the same live list each time, so callers add
		 * focus members by changing the returned list.
		 */
		private List focusNodes;
		/**
		 * Defaults to 0 until set.
		 */
		private int hierarchyDrillLevel;
		/**
		 * Both flags default to false until set.
		 */
		private boolean omitFocusNodes;
		private boolean applyConditions;

		BIProviderRsDetailsAccessCharacteristicContext(final IProviderQvCharacteristic aCharacteristic)
		{
			characteristic = aCharacteristic;
		}

		public IProviderQvCharacteristic getCharacteristic()
		{
			return characteristic;
		}

		public List getFocusMembers()
		{
			if (focusNodes == null) {
				focusNodes = new ArrayList();
			}

			return focusNodes;
		}

		public int getHierarchyDrillLevel()
		{
			return hierarchyDrillLevel;
		}

		public void setHierarchyDrillLevel(int aLevel)
		{
			hierarchyDrillLevel = aLevel;
		}

		public boolean omitResultAndFocusNodes()
		{
			return omitFocusNodes;
		}

		public void setOmitResultAndFocusNodes(boolean omit)
		{
			omitFocusNodes = omit;
		}

		public boolean applyConditions()
		{
			return applyConditions;
		}

		public void setApplyConditions(boolean anApply)
		{
			applyConditions = anApply;
		}
	}
}
