/*
 * Applies one detail calculation (rank, sum, count, min or max, moving average or normalization)
 * to the data cells that a pair of column and row bands covers in a result set. The constructor
 * maps the operator to an IDetailValueCalculator and caches whether that calculator needs a
 * reference cell and at which level. calculate stores the bands in fields and finds their
 * result-tuple indices. It then hands the valid cells to the value calculator as a whole grid, one
 * row at a time or one column at a time, depending on the direction. When results are included,
 * extra passes cover the top-level result row, the result column and their crossing cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.CalculationDirection;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.DetailCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.AverageCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.CountCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.IDetailValueCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MaxCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MinCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.NonMovingMaxDetailCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.NonMovingMinDetailCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.NormalizationCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.RankCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.SumCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailCalculator implements ICalculator {
	/**
	 * Owner handed to every value calculator built in the constructor.
	 */
	private final ListCalculator listCalculator;
	/**
	 * Assigned only in the constructor; each branch picks one implementation, and unknown
	 * operators throw before this stays null.
	 */
	private IDetailValueCalculator calculator;
	private final CalculationDirection direction;
	private final boolean applyToResults;
	/**
	 * Both values are copied from the calculator once, so they stay fixed for every calculate call
	 * on this instance.
	 */
	private final boolean requiresReferenceDataCell;
	private final int referenceDataCellLevel;
	/**
	 * Holds a List of Lists of ListCalculationBand, searched from last to first for the band that
	 * owns the current band. It stays null until setColumnsLevelList is called.
	 */
	private List columnsLevelList;
	private List rowsLevelList;

	/**
	 * Overwritten at the start of every public calculate call and read later by the private
	 * calculate and getReferenceDataCell, so one instance works on one band pair at a time.
	 */
	ListCalculationBand columnsBand;
	ListCalculationBand rowsBand;

	/**
	 * The boolean passed to most value calculators is true for the OLYMPIC, ROUNDED and
	 * ONLY_NORMAL variants. The normalization variants differ only in the integer: 1 for group
	 * result, 0 for overall result, -1 for unrestricted overall result.
	 */
	DetailCalculator(ListCalculator listCalculator,
			DetailCalculation operator,
			CalculationDirection direction, boolean applyToResults) {
		this.listCalculator = listCalculator;
		this.direction = direction;
		this.applyToResults = applyToResults;
		if(operator == DetailCalculation.RANK){
			calculator = new RankCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.RANK_OLYMPIC){
			calculator = new RankCalculator(this.listCalculator,true);
		} else if(operator == DetailCalculation.SUM){
			calculator = new SumCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.SUM_ROUNDED){
			calculator = new SumCalculator(this.listCalculator,true);
		} else if(operator == DetailCalculation.COUNTER){
			calculator = new CountCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.COUNTER_ONLY_NORMAL){
			calculator = new CountCalculator(this.listCalculator,true);
		} else if(operator == DetailCalculation.MAX){
			calculator = new NonMovingMaxDetailCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.MIN){
			calculator = new NonMovingMinDetailCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.MAX_ONLY_NORMAL){
			calculator = new NonMovingMaxDetailCalculator(this.listCalculator,true);
		} else if(operator == DetailCalculation.MIN_ONLY_NORMAL){
			calculator = new NonMovingMinDetailCalculator(this.listCalculator,true);
		} else if(operator == DetailCalculation.MOVING_MAX){
			calculator = new MaxCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.MOVING_MIN){
			calculator = new MinCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.MOVING_AVERAGE){
			calculator = new AverageCalculator(this.listCalculator,false);
		} else if(operator == DetailCalculation.MOVING_AVERAGE_ONLY_NORMAL){
			calculator = new AverageCalculator(this.listCalculator,true);
		} else if(operator == DetailCalculation.NORMALIZE_GROUP_RESULT) {
			calculator = new NormalizationCalculator(this.listCalculator, 1);
		} else if(operator == DetailCalculation.NORMALIZE_OVERALL_RESULT) {
			calculator = new NormalizationCalculator(this.listCalculator, 0);
		} else if(operator == DetailCalculation.NORMALIZE_UNRESTRICTED_OVERALL_RESULT) {
			calculator = new NormalizationCalculator(this.listCalculator, -1);
		} else {
			throw new BicsProgrammErrorException("Unsupported detail calculation operator: "
					+ operator.getName());
		}
		// Read after the switch so that the cached flags match the chosen calculator.
		requiresReferenceDataCell = calculator.requiresReferenceDataCell();
		referenceDataCellLevel = calculator.getReferenceDataCellLevel();
	}

	/**
	 * Result indices stay -1 when a band has no result tuple. The main pass runs when results are
	 * included, or when neither band has further object sub-bands. For example, with
	 * applyToResults, rowLevel 0 and result row 7, a second pass computes rowIndices {7} across
	 * all column indices.
	 */
	public void calculate(IResultSetBase resultSet, int columnLevel, ListCalculationBand columnsBand, int rowLevel, ListCalculationBand rowsBand) {

		// These must be set before any pass, because the private calculate reads focusElement from
		// them and getReferenceDataCell searches for them.
		this.rowsBand = rowsBand;
		this.columnsBand = columnsBand;

		int resultColumnIndex = -1;
		int resultRowIndex = -1;
		// The indices are looked up only when results are included or a reference cell is needed.
		// Otherwise they stay -1, and the private calculate may fall back to a single band index.
		if(applyToResults || requiresReferenceDataCell){
			if(columnsBand.hasResultTuple())
				resultColumnIndex = columnsBand.getResultTuple().getAxisIndex();
			if(rowsBand.hasResultTuple())
				resultRowIndex = rowsBand.getResultTuple().getAxisIndex();
		}

		if(applyToResults ||
				(!columnsBand.hasNextObjectSubBands() && !rowsBand.hasNextObjectSubBands())) {
			int[] columnIndices = columnsBand.getIndices();
			int[] rowIndices = rowsBand.getIndices();

			calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndices, rowIndices);
		}

		if(applyToResults) {
			// The extra passes run only at level 0 of the respective axis and only when that axis
			// has a result tuple.
			if(rowLevel == 0 && resultRowIndex >= 0) {
				int[] columnIndices = columnsBand.getIndices();
				int[] rowIndices = new int[]{resultRowIndex};
				calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndices, rowIndices);
			}

			if(columnLevel == 0 && resultColumnIndex >= 0) {
				int[] columnIndices = new int[]{resultColumnIndex};
				int[] rowIndices = rowsBand.getIndices();
				calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndices, rowIndices);
			}

			// The crossing of the result row and the result column is computed alone as a 1×1
			// grid.
			if(rowLevel == 0 && columnLevel == 0 && resultRowIndex >= 0 && resultColumnIndex >=0) {
				int[] rowIndices = new int[]{resultRowIndex};
				int[] columnIndices = new int[]{resultColumnIndex};
				calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndices, rowIndices);
			}
		}
	}

	/**
	 * Returns the tuple itself if it is already an overall result. Otherwise it builds one search
	 * member per axis characteristic and returns the first tuple of the matching element, or null
	 * if none matches.
	 */
	private IRsAxisTuple getOverallResultTuple(IRsAxisTuple tuple){
		if(tuple.isOverallResult())
			return tuple;

	    IQvAxis qvAxis = tuple.getAxis().getAxis();
	    // The list order must follow the characteristics order, because searchTupleElement
	    // consumes the members through an iterator.
	    ArrayList searchMembers = new ArrayList(qvAxis.countCharacteristics());

	    List characteristics = tuple.getAxis().getAxis().getCharacteristics();
	    int size = characteristics.size();

	    // aggregating characteristics are searched with a null member, i.e. their result
	    for (int i = 0; i < size; i++)
	    {
	      IQvCharacteristic characteristic = (IQvCharacteristic) characteristics.get(i);
	      if (characteristic.supportsAggregation())
	      {
	          searchMembers.add(null);
	      }
	      else
	      {
	        // Non-aggregating characteristics keep this tuple's own member. For example, with an
	        // aggregating characteristic and one holding member X, the search list is [null, X].
	        searchMembers.add(tuple.getElement(characteristic.getIndex()).getCharacteristicMember());
	      }
	    }

	    IRsAxisTupleElement targetElement = tuple.getAxis().searchTupleElement(searchMembers.iterator());
	    if (targetElement != null)
	      return targetElement.getFirstTuple();

	    return null;
	}

	/**
	 * A negative column or row means that no specific result position is known. Each level then
	 * substitutes its own default.
	 */
	private IRsDataCellBase getReferenceDataCell(IResultSetBase resultSet, int column, int row){
		// -1: query result, 0: overall result, 1: group result
		if(referenceDataCellLevel == -1){
			IQvDataCell dataCell = null;
			if(column >= 0 && row >= 0){
				IRsDataCell rsDataCell = resultSet.getDataCell(column, row);
				if(rsDataCell != null)
					dataCell = rsDataCell.getDataCell();
			}
			return ((ResultSet)resultSet).getQueryResultReferenceDataCell(dataCell);
		} else if(referenceDataCellLevel == 0){
			IRsAxisTuple columnTuple = null;
			IRsAxisTuple rowTuple = null;
			if(column >= 0)
				columnTuple = getOverallResultTuple(resultSet.getColumnsAxis().getTuple(column));
			else
				columnTuple = getOverallResultTuple(resultSet.getColumnsAxis().getTuple(0));
			if(row >= 0)
				rowTuple = getOverallResultTuple(resultSet.getRowsAxis().getTuple(row));
			else
				rowTuple = getOverallResultTuple(resultSet.getRowsAxis().getTuple(0));
			return resultSet.getDataCell(columnTuple, rowTuple);
		} else if(referenceDataCellLevel == 1){
			IRsAxisTuple columnTuple = null;
			IRsAxisTuple rowTuple = null;
			if(column >= 0)
				columnTuple = resultSet.getColumnsAxis().getTuple(column);
			else if (referenceDataCellLevel == 1){
				List columnsBands = getColumnsLevelList();
				boolean found = false;
				for(int i=columnsBands.size()-1; i>=0 && !found; --i){
					List list = (List) columnsBands.get(i);
					for(int j=0; j<list.size() && !found; ++j){
						ListCalculationBand band = (ListCalculationBand)list.get(j);
						// contains compares with equals against the band stored by the public
						// calculate.
						if(Arrays.asList(band.getSubBands()).contains(columnsBand)){
							columnTuple = band.getResultTuple();
							found = true;
						}
					}
				}
				// When no owning band is found, the reference falls back to the overall result of
				// the first column tuple.
				if(!found)
					columnTuple = getOverallResultTuple(resultSet.getColumnsAxis().getTuple(0));
			}
			if(row >= 0)
				rowTuple = resultSet.getRowsAxis().getTuple(row);
			else if (referenceDataCellLevel == 1){
				List rowsBands = getRowsLevelList();
				for(int i=rowsBands.size()-1; i>=0; --i){
					List list = (List) rowsBands.get(i);
					for(int j=0; j<list.size(); ++j){
						ListCalculationBand band = (ListCalculationBand)list.get(j);
						if(Arrays.asList(band.getSubBands()).contains(rowsBand)){
							// A matching row band returns at once with that band's result tuple,
							// so the row fallback below is skipped.
							return resultSet.getDataCell(columnTuple, band.getResultTuple());
						}
					}
				}
				rowTuple = getOverallResultTuple(resultSet.getRowsAxis().getTuple(0));
			}
			return resultSet.getDataCell(columnTuple, rowTuple);
		} else {
			// Only the levels -1, 0 and 1 are handled.
			throw new BicsProgrammErrorException("Unsupported reference data cell level!");
		}
	}

	/**
	 * A band with exactly one index and no result index lends that index as the reference
	 * position. For example, columns {4} with no focus element gives resultColumnIndex 4. At group
	 * level the focus element must have a single tuple, no result tuple and conditional result
	 * visibility.
	 */
	private void calculate(IResultSetBase resultSet, int resultColumnIndex, int resultRowIndex, int[] columnIndices, int[] rowIndices){
		final int columns = columnIndices.length;
		final int rows = rowIndices.length;

		if(columns == 1 && resultColumnIndex < 0){
			boolean checkReferenceCol = true;
			if(columnsBand.focusElement != null){
				checkReferenceCol = columnsBand.focusElement.getFirstTuple() == columnsBand.focusElement.getLastTuple() &&
				columnsBand.getResultTuple() == null && columnsBand.focusElement.getCharacteristic().getResultVisibility() == Visibility.CONDITIONAL;
			}
			if(checkReferenceCol || referenceDataCellLevel != 1)
				resultColumnIndex = columnIndices[0];
		}
		if(rows == 1 && resultRowIndex < 0){
			boolean checkReferenceRow = true;
			if(rowsBand.focusElement != null){
				checkReferenceRow = rowsBand.focusElement.getFirstTuple() == rowsBand.focusElement.getLastTuple() &&
				rowsBand.getResultTuple() == null && rowsBand.focusElement.getCharacteristic().getResultVisibility() == Visibility.CONDITIONAL;
			}
			if(checkReferenceRow || referenceDataCellLevel != 1)
				resultRowIndex = rowIndices[0];
		}

		// DEFAULT: all cells form one rows×columns grid, and compute runs once with the count of
		// non-null cells. The call is skipped when every cell is invalid.
		if(direction == CalculationDirection.DEFAULT){
			IRsDataCellInternal[][] details = new IRsDataCellInternal[rowIndices.length][columnIndices.length];
			int validCells = 0;
			for(int row=0; row<rows; ++row){
				for(int column=0; column<columns; ++column){
					details[row][column] = getValidDataCell(resultSet, columnIndices[column], rowIndices[row]);
					if(details[row][column] != null)
						validCells++;
				}
			}
			if(validCells > 0){
				IRsDataCellBase referenceDataCell = null;
				if(requiresReferenceDataCell)
					referenceDataCell = getReferenceDataCell(resultSet, resultColumnIndex, resultRowIndex);
				calculator.compute(referenceDataCell, columns, rows, details, validCells);
			}
		} else if(direction == CalculationDirection.COLUMNS_AXIS){
			// COLUMNS_AXIS: one 1×columns array is refilled for each row, so every slot is
			// overwritten before each compute. Three rows by four columns give up to three calls
			// of width 4 and height 1.
			IRsDataCellInternal[][] details = new IRsDataCellInternal[1][columnIndices.length];
			for(int row=0; row<rows; ++row){
				int validCells = 0;
				for(int column=0; column<columns; ++column){
					details[0][column] = getValidDataCell(resultSet, columnIndices[column], rowIndices[row]);
					if(details[0][column] != null)
						validCells++;
				}
				if(validCells > 0){
					IRsDataCellBase referenceDataCell = null;
					if(requiresReferenceDataCell)
						referenceDataCell = getReferenceDataCell(resultSet, resultColumnIndex, rowIndices[row]);
					calculator.compute(referenceDataCell, columns, 1, details, validCells);
				}
			}
		} else if(direction == CalculationDirection.ROWS_AXIS){
			// ROWS_AXIS: the mirror case, with one rows×1 array per column and the column's own
			// index as the reference column.
			IRsDataCellBase[][] details = new IRsDataCellBase[rowIndices.length][1];
			for(int column=0; column<columns; ++column){
				int validCells = 0;
				for(int row=0; row<rows; ++row){
					details[row][0] = getValidDataCell(resultSet, columnIndices[column], rowIndices[row]);
					if(details[row][0] != null)
						validCells++;
				}
				if(validCells > 0){
					IRsDataCellBase referenceDataCell = null;
					if(requiresReferenceDataCell)
						referenceDataCell = getReferenceDataCell(resultSet, columnIndices[column], resultRowIndex);
					calculator.compute(referenceDataCell, 1, rows, details, validCells);
				}
			}
		}
	}

	/**
	 * Returns null for a missing cell or a cell whose value is not valid. Callers store these
	 * nulls as gaps and leave them out of validCells.
	 */
	private IRsDataCellInternal getValidDataCell(IResultSetBase resultSet, int column, int row){
		IRsDataCellInternal dataCell = (IRsDataCellInternal)resultSet.getDataCell(column, row);
		if(dataCell != null && dataCell.getValueException().isValidValue())
			return dataCell;
		else
			return null;
	}

	/**
	 * Must be called before a group-level reference lookup with a negative column index.
	 */
	public void setColumnsLevelList(List columnsLevelList) {
		this.columnsLevelList = columnsLevelList;
	}

	private List getColumnsLevelList() {
		return columnsLevelList;
	}

	/**
	 * Must be called before a group-level reference lookup with a negative row index.
	 */
	public void setRowsLevelList(List rowsLevelList) {
		this.rowsLevelList = rowsLevelList;
	}

	private List getRowsLevelList() {
		return rowsLevelList;
	}
}
