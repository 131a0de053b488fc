/*
 * Applies one detail (list) calculation, such as rank, sum, count, minimum, maximum, moving
 * average or normalization, to the data cells where a column band and a row band of a result set
 * cross. The constructor turns the operator into an IDetailValueCalculator strategy and caches
 * whether that strategy needs a reference cell and at which level. The public calculate stores
 * both bands in fields, gathers their axis indices, and may also add the band's result row, result
 * column and their crossing cell. The private calculate collects the valid cells in the block, in
 * slices set by the direction, and hands them with an optional reference cell to the strategy's
 * compute. Level-1 reference lookups with a negative index read the level lists, so the setters
 * must have been called before.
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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailCalculator implements ICalculator {
	
	/**
	 * Supplies the data cell whose band indices are read and whose query-result reference cell is
	 * fetched.
	 */
	private final ListCalculator listCalculator;
	/**
	 * Set only in the constructor; receives every block of cells through compute.
	 */
	private IDetailValueCalculator calculator;
	private final CalculationDirection direction;
	private final boolean applyToResults;
	/**
	 * Both copied from the strategy once; the level selects the -1, 0 or 1 branch of
	 * getReferenceDataCell, and any other value makes that method throw.
	 */
	private final boolean requiresReferenceDataCell;
	private final int referenceDataCellLevel;
	/**
	 * Per-level band lists, searched from the last level to the first when a level-1 reference
	 * index is missing; each stays null until its setter runs.
	 */
	private List<List<ListCalculationBand>> columnsLevelList;
	private List<List<ListCalculationBand>> rowsLevelList;
	/**
	 * Overwritten by each public calculate call and read by the private calculate and
	 * getReferenceDataCell, so they only describe the bands of the call in progress.
	 */
	ListCalculationBand columnsBand;
	ListCalculationBand rowsBand;
	
	/**
	 * The boolean passed to each strategy picks the variant: olympic ranking, rounded sum, or the
	 * "only normal" forms; the three normalization operators pass 1, 0 and -1.
	 */
	DetailCalculator(final ListCalculator listCalculator, DetailCalculation operator, CalculationDirection direction, boolean applyToResults) {
		this.listCalculator = listCalculator;
		this.direction = direction;
		this.applyToResults = applyToResults;
		
		if (operator == DetailCalculation.RANK) {
			calculator = new RankCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.RANK_OLYMPIC) {
			calculator = new RankCalculator(this.listCalculator, true);
		} else if (operator == DetailCalculation.SUM) {
			calculator = new SumCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.SUM_ROUNDED) {
			calculator = new SumCalculator(this.listCalculator, true);
		} else if (operator == DetailCalculation.COUNTER) {
			calculator = new CountCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.COUNTER_ONLY_NORMAL) {
			calculator = new CountCalculator(this.listCalculator, true);
		} else if (operator == DetailCalculation.MAX) {
			calculator = new NonMovingMaxDetailCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.MIN) {
			calculator = new NonMovingMinDetailCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.MAX_ONLY_NORMAL) {
			calculator = new NonMovingMaxDetailCalculator(this.listCalculator, true);
		} else if (operator == DetailCalculation.MIN_ONLY_NORMAL) {
			calculator = new NonMovingMinDetailCalculator(this.listCalculator, true);
		} else if (operator == DetailCalculation.MOVING_MAX) {
			calculator = new MaxCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.MOVING_MIN) {
			calculator = new MinCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.MOVING_AVERAGE) {
			calculator = new AverageCalculator(this.listCalculator, false);
		} else if (operator == DetailCalculation.MOVING_AVERAGE_ONLY_NORMAL) {
			calculator = new AverageCalculator(this.listCalculator, true);
		} else if (operator == DetailCalculation.NORMALIZE_GROUP_RESULT) {
			calculator = new NormalizationCalculator(this.listCalculator, 1);
		} else if (operator == DetailCalculation.NORMALIZE_OVERALL_RESULT) {
			calculator = new NormalizationCalculator(this.listCalculator, 0);
		} else if (operator == DetailCalculation.NORMALIZE_UNRESTRICTED_OVERALL_RESULT) {
			calculator = new NormalizationCalculator(this.listCalculator, -1);
		} else {
			// Any operator without a branch is rejected here, so calculator is never null after
			// construction.
			throw new BicsProgrammErrorException("Unsupported detail calculation operator: " + operator.getName());
		}

		// Read after the strategy is chosen because both values come from it.
		this.requiresReferenceDataCell = this.calculator.requiresReferenceDataCell();
		this.referenceDataCellLevel = this.calculator.getReferenceDataCellLevel();
	}

	/**
	 * An index of -1 means "no result tuple on that band"; results are looked up only when they
	 * are to be calculated or a reference cell needs them.
	 */
	public void calculate(IResultSetBase resultSet, int columnLevel, ListCalculationBand columnsBand, int rowLevel, ListCalculationBand rowsBand) {
		this.rowsBand = rowsBand;
		this.columnsBand = columnsBand;
		int resultColumnIndex = -1;
		int resultRowIndex = -1;

		if (this.applyToResults || this.requiresReferenceDataCell) {
			if (columnsBand.hasResultTuple()) {
				resultColumnIndex = columnsBand.getResultTuple().getAxisIndex();
			}

			if (rowsBand.hasResultTuple()) {
				resultRowIndex = rowsBand.getResultTuple().getAxisIndex();
			}
		}

		int[] columnIndices;
		int[] rowIndices;
		// Without applyToResults the plain block is only calculated when neither band has
		// next-object sub-bands.
		if (this.applyToResults || (!columnsBand.hasNextObjectSubBands() && !rowsBand.hasNextObjectSubBands())) {
			columnIndices = columnsBand.getIndices(this.listCalculator.dataCell);
			rowIndices = rowsBand.getIndices(this.listCalculator.dataCell);
			this.calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndices, rowIndices);
		}

		if (this.applyToResults) {
			// At row level 0 the band's result row is calculated as its own one-row block across
			// the band's columns; the next branch does the same for the result column down the
			// band's rows. Example: both levels 0, result row 7 and result column 5 give four
			// calls: the block, row 7, column 5, and cell (5, 7) alone.
			if (rowLevel == 0 && resultRowIndex >= 0) {
				columnIndices = columnsBand.getIndices(this.listCalculator.dataCell);
				int[] rowIndex = new int[1];
				rowIndex[0] = resultRowIndex;
				this.calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndices, rowIndex);
			}

			if (columnLevel == 0 && resultColumnIndex >= 0) {
				rowIndices = rowsBand.getIndices(this.listCalculator.dataCell);
				int[] columnIndex = new int[1];
				columnIndex[0] = resultColumnIndex;
				this.calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndex, rowIndices);
			}

			if (rowLevel == 0 && columnLevel == 0 && resultRowIndex >= 0 && resultColumnIndex >= 0) {
				int[] rowIndex = new int[1];
				int[] columnIndex = new int[1];
				rowIndex[0] = resultRowIndex;
				columnIndex[0] = resultColumnIndex;
				this.calculate(resultSet, resultColumnIndex, resultRowIndex, columnIndex, rowIndex);
			}
		}

	}
	
	/**
	 * Returns the tuple unchanged if it is already an overall result; otherwise builds one search
	 * key per axis characteristic and returns the first tuple of the matching element, or null
	 * when none matches.
	 */
	private IRsAxisTuple getOverallResultTuple(IRsAxisTuple tuple) {
		if(tuple.isOverallResult()) {
			return tuple;
		}
		final IQvAxis qvAxis = tuple.getAxis().getAxis();
		ArrayList<IQvCharacteristicMember> searchMembers = new ArrayList<IQvCharacteristicMember>(qvAxis.countCharacteristics());
		
		final List<IQvCharacteristic> characteristics = tuple.getAxis().getAxis().getCharacteristics();
		int size = characteristics.size();
		for(int i = 0; i < size; i++) {
			IQvCharacteristic characteristic = characteristics.get(i);
			// A characteristic that supports aggregation puts null in the key, others keep the
			// tuple's own member. Example: characteristics country (aggregatable) and year (not)
			// turn tuple (DE, 2020) into key (null, 2020).
			if(characteristic.supportsAggregation()) {
				searchMembers.add(null);
			} else {
				searchMembers.add(tuple.getElement(characteristic.getIndex()).getCharacteristicMember());
			}
		}
		final IRsAxisTupleElement targetElement = tuple.getAxis().searchTupleElement(searchMembers.iterator());
		if(targetElement != null) {
			return targetElement.getFirstTuple();
		}
		return null;
	}
	
	/**
	 * Column and row may be -1 when the caller has no index; how that is resolved depends on the
	 * cached reference level.
	 */
	private IRsDataCellBase getReferenceDataCell(IResultSetBase resultSet, int column, int row) {
		
  		// Level -1 passes the cell's query view data cell, or null when an index is negative or no
  		// cell exists, to the result set's query-result lookup; the cast requires the result set
  		// to implement IResultSetBaseInt.
  		if (referenceDataCellLevel == -1) {
  			IQvDataCell dataCell = null;
  			if(column >= 0 && row >= 0) {
  				IRsDataCell rsDataCell = resultSet.getDataCell(column, row);
  				if(rsDataCell != null) {
  					dataCell = rsDataCell.getDataCell();
  				}
  			}
  			return ((IResultSetBaseInt)resultSet).getQueryResultReferenceDataCell(dataCell);
  			
  		} else if (referenceDataCellLevel == 0) {
  			IRsAxisTuple columnTuple = null;
  			IRsAxisTuple rowTuple = null;
 			
  			if(column >= 0) {
	  			columnTuple = getOverallResultTuple(resultSet.getColumnsAxis().getTuple(column)); 	
  			} else {
  				columnTuple = getOverallResultTuple(resultSet.getColumnsAxis().getTuple(0));
  			}
	  			
  			if(row >= 0) {
  				rowTuple = getOverallResultTuple(resultSet.getRowsAxis().getTuple(row));
	  		} else {
	  			rowTuple = getOverallResultTuple(resultSet.getRowsAxis().getTuple(0));
	  		} 
		
			IRsDataCellBase dataCell = resultSet.getDataCell(columnTuple, rowTuple);

			// When the last characteristic of the tuple on the calculation axis hides its results,
			// the query-result reference cell of the list calculator's data cell is preferred,
			// falling back to the overall cell if that lookup gives null; DEFAULT direction skips
			// this check.
			if(direction.equals(CalculationDirection.ROWS_AXIS)) {
				IRsAxisTupleElement element = rowTuple.getElement(rowTuple.size() - 1);				
				com.sap.ip.bi.bics.dataaccess.base.constants.Visibility resultVisibility = element.getCharacteristic().getResultVisibility();
				if(resultVisibility == Visibility.HIDDEN) {
					IRsDataCellInternal queryResultReferenceDataCell = ((IResultSetBaseInt)resultSet).getQueryResultReferenceDataCell(listCalculator.dataCell);
					if(queryResultReferenceDataCell != null) {
						return queryResultReferenceDataCell;
					}
				}
			} else if (direction.equals(CalculationDirection.COLUMNS_AXIS)) {
				IRsAxisTupleElement element = columnTuple.getElement(columnTuple.size() - 1);				
				com.sap.ip.bi.bics.dataaccess.base.constants.Visibility resultVisibility = element.getCharacteristic().getResultVisibility();
				if(resultVisibility == Visibility.HIDDEN) {
					IRsDataCellInternal queryResultReferenceDataCell = ((IResultSetBaseInt)resultSet).getQueryResultReferenceDataCell(listCalculator.dataCell);
					if(queryResultReferenceDataCell != null) {
						return queryResultReferenceDataCell;
					}
				}
			}
			
			return dataCell;
			
  		} else if (referenceDataCellLevel == 1) {
  			IRsAxisTuple columnTuple = null;
	  		IRsAxisTuple rowTuple = null;
  			if(column >= 0) {
	  			columnTuple = resultSet.getColumnsAxis().getTuple(column); 			
  			} else if (referenceDataCellLevel == 1) {

  				// Searches the level lists from last to first for the band that has the current
  				// columns band among its sub-bands. The first match's result tuple gives the
  				// reference column.
  				List<List<ListCalculationBand>> columnsBands = getColumnsLevelList();
  				boolean found = false;
  				for(int i = columnsBands.size() - 1; (i >= 0) && !found; i--) {
  	  				List<ListCalculationBand> list = columnsBands.get(i);
  	  				for (int j = 0; j < list.size() && !found; j++) {
  	  					ListCalculationBand band = list.get(j);
  	  					if(Arrays.asList(band.getSubBands()).contains(columnsBand)) {
  	  						columnTuple = band.getResultTuple();
  	  						found = true;
  	  					}
  	  				}
  	  			}  	  
  	  			// No band contains the current columns band, so the overall result column is used
  	  			// instead.
  	  			if(!found) {
  	  				columnTuple = getOverallResultTuple(resultSet.getColumnsAxis().getTuple(0));
  	  			}
  			}
  			
  			if(row >= 0) {
  				rowTuple = resultSet.getRowsAxis().getTuple(row);
  			} else if (referenceDataCellLevel == 1) {
				List<List<ListCalculationBand>> rowsBands = getRowsLevelList();
  				for (int i = rowsBands.size() - 1; (i >= 0); i--) {
  	  				List<ListCalculationBand> list = rowsBands.get(i);
  	  				for (int j = 0; j < list.size(); j++) {
  	  					ListCalculationBand band = list.get(j);
  	  					if (Arrays.asList(band.getSubBands()).contains(rowsBand)) {
  	  						rowTuple = band.getResultTuple();
  	  						IRsDataCellBase dataCell = resultSet.getDataCell(columnTuple, band.getResultTuple());
  	  						if(direction.equals(CalculationDirection.ROWS_AXIS)) {
  	  							IRsAxisTupleElement element = rowTuple.getElement(rowTuple.size() - 1);				
  	  							com.sap.ip.bi.bics.dataaccess.base.constants.Visibility resultVisibility = element.getCharacteristic().getResultVisibility();
  	  							if(resultVisibility == Visibility.HIDDEN) {
  	  								IRsDataCellInternal queryResultReferenceDataCell = ((IResultSetBaseInt)resultSet).getQueryResultReferenceDataCell(listCalculator.dataCell);
  	  								if(queryResultReferenceDataCell != null) {
  	  									return queryResultReferenceDataCell;
  	  								}
  	  							}
  	  						} else if (direction.equals(CalculationDirection.COLUMNS_AXIS)) {
  	  							IRsAxisTupleElement element = columnTuple.getElement(columnTuple.size() - 1);				
  	  							com.sap.ip.bi.bics.dataaccess.base.constants.Visibility resultVisibility = element.getCharacteristic().getResultVisibility();
  	  							if(resultVisibility == Visibility.HIDDEN) {
  	  								IRsDataCellInternal queryResultReferenceDataCell = ((IResultSetBaseInt)resultSet).getQueryResultReferenceDataCell(listCalculator.dataCell);
  	  								if(queryResultReferenceDataCell != null) {
  	  									return queryResultReferenceDataCell;
  	  								}
  	  							}
  	  						}
  	  						return dataCell;
  	  					}
  	  				}
  	  			}
  				
	  			// No containing rows band was found, so the overall result row is used.
	  			rowTuple = getOverallResultTuple(resultSet.getRowsAxis().getTuple(0));  			
  			}
  			
			// Same hidden-result check as at level 0, applied to the tuples found for level 1.
			IRsDataCellBase dataCell = resultSet.getDataCell(columnTuple, rowTuple);

			if(direction.equals(CalculationDirection.ROWS_AXIS)) {
				IRsAxisTupleElement element = rowTuple.getElement(rowTuple.size() - 1);				
				com.sap.ip.bi.bics.dataaccess.base.constants.Visibility resultVisibility = element.getCharacteristic().getResultVisibility();
				if(resultVisibility == Visibility.HIDDEN) {
					IRsDataCellInternal queryResultReferenceDataCell = ((IResultSetBaseInt)resultSet).getQueryResultReferenceDataCell(listCalculator.dataCell);
					if(queryResultReferenceDataCell != null) {
						return queryResultReferenceDataCell;
					}
				}
			} else if (direction.equals(CalculationDirection.COLUMNS_AXIS)) {
				IRsAxisTupleElement element = columnTuple.getElement(columnTuple.size() - 1);				
				com.sap.ip.bi.bics.dataaccess.base.constants.Visibility resultVisibility = element.getCharacteristic().getResultVisibility();
				if(resultVisibility == Visibility.HIDDEN) {
					IRsDataCellInternal queryResultReferenceDataCell = ((IResultSetBaseInt)resultSet).getQueryResultReferenceDataCell(listCalculator.dataCell);
					if(queryResultReferenceDataCell != null) {
						return queryResultReferenceDataCell;
					}
				}
			}
			return dataCell;
  		}

  	    // Reached for any level other than -1, 0 or 1.
  	    throw new BicsProgrammErrorException("Unsupported reference data cell level!");
  	}

  	/**
  	 * Result indices of -1 may be replaced here by the only column or row of the block before the
  	 * reference cell is looked up.
  	 */
  	private void calculate(IResultSetBase resultSet, int resultColumnIndex, int resultRowIndex, int[] columnIndices, int[] rowIndices) {
	    int columns = columnIndices.length;
	    int rows = rowIndices.length;
	    
		// With a single column and no result column, that column becomes the reference column
		// unless the level is 1 and the band's focus element fails the test below. Example: level
		// 1 and a focus element spanning tuples 3 to 6 leave the index at -1, so
		// getReferenceDataCell searches the level lists.
		if(columns == 1 && resultColumnIndex < 0) {
			boolean checkReferenceCol = true;
			if(columnsBand.focusElement != null) {
				// The single column counts as reference only if the focus element covers one
				// tuple, the band has no result tuple and the element's results are conditionally
				// visible.
				checkReferenceCol = (columnsBand.focusElement.getFirstTuple() == columnsBand.focusElement.getLastTuple()
					&& columnsBand.getResultTuple() == null
					&& columnsBand.focusElement.getCharacteristic().getResultVisibility() == Visibility.CONDITIONAL);
			}
			if(checkReferenceCol || referenceDataCellLevel != 1) {
				resultColumnIndex = columnIndices[0];
			}
		}
		    
		if(rows == 1 && resultRowIndex < 0) {
			boolean checkReferenceRow = true;
			if(rowsBand.focusElement != null) {
				checkReferenceRow = (rowsBand.focusElement.getFirstTuple() == rowsBand.focusElement.getLastTuple()
					&& rowsBand.getResultTuple() == null
					&& rowsBand.focusElement.getCharacteristic().getResultVisibility() == Visibility.CONDITIONAL);
			}
			if(checkReferenceRow || referenceDataCellLevel != 1) {
				resultRowIndex = rowIndices[0];
			}
		}  	    

	    // DEFAULT treats the whole block as one list: every valid cell goes into one
	    // rows-by-columns array and compute runs once.
	    if (this.direction == CalculationDirection.DEFAULT) {
	    	IRsDataCellInternal[][] details = new IRsDataCellInternal[rowIndices.length][columnIndices.length];
	    	
	    	int validCells = 0;
		    for (int row = 0; row < rows; row++) {
		    	for (int column = 0; column < columns; column++) {
		    		details[row][column] = getValidDataCell(resultSet, columnIndices[column], rowIndices[row]);
		    		// Invalid or missing cells stay null in the array; validCells counts the rest,
		    		// and compute is skipped when that count is zero.
		    		if(details[row][column] != null) {
		    			validCells++;
		    		}
		      	}
		    }
		    
		    if(validCells > 0) {
			    IRsDataCellBase referenceDataCell = null;
			    if(this.requiresReferenceDataCell) {
			    	referenceDataCell = getReferenceDataCell(resultSet, resultColumnIndex, resultRowIndex);
			    }
			    this.calculator.compute(referenceDataCell, columns, rows, details, validCells);
		    }
	    } else if (this.direction == CalculationDirection.COLUMNS_AXIS) {
	    	IRsDataCellInternal[][] details = new IRsDataCellInternal[1][columnIndices.length];
	    	
		    for (int row = 0; row < rows; row++) {
		    	int validCells = 0;
	    		for (int column = 0; column < columns; column++) {
		    		details[0][column] = getValidDataCell(resultSet, columnIndices[column], rowIndices[row]);
		    		if(details[0][column] != null) {
		    			validCells++;
		    		}
		      	}
	    		if(validCells > 0) {
		    	    IRsDataCellBase referenceDataCell = null;
				    if (this.requiresReferenceDataCell) {
				    	referenceDataCell = getReferenceDataCell(resultSet, resultColumnIndex, rowIndices[row]);
				    }
				    this.calculator.compute(referenceDataCell, columns, 1, details, validCells);
	    		}
	    	}
	    } else if (this.direction == CalculationDirection.ROWS_AXIS) {
	      	IRsDataCellBase[][] details = new IRsDataCellBase[rowIndices.length][1];
	      	
	      	for (int column = 0; column < columns; column++) {
	      		int validCells = 0;
	      		for (int row = 0; row < rows; row++) {
	      			details[row][0] = getValidDataCell(resultSet, columnIndices[column], rowIndices[row]);
		    		if(details[row][0] != null) {
		    			validCells++;
		    		}
	      		}
	    		if(validCells > 0) {
	      			IRsDataCellBase	referenceDataCell = null;
				    if (this.requiresReferenceDataCell) {
				    	referenceDataCell = getReferenceDataCell(resultSet, columnIndices[column], resultRowIndex);		
				    }
				    this.calculator.compute(referenceDataCell, 1, rows, details, validCells);
	    		}
	      	}
	    }
	    
	  }
  	
  	/**
  	 * Returns the cell at the given indices only when it exists and its value exception marks the
  	 * value as valid; otherwise null, which the callers keep as a gap.
  	 */
  	private IRsDataCellInternal getValidDataCell(IResultSet resultSet, int column, int row) {
  		IRsDataCellInternal dataCell = (IRsDataCellInternal)resultSet.getDataCell(column,  row);
  		if(dataCell != null && dataCell.getValueException().isValidValue()) {
  			return dataCell;
  		}
  		return null;
  	}

	/**
	 * Stored as passed; read only by level-1 reference lookups on the column side.
	 */
	public void setColumnsLevelList(List<List<ListCalculationBand>> columnsLevelList) {
		this.columnsLevelList = columnsLevelList;
	}

	private List<List<ListCalculationBand>> getColumnsLevelList() {
		return columnsLevelList;
	}

	/**
	 * Stored as passed; read only by level-1 reference lookups on the row side.
	 */
	public void setRowsLevelList(List<List<ListCalculationBand>> rowsLevelList) {
		this.rowsLevelList = rowsLevelList;
	}

	private List<List<ListCalculationBand>> getRowsLevelList() {
		return rowsLevelList;
	}
}
