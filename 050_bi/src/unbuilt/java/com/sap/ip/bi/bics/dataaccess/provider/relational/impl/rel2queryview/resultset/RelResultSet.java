/*
 * Turns relational query records into a grid result set with row and column axes and data cells.
 * refresh() reads records through the relational query into a record storage. If the result still
 * needs input variables, it waits for the variable submit event, and onEvent() then finishes the
 * same steps. setupResultSet() filters the stored records by the current selection and feeds each
 * one that passes into the row and column axes. It merges the data cells per tuple-element pair in
 * DataCellStorage and lays them out in a flat list indexed by column plus row times column count.
 * calculateResults() then fills the empty cells of result tuples by aggregating their detail
 * tuples.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelAxis;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructureMemberDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelResultSet extends EventSource implements IProviderResultSet,
		IVariableRequestorBase, IEventListener {
	/**
	 * Source of axes, structure, selection state and requested fields; it is consulted again on
	 * every refresh and setup.
	 */
	private final Rel2QueryView queryView;
	private final IStatisticManagerBase m_statisticsManager;
	private final IRelationalQuery relationalQuery;
	private final RelRsAxis rows;
	private final RelRsAxis columns;
	/**
	 * Flat grid in row-major order (see getDataCellCoordinate); it stays null until the first
	 * setup that finds data, and slots without a cell hold null.
	 */
	private List dataCells;
	private final RelRsRecordStorage recordStorage;
	private final DataCellStorage dataCellStorage;
	private ResultSet.State resultSetState;
	/**
	 * State of the record storage alone; setupResultSet copies it into resultSetState and then
	 * narrows it by filtering.
	 */
	private ResultSet.State storageState = ResultSet.State.NO_DATA_AVAILABLE;
	/**
	 * Reset per record and passed to the axis so that, after addRecord, it holds the tuple element
	 * each data cell belongs to on that axis.
	 */
	private final RelRsRecordTupleContextContainer recordRowsTupleContextContainer;
	private final RelRsRecordTupleContextContainer recordColumnsTupleContextContainer;
	/**
	 * Both stay -1 until a setup finds data; the grid size is their product.
	 */
	int numberOfRows = -1;
	int numberOfColumns = -1;
	private static final IProviderRsDataCell EMPTY_DATA_CELL = new RelRsEmptyDataCell();
	/**
	 * Held between refresh() and onEvent() while input variables are pending; it is cleared once
	 * its records are processed.
	 */
	private IResultSet currentResultSet;
	private IVariableRequestor currentResultSetVariableRequestor;

	public RelResultSet(Rel2QueryView queryView,
			IRelationalQuery relationalQuery) {
		this.queryView = queryView;
		this.m_statisticsManager = queryView.getApplication()
				.getStatisticManagerBase();

		this.relationalQuery = relationalQuery;
		this.rows = new RelRsAxis((RelAxis) queryView.getAxis(Axis.ROWS));
		this.columns = new RelRsAxis((RelAxis) queryView.getAxis(Axis.COLUMNS));
		this.dataCellStorage = new RelResultSet.DataCellStorage();
		this.recordRowsTupleContextContainer = new RelRsRecordTupleContextContainer(
				queryView.getDataCells().size());
		this.recordColumnsTupleContextContainer = new RelRsRecordTupleContextContainer(
				queryView.getDataCells().size());

		this.recordStorage = new RelRsRecordStorage(queryView);
	}

	public ISessionAnchor getApplication() {
		return this.queryView.getApplication();
	}

	/**
	 * With readRecords false, only the grid is rebuilt from the records already stored. Setup is
	 * skipped while variables are unsubmitted, so the previous grid stays until onEvent() runs.
	 */
	public void refresh(boolean readRecords) {
		IStatisticEvent refreshEvent = this.m_statisticsManager
				.startProfilingEvent("Refresh relational data");
		boolean dataAccess;
		if (readRecords) {
			dataAccess = true;
			this.queryView.synchronizeServerState();
			// With no data cells and no drilled characteristics, reading is skipped when the view
			// supports selective access; the stored records are then left as they were.
			if ((this.queryView.getDataCells().size() == 0)
					&& (this.queryView.getAxis(Axis.ROWS).getCharacteristics()
							.size() == 0)
					&& (this.queryView.getAxis(Axis.COLUMNS)
							.getCharacteristics().size() == 0)) {
				dataAccess = !this.queryView.supportsSelectiveAccess();
			}

			if (dataAccess) {
				this.storageState = ResultSet.State.NO_DATA_AVAILABLE;
				// An empty selection reads nothing, so storageState stays NO_DATA_AVAILABLE and
				// setup produces no data.
				if (!this.queryView.getSelectionState().isEmpty()) {
					IStatisticEvent event = this.m_statisticsManager
							.startProfilingEvent("Read relational result set");
					this.currentResultSet = this.relationalQuery
							.getResultSet();
					this.m_statisticsManager.endEvent(event);
					if ((this.currentResultSet instanceof IVariableRequestor)) {
						this.currentResultSetVariableRequestor = ((IVariableRequestor) this.currentResultSet);
						if (this.currentResultSetVariableRequestor
								.hasVariables()) {
							if (this.currentResultSetVariableRequestor
									.getVariableProcessor()
									.hasInputVariables()) {
								// Processing is deferred: this object listens for the submit, and
								// onEvent() later fills the storage and builds the grid.
								this.storageState = ResultSet.State.UNSUBMITTED_VARIABLES;
								this.currentResultSetVariableRequestor
										.registerEventListener(
												IVariableRequestor.VARIABLES_SUBMIT_PROCESSED,
												this);
							} else {
								// Variables that need no input are submitted at once, and the
								// records are read in the same call.
								this.currentResultSetVariableRequestor
										.getVariableProcessor()
										.submitVariables();
								this.currentResultSetVariableRequestor = null;
							}
						} else {
							this.currentResultSetVariableRequestor = null;
						}
					}
					if (this.storageState != ResultSet.State.UNSUBMITTED_VARIABLES) {
						processCurrentProviderResultSet();
					}
				}
			}
		}
		if (this.storageState != ResultSet.State.UNSUBMITTED_VARIABLES) {
			setupResultSet();
		}
		this.m_statisticsManager.endEvent(refreshEvent);
	}

	/**
	 * Fills the record storage from the pending result set, then releases it and drops the
	 * variable listener so that a later submit does not trigger a second rebuild. It does nothing
	 * if no result set is pending.
	 */
	private void processCurrentProviderResultSet() {
		if (this.currentResultSet == null) {
			return;
		}
		IStatisticEvent event = this.m_statisticsManager
				.startProfilingEvent("Fill record storage");

		try {
			IRecords records = this.currentResultSet.getRecords();
			this.storageState = this.currentResultSet.getState();
			// Only a state that reports data causes the storage to be filled; otherwise the result
			// set's own state is kept as storageState.
			if (this.storageState.hasData()) {
				Set requestedFields = this.queryView
						.getRequestedFields();
			this.recordStorage.fillStorage(requestedFields, records);

			this.storageState = ResultSet.State.DATA_AVAILABLE;
			}
		} catch (VirtualMachineError e) {
    			// Errors and unchecked exceptions propagate unchanged; any other Throwable is
    			// wrapped in a RuntimeException.
    			throw e;

    		} catch (ThreadDeath e) {
    			throw e;

    		} catch (RuntimeException e) {
    			throw e;

    		} catch (Throwable e) {
    			throw new RuntimeException(e);
    		}



		this.currentResultSet = null;
		if (this.currentResultSetVariableRequestor != null) {
			this.currentResultSetVariableRequestor.unregisterEventListener(
					IVariableRequestor.VARIABLES_SUBMIT_PROCESSED, this);
		}
		this.currentResultSetVariableRequestor = null;
		this.m_statisticsManager.endEvent(event);
	}

	/**
	 * Rebuilds axes, merged cells and the grid from the record storage. It runs on every refresh
	 * and after a variable submit, so all derived state is reset first.
	 */
	private void setupResultSet() {
		this.rows.reset();
		this.columns.reset();

		this.dataCellStorage.reset();

		this.resultSetState = this.storageState;
		if (this.resultSetState.hasData()) {
			// Starts as no data and turns to DATA_AVAILABLE only if at least one stored record
			// passes the filter.
			this.resultSetState = ResultSet.State.NO_DATA_AVAILABLE;

			List qvDataCells;
			RelStructure structure = this.queryView.getStructure();
			if (structure != null) {
				qvDataCells = this.queryView.getStructure()
						.getSelectedMembers();
				// A structure with several selected members is used only when it lies on an axis;
				// otherwise no data cells are placed. With one member, its cell is used even
				// off-axis.
				if ((qvDataCells.size() > 1)
						&& (!this.queryView.getAxis(Axis.ROWS)
								.getCharacteristics().contains(structure))
						&& (!this.queryView.getAxis(Axis.COLUMNS)
								.getCharacteristics().contains(structure))) {
					qvDataCells = Collections.EMPTY_LIST;
				}
			} else {
				qvDataCells = Collections.EMPTY_LIST;
			}
			int qvDataCellsSize = qvDataCells.size();

			int selectionSize = 0;
			boolean allFilteredOut = false;
			List selectionCharacteristics = new ArrayList();
			List selectionValidMembers = new ArrayList();
			if (!this.queryView.getSelectionState().isAll()) {
				IStatisticEvent event = this.m_statisticsManager
						.startProfilingEvent("Prepare filtering");
				Iterator it = this.queryView.getSelectionState()
						.getCartesianProduct().getComponents().iterator();
				while (it.hasNext()) {
					RelSelectionComponent selection = (RelSelectionComponent) it
							.next();

					// A selection takes part in filtering only if it restricts something, is on a
					// characteristic, and that characteristic is drilled on an axis, unless the
					// view lacks selective access, in which case every such characteristic
					// filters.
					if ((!selection.isAll())
							&& (selection.getInfoObject() instanceof RelCharacteristic)
							&& ((!this.queryView.supportsSelectiveAccess())
									|| (this.queryView.getAxis(Axis.ROWS)
											.getCharacteristics().contains(
													selection.getInfoObject())) || (this.queryView
									.getAxis(Axis.COLUMNS)
									.getCharacteristics().contains(
											selection.getInfoObject())))) {
						selectionCharacteristics.add(selection.getInfoObject());
						// Allowed members are collected into a set once here, so each record check
						// below is a hash lookup.
						selectionValidMembers.add(new HashSet(selection
								.filterMembers(
										selection.getInfoObject()
												.getMemberCache(), 0)));
						selectionSize++;
					}
				}

				this.m_statisticsManager.endEvent(event);
			}

			if (!allFilteredOut) {
				IStatisticEvent event = this.m_statisticsManager
						.startProfilingEvent("Filter and collect records");

				int charsInDrillDownRows = this.queryView
						.getAxis(Axis.ROWS).getCharacteristics().size();
				int charsInDrillDownColumns = this.queryView
						.getAxis(Axis.COLUMNS).getCharacteristics().size();

				int recordsSize = this.recordStorage.size();
				for (int recordsRow = 0; recordsRow < recordsSize; recordsRow++) {
					// Focuses the storage on this record; the member and cell lookups below read
					// from this row.
					this.recordStorage.setFocusRow(recordsRow);
					boolean validRecord = true;
					if (selectionSize > 0) {
						for (int i = 0; i < selectionSize; i++) {
							RelCharacteristic filterCharacteristic = (RelCharacteristic) selectionCharacteristics
									.get(i);
							RelCharacteristicMember characteristicMember = this.recordStorage
									.getCharacteristicMember(filterCharacteristic);
							HashSet filteredMembers = (HashSet) selectionValidMembers
									.get(i);
							// A record must match every filtered characteristic; the first
							// mismatch rejects it.
							if (!filteredMembers.contains(characteristicMember)) {
								validRecord = false;
								break;
							}
						}
					}
					if (validRecord) {
						this.resultSetState = ResultSet.State.DATA_AVAILABLE;
						// A record feeds an axis only when data cells exist or that axis has
						// characteristics. If data cells exist, both axes are fed, so both
						// containers are fresh for the cell loop below.
						if ((qvDataCellsSize > 0)
								|| (charsInDrillDownRows > 0)) {
							this.recordRowsTupleContextContainer.reset();
							this.rows.addRecord(this.recordStorage,
									this.recordRowsTupleContextContainer);
						}
						if ((qvDataCellsSize > 0)
								|| (charsInDrillDownColumns > 0)) {
							this.recordColumnsTupleContextContainer.reset();
							this.columns.addRecord(this.recordStorage,
									this.recordColumnsTupleContextContainer);
						}
						 for (int i = 0; i < qvDataCellsSize; i++) {
								RelStructureMemberDataCell qvDataCell = (RelStructureMemberDataCell)qvDataCells.get(i);
								RelRsDataCell rsDataCell = this.recordStorage.getDataCell(qvDataCell);
								// Cells of records that fall on the same column and row tuple
								// elements merge into one entry.
								this.dataCellStorage.add(this.recordColumnsTupleContextContainer.getAxisTupleElement(qvDataCell),
									this.recordRowsTupleContextContainer.getAxisTupleElement(qvDataCell),
									rsDataCell);
								}
					}

				}

				this.m_statisticsManager.endEvent(event);
			}
			if (this.resultSetState.hasData()) {
				IStatisticEvent event = this.m_statisticsManager
						.startProfilingEvent("Setup rows axis");
				List rowTuples = this.rows.getTuples();
				this.m_statisticsManager.endEvent(event);

				event = this.m_statisticsManager
						.startProfilingEvent("Setup columns axis");
				List columnTuples = this.columns.getTuples();
				this.m_statisticsManager.endEvent(event);

				event = this.m_statisticsManager
						.startProfilingEvent("Setup and distribute data cells");
				this.numberOfRows = rowTuples.size();
				// With data cells but no tuples on an axis, that axis still counts as size 1 so
				// the grid has a slot. For example, with no row tuples and 3 column tuples, the
				// grid has 3 slots.
				if ((this.numberOfRows == 0) && (qvDataCellsSize > 0)) {
					this.numberOfRows = 1;
				}
				this.numberOfColumns = columnTuples.size();
				if ((this.numberOfColumns == 0) && (qvDataCellsSize > 0)) {
					this.numberOfColumns = 1;
				}
				// Fixed-size list of nulls; only coordinates with merged cells are set, and the
				// rest are filled by calculateResults or read as empty.
				this.dataCells = Arrays
						.asList(new RelRsDataCell[this.numberOfColumns
								* this.numberOfRows]);

				Iterator it = this.dataCellStorage.iterator();
				while (it.hasNext()) {
					Map.Entry mapEntry = (Map.Entry) it.next();
					DataCellStorage.Key key = (DataCellStorage.Key) mapEntry
							.getKey();
					int columnIndex;
					// A null tuple element means the axis has no tuples, so the coordinate on that
					// axis is 0.
					if (key.columnElement != null) {
						columnIndex = key.columnElement.getTuple()
								.getIndexOnAxis();
					} else {
						columnIndex = 0;
					}
					int rowIndex;
					if (key.rowElement != null) {
						rowIndex = key.rowElement.getTuple().getIndexOnAxis();
					} else {
						rowIndex = 0;
					}
					int index = getDataCellCoordinate(columnIndex, rowIndex);
					this.dataCells.set(index, mapEntry.getValue());
				}
				this.m_statisticsManager.endEvent(event);

				event = this.m_statisticsManager
						.startProfilingEvent("Calculate result data cells");
				calculateResults();
				this.m_statisticsManager.endEvent(event);
			}
		}
	}

	/**
	 * Reflects the last completed setup, not a pending one.
	 */
	public ResultSet.State getState() {
		return this.resultSetState;
	}

	public boolean containsDataCells() {
		if (this.dataCells == null) {
			return false;
		}
		return this.dataCells.size() > 0;
	}

	/**
	 * Any value other than Axis.ROWS returns the column axis.
	 */
	public IProviderRsAxis getAxis(Axis axis) {
		if (axis == Axis.ROWS) {
			return this.rows;
		}
		return this.columns;
	}

	/**
	 * Slots without a cell return the shared empty cell instead of null. Callers must stay within
	 * the current numberOfColumns by numberOfRows grid.
	 */
	public IProviderRsDataCell getDataCell(int column, int row) {
		int index = getDataCellCoordinate(column, row);
		IProviderRsDataCell dataCell = (IProviderRsDataCell) this.dataCells
				.get(index);
		if (dataCell == null) {
			return EMPTY_DATA_CELL;
		}
		return dataCell;
	}

	public List getDataCells() {
		return this.dataCells;
	}

	/**
	 * Replaces the grid with an empty list, so containsDataCells() becomes false until the next
	 * setup with data.
	 */
	public void clear() {
		this.dataCells = new ArrayList();
	}

	/**
	 * Row-major layout. For example, with 4 columns, column 1 in row 2 gives 1 + 2*4 = 9.
	 */
	private int getDataCellCoordinate(int columnIndex, int rowIndex) {
		return columnIndex + rowIndex * this.numberOfColumns;
	}

	/**
	 * Merges data cells per pair of column and row tuple elements. The pairs are compared by
	 * element identity.
	 */
	static class DataCellStorage {

		/**
		 * Reused for lookups to avoid one allocation per get; it is never put into the map,
		 * because add stores a fresh Key.
		 */
		private final Key searchKey;
		private final HashMap map;

		DataCellStorage() {
			this.map = new HashMap();
			this.searchKey = new Key();
		}

		void reset() {
			this.map.clear();
			// Drops the element references so the lookup key does not keep old tuple elements
			// reachable.
			this.searchKey.columnElement = null;
			this.searchKey.rowElement = null;
		}

		RelRsDataCell get(RelRsAxisTupleElement columnElement,
				RelRsAxisTupleElement rowElement) {
			this.searchKey.columnElement = columnElement;
			this.searchKey.rowElement = rowElement;

			return (RelRsDataCell) this.map.get(this.searchKey);
		}

		/**
		 * The first cell for a pair is stored as copy() of the given cell, and later cells are
		 * merged into that stored cell, so the caller's cell is not the one that gets merged into.
		 */
		void add(RelRsAxisTupleElement columnElement,
				RelRsAxisTupleElement rowElement, RelRsDataCell dataCell) {
			RelRsDataCell existingDataCell = get(columnElement, rowElement);

			if (existingDataCell == null) {
				Key key = new Key();
				key.columnElement = columnElement;
				key.rowElement = rowElement;
				this.map.put(key, dataCell.copy());
			} else {
				existingDataCell.addDataCellInformation(dataCell);
			}
		}

		Iterator iterator() {
			return this.map.entrySet().iterator();
		}

		static class Key {
			RelRsAxisTupleElement rowElement;
			RelRsAxisTupleElement columnElement;

			/**
			 * Two keys are equal only when they hold the same element objects, either one null or
			 * both null.
			 */
			public boolean equals(Object obj) {
				Key other = (Key) obj;

				return (other.rowElement == this.rowElement)
						&& (other.columnElement == this.columnElement);
			}

			/**
			 * A null element adds nothing to the hash; both null gives 0.
			 */
			public int hashCode() {
				if (this.columnElement == null) {
					if (this.rowElement == null) {
						return 0;
					}
					return this.rowElement.getId();
				}
				if (this.rowElement == null) {
					return this.columnElement.getId();
				}
				if (this.columnElement.getId() > 32768) {
					return this.columnElement.getId() + this.rowElement.getId();
				}
				return this.columnElement.getId() << 16
						+ this.rowElement.getId();
			}
		}
	}

	/**
	 * Fills the empty grid slots of result tuples: first column result tuples across every row
	 * tuple, then row result tuples across every column tuple. The second pass can use cells
	 * computed in the first.
	 */
	private void calculateResults() {
		if ((this.numberOfColumns == 0) || (this.numberOfRows == 0)) {
			return;
		}

		Iterator resultTupleIterator = this.columns.resultTupleIterator();
		RelRsAxisTuple resultTuple;
		// A null iterator means the column axis has no result tuples to fill.
		if (resultTupleIterator != null) {
			List rowTuples = this.rows.getTuples();

			while (resultTupleIterator.hasNext()) {
				resultTuple = (RelRsAxisTuple) resultTupleIterator.next();
				// Without row tuples, the result tuple is filled at row coordinate 0.
				if (rowTuples.size() == 0) {
					retrieveValue(resultTuple, null);
				} else {
					int size = rowTuples.size();
					for (int i = 0; i < size; i++) {
						retrieveValue(resultTuple,
								(RelRsAxisTuple) rowTuples.get(i));
					}
				}
			}
		}

		resultTupleIterator = this.rows.resultTupleIterator();
		int size;
		if (resultTupleIterator != null) {
			List columnTuples = this.columns.getTuples();

			while (resultTupleIterator.hasNext()) {
				resultTuple = (RelRsAxisTuple) resultTupleIterator.next();
				if (columnTuples.size() == 0) {
					retrieveValue(null, resultTuple);
				} else {
					size = columnTuples.size();
					for (int i = 0; i < size; i++) {
						retrieveValue((RelRsAxisTuple) columnTuples.get(i),
								resultTuple);
					}
				}
			}
		}
	}

	/**
	 * Returns the cell at the given tuples, computing an empty one recursively from the next-level
	 * detail tuples of whichever given tuple is a result tuple, with column taken before row. A
	 * null tuple maps to coordinate 0, and a computed cell is written back so it is not calculated
	 * twice. The result may be null when no detail yields a cell.
	 */
	private RelRsDataCell retrieveValue(RelRsAxisTuple columnTuple,
			RelRsAxisTuple rowTuple) {
		int index;
		if ((columnTuple == null) && (rowTuple == null)) {
			index = 0;
		} else if (columnTuple == null) {
			index = getDataCellCoordinate(0, rowTuple.getIndexOnAxis());
		} else if (rowTuple == null) {
			index = getDataCellCoordinate(columnTuple.getIndexOnAxis(), 0);
		} else {
			index = getDataCellCoordinate(columnTuple.getIndexOnAxis(),
					rowTuple.getIndexOnAxis());
		}

		RelRsDataCell dataCell = (RelRsDataCell) this.dataCells.get(index);
		if (dataCell == null) {
			if ((columnTuple != null) && (columnTuple.isResultTuple())) {
				// A result tuple must provide its detail tuples; a null list raises an exception
				// instead of leaving the slot empty.
				List nextAggregationLevelDetails = ((RelRsAxisResultTuple) columnTuple)
						.getNextAggregationLevelDetailTuples();

				if (nextAggregationLevelDetails == null) {
					throw new ApplicationProgramErrorException(
							"Result tuple but no details!");
				}
				RelRsDataCell detailDataCell;
				for (Iterator it = nextAggregationLevelDetails.iterator(); it
						.hasNext(); ) {
					RelRsAxisTuple nextDetailTuple = (RelRsAxisTuple) it
							.next();
					// The recursion reaches deeper levels because a detail may itself be a result
					// tuple whose slot is empty.
					detailDataCell = retrieveValue(nextDetailTuple, rowTuple);
					if (detailDataCell == null) {
						continue;
					}

					// The first detail found is copied so that its own slot is not changed by the
					// merging that follows.
					if (dataCell == null) {
						dataCell = detailDataCell.copy();
					}
					else if (dataCell.getValueException() == ResultSet.ValueException.NULL) {
						dataCell = detailDataCell.copy();
					} else {
						dataCell.addDataCellInformation(detailDataCell);
					}
				}
			} else if ((rowTuple != null) && (rowTuple.isResultTuple())) {
				// The same aggregation as above, walking the row result tuple's details at the
				// same column.
				List nextAggregationLevelDetails = ((RelRsAxisResultTuple) rowTuple)
						.getNextAggregationLevelDetailTuples();

				if (nextAggregationLevelDetails == null) {
					throw new ApplicationProgramErrorException(
							"Result tuple but no details!");
				}
				RelRsDataCell detailDataCell;
				for (Iterator it = nextAggregationLevelDetails.iterator(); it
						.hasNext(); ) {
					RelRsAxisTuple nextDetailTuple = (RelRsAxisTuple) it
							.next();
					detailDataCell = retrieveValue(columnTuple, nextDetailTuple);
					if (detailDataCell == null) {
						continue;
					}

					if (dataCell == null) {
						dataCell = detailDataCell.copy();
					}
					else if (dataCell.getValueException() == ResultSet.ValueException.NULL) {
						dataCell = detailDataCell.copy();
					} else {
						dataCell.addDataCellInformation(detailDataCell);
					}
				}
			}

			if (dataCell != null) {
				this.dataCells.set(index, dataCell);
			}
		}
		return dataCell;
	}

	/**
	 * A processor is exposed only while a result set with variables is held, which is between
	 * refresh() finding variables and the submit being processed.
	 */
	public IVariableProcessor getVariableProcessor() {
		if ((this.currentResultSetVariableRequestor != null)
				&& (this.currentResultSetVariableRequestor.hasVariables())) {
			return this.currentResultSetVariableRequestor
					.getVariableProcessor();
		}
		return null;
	}

	public boolean hasVariables() {
		if (this.currentResultSetVariableRequestor != null) {
			return this.currentResultSetVariableRequestor.hasVariables();
		}
		return false;
	}

	/**
	 * Called when pending variables are submitted. It reads the held records and rebuilds the
	 * grid, then notifies this object's own listeners of the same event.
	 */
	public void onEvent(IEvent event) {
		IStatisticEvent refreshEvent = this.m_statisticsManager
				.startProfilingEvent("Refresh relational data");

		processCurrentProviderResultSet();
		setupResultSet();

		this.m_statisticsManager.endEvent(refreshEvent);

		raiseEvent(IVariableRequestor.VARIABLES_SUBMIT_PROCESSED);
	}

	public String getDefaultVariableVariantContextName() {
		return null;
	}

	public VariantContextType getDefaultVariableVariantContextType() {
		return null;
	}
}
