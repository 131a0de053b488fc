/*
 * Fills the result cells of a pair of row and column bands using one result-calculation operator.
 * The constructor picks an IResultValueCalculator for the operator. For each result cell, reset
 * clears the state, addDataCell feeds the contributing detail cells to that delegate while
 * tracking emptiness and mixed value types, and compute writes the outcome into the result cell.
 * calculate does this for the result row in each column, for the result column in each row, and
 * for the cell where the two meet.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.ResultCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.AverageCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.CountCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.DeviationVarianceCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.FirstCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.HideCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.IResultValueCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.LastCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MaxCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MedianCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MinCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.SumCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class ResultCalculator implements ICalculator
{
  private final ListCalculator listCalculator;  
  
  /**
   * empty stays true until a valid cell is added; undefined becomes true once non-NULL cells of
   * two different value types meet.
   */
  private boolean empty;
  private boolean undefined;

  /**
   * Value type of the first added cell whose exception isn't NULL; later cells are compared to it
   * by reference.
   */
  private ValueType valueType;
  
  private IResultValueCalculator calculator;
 
  /**
   * The boolean passed on selects the rounded or only-normal variant of an operator; DEVIATION and
   * VARIANCE share one class, told apart by the last flag. Any other operator, NONE included,
   * throws BicsProgrammErrorException, so ListCalculator only builds this for operators other than
   * NONE.
   */
  ResultCalculator(ListCalculator listCalculator, ResultCalculation operator)
  {  
    this.listCalculator = listCalculator;
    
    if (operator == ResultCalculation.HIDE)
    {
      this.calculator = new HideCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.SUM)
    {
      this.calculator = new SumCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.SUM_ROUNDED)
    {
      this.calculator = new SumCalculator(this.listCalculator, true);
    }
    else if (operator == ResultCalculation.MIN)
    {
      this.calculator = new MinCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.MAX)
    {
      this.calculator = new MaxCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.AVERAGE)
    {
      this.calculator = new AverageCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.AVERAGE_ONLY_NORMAL)
    {
      this.calculator = new AverageCalculator(this.listCalculator, true);
    }
    else if (operator == ResultCalculation.MEDIAN)
    {
      this.calculator = new MedianCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.MEDIAN_ONLY_NORMAL)
    {
      this.calculator = new MedianCalculator(this.listCalculator, true);
    }
    else if (operator == ResultCalculation.COUNT)
    {
      this.calculator = new CountCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.COUNT_ONLY_NORMAL)
    {
      this.calculator = new CountCalculator(this.listCalculator, true);
    }
    else if (operator == ResultCalculation.FIRST)
    {
      this.calculator = new FirstCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.FIRST_ONLY_NORMAL)
    {
      this.calculator = new FirstCalculator(this.listCalculator, true);
    }
    else if (operator == ResultCalculation.LAST)
    {
      this.calculator = new LastCalculator(this.listCalculator, false);
    }
    else if (operator == ResultCalculation.LAST_ONLY_NORMAL)
    {
      this.calculator = new LastCalculator(this.listCalculator, true);
    }
    else if (operator == ResultCalculation.DEVIATION)
    {
      this.calculator = new DeviationVarianceCalculator(this.listCalculator, false, false);
    }
    else if (operator == ResultCalculation.VARIANCE)
    {
      this.calculator = new DeviationVarianceCalculator(this.listCalculator, false, true);
    }
    else
    {
      throw new BicsProgrammErrorException("Unsupported result calculation operator: " + operator.getName());
    }      
  }

  /**
   * Must run before each result cell, since addDataCell and compute work on state accumulated
   * since the last reset.
   */
  public final void reset()
  {
    this.empty = true;
    this.undefined = false;
    this.valueType = null;
  
    this.calculator.reset();
  }

  public void calculate(IResultSetBase resultSet, int columnLevel, ListCalculationBand columnsBand, int rowLevel, ListCalculationBand rowsBand)
  {
    // Each band's result tuple gives the result column or row index; -1 means the band has no
    // result tuple.
    int resultColumnIndex = -1;
    if (columnsBand.hasResultTuple())
    {
      resultColumnIndex = columnsBand.getResultTuple().getAxisIndex();
    }

    int resultRowIndex = -1;
    if (rowsBand.hasResultTuple())
    {
      resultRowIndex = rowsBand.getResultTuple().getAxisIndex();
    }

    // The detail index arrays are fetched only once and shared by the blocks below.
    int[] detailColumns = null;
    int[] detailRows = null;

    // Result row: for each column of the column band, the detail rows in that single column are
    // aggregated into that column's cell on the result row. Example: columns 3 and 4, detail rows
    // 0 to 2, result row 3 give cell (3,3) from (3,0) to (3,2) and cell (4,3) from (4,0) to (4,2).
    if (resultRowIndex >= 0)
    {
      int[] columnsIndices = columnsBand.getIndices();

      if (detailRows == null)
      {
        detailRows = rowsBand.getDetailIndices();
      }

      if (columnsIndices.length > 0)
      {
        int[] columnIndex = new int[1];

        for (int col = 0; col < columnsIndices.length; col++)
        {
          // reset and aggregation also run for columns that isValid rejects; only the write is
          // skipped.
          reset();

          columnIndex[0] = columnsIndices[col];
          if (detailRows.length > 0)
          {
            calculate(resultSet, columnIndex, detailRows);
          }

           IRsDataCellBase resultCell = resultSet.getDataCell(columnsIndices[col], resultRowIndex);
           // Columns that are result tuples of nested sub-bands are not written here.
           if (isValid(columnIndex, columnsBand))
           {
             compute(resultCell, columnsBand, rowsBand);
           }
        }
      }
    }

    // Result column: same as above with the axes swapped, each row of the row band aggregating the
    // detail columns in that row.
    if (resultColumnIndex >= 0)
    {
      if (detailColumns == null)
      {
        detailColumns = columnsBand.getDetailIndices();
      }      
      
      int[] rowsIndices = rowsBand.getIndices();

      if (rowsIndices.length > 0)
      {
        int[] rowIndex = new int[1];

        for (int row = 0; row < rowsIndices.length; row++)
        {
          reset();

          rowIndex[0] = rowsIndices[row];

          if (detailColumns.length > 0)
          {
            calculate(resultSet, detailColumns, rowIndex );
          }

          IRsDataCellBase resultCell = resultSet.getDataCell( resultColumnIndex, rowsIndices[row]);
          if (isValid(rowIndex, rowsBand))
          {
            compute(resultCell, columnsBand, rowsBand);
          }
        }
      }
    }
    // The corner cell aggregates all detail cells of the band pair and is written without an
    // isValid check; with no detail rows or columns nothing is added, so it gets the null value.
    if (resultRowIndex >= 0 && resultColumnIndex >= 0)
    {
      if (detailColumns == null)
      {
        detailColumns = columnsBand.getDetailIndices();
      }
      
      if (detailRows == null)
      {
        detailRows = rowsBand.getDetailIndices();
      }

      reset();
      
      if (detailColumns.length > 0 && detailRows.length > 0)
      {
        calculate(resultSet, detailColumns, detailRows);
      }

      IRsDataCellBase resultCell = resultSet.getDataCell(resultColumnIndex, resultRowIndex);      
       
      compute(resultCell, columnsBand, rowsBand);
    }
  }

  /**
   * Scans row by row and, within each row, column by column; a true return from the delegate ends
   * the scan early.
   */
  private void calculate(IResultSetBase resultSet, int[] sourceColumns, int[] sourceRows)
  {
    int columnSize = sourceColumns.length;
    int rowSize = sourceRows.length;

    for (int row = 0; row < rowSize; row++)
    {
      for (int column = 0; column < columnSize; column++)
      {
        IRsDataCellBase dataCell = resultSet.getDataCell(sourceColumns[column], sourceRows[row]);

        if (addDataCell(dataCell))
        {
          return;
        }
      }
    }
  }

  /**
   * Only cells whose exception counts as a valid value reach the delegate, whose return value is
   * passed back. A NULL cell marks the state as non-empty but never sets or checks the value type.
   * Example: types A, then NULL, then B give valueType A, and undefined is set on B.
   */
  public final boolean addDataCell(IRsDataCellBase dataCell)
  {
    if (dataCell == null)
    {
      return false;
    }

    ValueException valueException = dataCell.getValueException();
    
    if (valueException.isValidValue())
    {
      if (this.valueType == null)
      {
        if (valueException != ValueException.NULL)
        {
          this.valueType = dataCell.getValueType();
        }
      }
      else 
      {
        if (this.valueType != dataCell.getValueType() && valueException != ValueException.NULL)
        {
          this.undefined = true;
        }
      }
        
      this.empty = false;
  
      return this.calculator.addDataCell(dataCell);
    }
    
    return false;    
  }

  /**
   * Empty is checked before undefined, so a cell that got no valid input gets the null value;
   * mixed types, or a null result from the delegate, give the undefined value. Only HideCalculator
   * is given the result cell and the bands.
   */
  public final void compute(IRsDataCellBase resultCell, ListCalculationBand columnsBand, ListCalculationBand rowsBand)
  {
    if (resultCell == null)
    {
      return;
    }
    
    if (this.empty)
    {
      resultCell.setListCalculationValue(this.listCalculator.getNullValue());
    }
    else if (this.undefined)
    {
      resultCell.setListCalculationValue(this.listCalculator.getUndefinedValue());
    }
    else
    {
      ListCalculationValue newValue = null;
      
      if (calculator instanceof HideCalculator)
      {
        newValue = ((HideCalculator)calculator).compute(resultCell, columnsBand, rowsBand);
      }
      else
      {
        newValue = this.calculator.compute();
      }
      
      if (newValue == null)
      {
        resultCell.setListCalculationValue(this.listCalculator.getUndefinedValue());
      }
      else
      {
        resultCell.setListCalculationValue(newValue);
      }
    }
  }
  
  /**
   * Multi-index input is always valid. A single index is invalid when it equals the result tuple
   * index of any sub-band, searched recursively, but only through sub-bands that have a result
   * tuple. Example: index 5 with a sub-band whose result tuple sits at 5 gives false; once false,
   * && skips further checks.
   */
  private boolean isValid(int[] axisIndex, ListCalculationBand axisBand)
  {
    boolean result = true;
    if (axisIndex.length > 1) 
    {
      return result;
    }

    if (axisBand.hasSubBands())
    {
      for (int i = 0; i < axisBand.getSubBands().length; i++)
      {
        ListCalculationBand band = axisBand.getSubBands()[i];
        
        if (band.hasResultTuple())
        {
          int index = band.getResultTuple().getAxisIndex();
          
          result = result && (axisIndex[0] != index && isValid(axisIndex, band));
        }
      }
    }
    
    return result;
  }
}
