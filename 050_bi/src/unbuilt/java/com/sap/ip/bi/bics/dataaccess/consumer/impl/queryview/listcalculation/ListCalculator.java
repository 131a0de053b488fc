/*
 * Applies a data cell's list calculations across the whole result set: detail calculation, result
 * calculation and cumulation. calculate first uses isApplicable to decide which of these still
 * apply for the current axis layout, and to record where each non-fixed structure sits. It then
 * builds a ListCalculationBand for the rows axis and one for the columns axis, and collects their
 * sub-bands per level. A DetailCalculator, a ResultCalculator and a SUM-based DetailCalculator
 * then run in that order over every pair of row and column bands. Afterwards, cells to be hidden
 * get a no-presentation value; dataCell and the structure arrays are shared state that each
 * calculate call resets and that the isCompatible checks read.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.CalculationDirection;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.DetailCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.ResultCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListCalculator implements IListCalculationValueFactory
{
  /**
   * Created on first call to getUndefinedValue and then returned to every later caller; emptyValue
   * does the same for getNullValue.
   */
  private ListCalculationValue undefinedValue;
  private ListCalculationValue emptyValue;

  protected ResultSet resultSet;
  protected QueryView queryView;
  protected QvDataCell dataCell;

  private ResultCalculation resultCalculation;
  /**
   * False during detail calculation, then set from the data cell's setting before result
   * calculation, forced true for cumulation, and true again once calculate returns; read through
   * useListCalculationValues.
   */
  boolean useCalculatedValues;

  private DetailCalculation detailCalculation;
  private CalculationDirection detailCalculationDirection;
  private boolean cumulation = false;

  /**
   * Indexed by structure number; true where the structure's selection is a single member, so
   * isCompatible skips that structure.
   */
  protected boolean[] fixedStructures = null;
  
  /**
   * For non-fixed structures only: the axis holding the structure and its element position inside
   * that axis's tuples; entries of fixed structures keep null and 0.
   */
  protected Axis[] structuresAxis = null;
  protected int[] structuresAxisPosition = null;
  
  /**
   * Non-fixed structures on the rows axis and on any other axis; stays -1 until isApplicable
   * reaches the structure scan.
   */
  protected int openStructuresRows = -1;
  protected int openStructuresColumns = -1;

  public ListCalculator(ResultSet resultSet)
  {
    this.resultSet = resultSet;
    this.queryView = resultSet.getQueryView();
  }
 
  /**
   * Loads the data cell's settings into fields, switches off parts the current axis layout can't
   * support, then scans the structures. Returns false when the data cell is null, when nothing is
   * left to calculate, or when some structure's selection lacks the member this data cell uses.
   */
  private boolean isApplicable()
  {
    if (this.dataCell == null)
    {
      return false;
    }

    this.cumulation = this.dataCell.isCumulated();
    this.detailCalculation = this.dataCell.getDetailCalculation();
    this.resultCalculation = this.dataCell.getResultCalculation();
    this.useCalculatedValues = false;
   
    this.detailCalculationDirection = this.dataCell.getDetailCalculationDirection();

    // Detail calculation and cumulation need non-structure characteristics to run along. Example:
    // with direction COLUMNS_AXIS and only structures on columns, cumulation is dropped, and a
    // direction-aware detail calculation is dropped too unless it also applies to results.
    if ((this.detailCalculation != DetailCalculation.NONE && this.detailCalculation != DetailCalculation.HIDE) || this.cumulation)
    {
      if (this.resultSet.getQueryView().getColumnsAxis().countNonStructures() == 0 && this.resultSet.getQueryView().getRowsAxis().countNonStructures() == 0 && !this.dataCell.applyDetailCalculationToResults())
      {
        this.detailCalculation = DetailCalculation.NONE;
        this.cumulation = false;
      }

      else if (this.detailCalculationDirection == CalculationDirection.COLUMNS_AXIS && this.resultSet.getQueryView().getColumnsAxis().countNonStructures() == 0)
      {
        this.cumulation = false;
        if (this.detailCalculation.isDirectionAware() && !this.dataCell.applyDetailCalculationToResults())
        {
          this.detailCalculation = DetailCalculation.NONE;
        }
      }

      else if (this.detailCalculationDirection == CalculationDirection.ROWS_AXIS && this.resultSet.getQueryView().getRowsAxis().countNonStructures() == 0)
      {
        this.cumulation = false;        
        if (this.detailCalculation.isDirectionAware() && !this.dataCell.applyDetailCalculationToResults())
        {
          this.detailCalculation = DetailCalculation.NONE;
        }
      }
    }

    // When neither axis holds a non-structure characteristic, result calculation is switched off
    // regardless of applyDetailCalculationToResults.
    if (this.resultSet.getQueryView().getColumnsAxis().countNonStructures() == 0 && this.resultSet.getQueryView().getRowsAxis().countNonStructures() == 0)
    {
      this.resultCalculation = ResultCalculation.NONE;
    }

    if (this.detailCalculation == DetailCalculation.NONE && this.resultCalculation == ResultCalculation.NONE && !this.cumulation)
    {
      return false;
    }

    this.fixedStructures = new boolean[this.queryView.countStructures()];

    this.structuresAxis = new Axis[this.queryView.countStructures()];
    this.structuresAxisPosition = new int[this.queryView.countStructures()];

    boolean ok = true;

    this.openStructuresRows = 0;
    this.openStructuresColumns = 0;

    // ok is not returned early, so all arrays and counters are filled even after a structure fails
    // the member check.
    for (int i = 0, size = this.queryView.countStructures(); i < size; ++i)
    {      
      IStructure structure = this.queryView.getStructure(i);
      
      if (!structure.getSelectionState().containsMember(this.dataCell.getStructureMember(i)))
      {
        ok = false;
      }
      else if (structure.getSelectionState().isSingleMemberSelection())
      {
        this.fixedStructures[i] = true;
      }
      else
      {
        IQvStructure qvStructure = (IQvStructure) structure;
        
        this.structuresAxis[i] = qvStructure.getAxis().getAxisName();
        this.structuresAxisPosition[i] = qvStructure.getIndex();

        // Any axis other than ROWS is counted as columns.
        if (this.structuresAxis[i] == Axis.ROWS)
        {
          ++this.openStructuresRows;
        }
        else
        {
          ++this.openStructuresColumns;
        }
      }
    }

    return ok;
  }
  
  boolean useListCalculationValues()
  {
    return this.useCalculatedValues;
  }
  
  /**
   * A tuple matches when, for every non-fixed structure on its axis, the element at that
   * structure's position carries the same member object as the data cell. A null tuple, or an axis
   * without open structures, always matches. Example: the data cell uses member M of structure 0,
   * which sits on rows at position 1; a rows tuple whose element 1 holds another member is
   * rejected.
   */
  boolean isCompatible(IRsAxisTuple tuple)
  {
    if (tuple == null)
    {
      return true;
    }
    
    Axis tupleAxis = tuple.getAxis().getAxis().getAxisName();

    if (tupleAxis == Axis.ROWS)
    {
      if (this.openStructuresRows == 0)
      {
        return true;
      }
    }
    else 
    {
      if(this.openStructuresColumns == 0)
      {
        return true;
      }
    }
    
    for (int i = 0, size = this.fixedStructures.length; i < size; ++i)
    {
      if (!this.fixedStructures[i])
      {
        if (this.structuresAxis[i] == tupleAxis)
        {
          IRsAxisTupleElement element = tuple.getElement(this.structuresAxisPosition[i]);          
          // Members are compared by reference, not by equals.
          if (element.getCharacteristicMember() != this.dataCell.getStructureMember(i))
          {
            return false;
          }
        }
      }
    } 
    
    return true; 
  }

  /**
   * Null and non-structure elements always match; a structure element matches only when its member
   * is the very object the data cell uses for that structure.
   */
  boolean isCompatible(IRsAxisTupleElement element)
  {
    if (element == null)
    {
      return true;
    }

    if (!element.getCharacteristic().isStructure())
    {
      return true;
    }

    IQvStructure structure = (IQvStructure) element.getCharacteristic();

    if (this.dataCell.getStructureMember(structure) == element.getCharacteristicMember())
    {
      return true;
    }
    
    return false;
  }

  /**
   * Built with the scaling-and-decimals flag set, then reused for every later request on this
   * calculator.
   */
  public ListCalculationValue getUndefinedValue()
  {
    if (this.undefinedValue == null)
    {
      this.undefinedValue = new ListCalculationValue(this, ValueException.UNDEFINED, true);
    }
    return this.undefinedValue;
  }

  public ListCalculationValue getNullValue()
  {
    if (this.emptyValue == null)
    {
      this.emptyValue = new ListCalculationValue(this, ValueException.NULL, true);
    }

    return this.emptyValue;
  }

  /**
   * Runs the same applicability check as calculate, then builds a band for one axis; null means
   * the data cell has nothing to calculate.
   */
  public ListCalculationBand debugToolCreateBand(QvDataCell dataCell, IRsAxis rsAxis)
  {
    this.dataCell = dataCell;
    
    if (isApplicable())
    {
      return new ListCalculationBand(rsAxis, this);
    }
    
    return null;
  }
  
  /**
   * Runs all list calculations of one data cell over the result set. Returns true whenever
   * isApplicable accepted the cell, even if only hiding was done.
   */
  public boolean calculate(QvDataCell dataCell)
  {
    this.dataCell = dataCell;
    
    boolean calculated = false;
    
    if (isApplicable())
    {
      boolean hideDetails = this.detailCalculation == DetailCalculation.HIDE;
      boolean hideResults = this.resultCalculation == ResultCalculation.HIDE;

      // When details are hidden, the detail calculation also applies to results, and no result
      // calculation is set, result cells are hidden as well.
      if( hideDetails && this.dataCell.applyDetailCalculationToResults() && resultCalculation == ResultCalculation.NONE )
      {
        hideResults = true;
      }
      
      // && binds tighter than ||, so this reads: a detail calculation other than HIDE and NONE, or
      // any result calculation, or cumulation; a plain HIDE setting skips the bands.
      if (!hideDetails && this.detailCalculation != DetailCalculation.NONE || this.resultCalculation != ResultCalculation.NONE || 
          this.cumulation) 
      {
        ListCalculationBand rowsBand = new ListCalculationBand(this.resultSet.getRowsAxis(), this);
        ListCalculationBand columnsBand = new ListCalculationBand(this.resultSet.getColumnsAxis(), this);

        // Each level list starts with one list at index 0 and is handed to getSubBandsPerLevel
        // with level 0; the filled lists are reused by every calculator below.
        List columnsLevelList = new ArrayList(20);
        List lCols = new ArrayList(1);

        columnsLevelList.add(lCols);
        columnsBand.getSubBandsPerLevel(0, columnsLevelList);

        List rowsLevelList = new ArrayList(20);
        List lRows = new ArrayList(1);

        rowsLevelList.add(lRows);
        rowsBand.getSubBandsPerLevel(0, rowsLevelList);
        
        // Detail calculation runs first, so the later steps see its values.
        if ((!hideDetails && this.detailCalculation != DetailCalculation.NONE) )
        {
          ICalculator calculator = new DetailCalculator(this, this.detailCalculation, this.detailCalculationDirection, this.dataCell.applyDetailCalculationToResults());
          calculateBands(calculator, columnsLevelList, rowsLevelList);
        }

        // Result calculation reads either original or just-calculated values, as the data cell
        // prescribes.
        this.useCalculatedValues = this.dataCell.isResultCalculationBasedOnCalculatedValues();

        if (this.resultCalculation != ResultCalculation.NONE) 
        {
          ICalculator calculator = new ResultCalculator(this, this.resultCalculation);
          calculateBands(calculator, columnsLevelList, rowsLevelList);
        }
        
        // Cumulation runs last, over values already changed by the steps above.
        if (this.cumulation)
        {
          this.useCalculatedValues = true;
          
          // Cumulation handled like normal sum
          ICalculator calculator = new DetailCalculator(this, DetailCalculation.SUM, this.detailCalculationDirection, this.dataCell.applyDetailCalculationToResults());

          calculateBands(calculator, columnsLevelList, rowsLevelList);        
        }        
      }

      // Only this data cell's cells with NORMAL or ZERO are overwritten; cells holding another
      // exception keep it. One NO_PRESENTATION instance is shared by all hidden cells.
      if (hideDetails || hideResults)
      {
        ListCalculationValue noPresentation = new ListCalculationValue(this, ValueException.NO_PRESENTATION, true);

        Iterator i = this.resultSet.getDataCellsIterator();

        while (i.hasNext())
        {
          IRsDataCellInternal rsDataCell = (IRsDataCellInternal) i.next();

          if (rsDataCell.getDataCell() == dataCell)
          {
            if (rsDataCell.getValueException() == ValueException.NORMAL || rsDataCell.getValueException() == ValueException.ZERO)
            {
              // The third test also hides cells that hold aggregated list-calculation results when
              // results are hidden, even if they count as details.
              if ((hideDetails && rsDataCell.isDetail()) || (hideResults && !rsDataCell.isDetail()) || (hideResults && rsDataCell.hasAggregatedData() && rsDataCell.isListCalculationResult()))
              {
                rsDataCell.setListCalculationValue(noPresentation);
                rsDataCell.setListCalculationResult(false);
              }
            }
          }
        }
      }

      calculated = true;
    }

    // Calculated values are used from now on, whether or not a calculation took place
    this.useCalculatedValues = true;

    return calculated;
  }

  /**
   * Walks row levels, and within each row level the column levels, from the highest index down to
   * 0. For each pair of levels, the calculator gets every pairing of a row band with a column
   * band. Example: two row levels and three column levels give six level pairs, starting with row
   * 1 and column 2. A DetailCalculator first receives the full level lists.
   */
  void calculateBands(ICalculator calculator, List columnsLevelList, List rowsLevelList)
  {
    int columnsLevelsSize = columnsLevelList.size();
    int rowsLevelsSize = rowsLevelList.size();

    if (calculator instanceof DetailCalculator)
    {
      DetailCalculator detailedCalc = (DetailCalculator) calculator;
      detailedCalc.setColumnsLevelList(columnsLevelList);
      detailedCalc.setRowsLevelList(rowsLevelList);
    }

    for (int rowLevel = rowsLevelsSize - 1; rowLevel >= 0; --rowLevel)
    {
      List levelBandsRows = (List) rowsLevelList.get(rowLevel);
      int levelBandsRowsSize = levelBandsRows.size();

      for (int columnLevel = columnsLevelsSize - 1; columnLevel >= 0; --columnLevel)
      {
        List levelBandsColumns = (List) columnsLevelList.get(columnLevel);
        int levelBandsColumnsSize = levelBandsColumns.size();

        for (int row = 0; row < levelBandsRowsSize; ++row)
        {
          ListCalculationBand rowBand = (ListCalculationBand) levelBandsRows.get(row);

          for (int column = 0; column < levelBandsColumnsSize; ++column)
          {
            ListCalculationBand columnBand = (ListCalculationBand) levelBandsColumns.get(column);

            calculator.calculate(this.resultSet, columnLevel, columnBand, rowLevel, rowBand);

          }

        }

      }

    }

  }

  /**
   * Factory methods of IListCalculationValueFactory; each call builds a new value bound to this
   * calculator, unlike the cached null and undefined values.
   */
  public ListCalculationValue createValue(ValueException valueException, boolean useDataCellScalingAndDecimals)
  {
    return new ListCalculationValue(this, valueException, useDataCellScalingAndDecimals);
  }
  
  public ListCalculationValue createValue(ValueType valueType, boolean useDataCellScalingAndDecimals)
  {
    return new ListCalculationValue(this, valueType, useDataCellScalingAndDecimals);
  }
  
  public ListCalculationValue createValue(IRsDataCellBase dataCell, boolean useDataCellScalingAndDecimals)
  {
    return new ListCalculationValue(this, dataCell, useDataCellScalingAndDecimals);
  }
}
