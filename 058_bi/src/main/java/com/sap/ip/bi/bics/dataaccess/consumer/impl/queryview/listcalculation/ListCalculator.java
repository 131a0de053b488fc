/*
 * Runs list calculations for one data cell at a time over a result set. calculate stores the data
 * cell, and isApplicable reads and narrows its settings and records where each structure sits.
 * calculate then builds bands per level for both axes and passes them through calculateBands:
 * detail calculation first, then result calculation, then cumulation. After that, cells that
 * should be hidden get a NO_PRESENTATION value. The data cell, its settings and the structure
 * arrays are shared state, so the isCompatible methods give meaningful answers only after
 * isApplicable has run for the current cell. The class also creates values and caches one shared
 * null value and one shared undefined value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.CalculationDirection;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.DetailCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.ResultCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/***
 * Runs the list calculations (detail calculation, result calculation and
 * cumulation) of a data cell on the bands of the result set axes, and hides
 * detail or result cells where the data cell asks for it.
 */
public class ListCalculator implements IListCalculationValueFactory {

  protected IResultSetBaseInt resultSet;
  protected IQueryViewInternal queryView;
  /**
   * The data cell being processed. calculate and debugToolCreateBand set it before isApplicable
   * reads it.
   */
  protected IQvDataCellInternal dataCell;

  private DetailCalculation detailCalculation;
  private ResultCalculation resultCalculation;
  private CalculationDirection detailCalculationDirection;

  private boolean cumulation = false;
  /**
   * Stays false during detail calculation. Before the result calculation it is set from the data
   * cell's setting, and it becomes true for cumulation and at the end of every calculate call.
   * ListCalculationValue.isCompleted reports it.
   */
  private boolean useCalculatedValues;

  private ListCalculationValue emptyValue;
  private ListCalculationValue undefinedValue;

  /**
   * These arrays are indexed by structure number and rebuilt by isApplicable. For a fixed
   * structure the axis stays null and the position stays 0. The open counts stay -1 until the
   * structure arrays are first built.
   */
  protected boolean[] fixedStructures = null;
  protected Axis[] structuresAxis = null;
  protected int[] structuresAxisPosition = null;
  protected int openStructuresRows = -1;
  protected int openStructuresColumns = -1;

  public ListCalculator(IResultSetBaseInt resultSet) {

    this.resultSet = resultSet;
    this.queryView = resultSet.getQueryView();
  }

  /***
  * Reads the calculation settings of the current data cell and records for each structure
  * whether it is fixed or on which axis and position it is open.
  * */
  private boolean isApplicable() {

    if (dataCell == null) {
      return false;
    }

    cumulation = dataCell.isCumulated();
    detailCalculation = dataCell.getDetailCalculation();
    resultCalculation = dataCell.getResultCalculation();
    useCalculatedValues = false;
    detailCalculationDirection = dataCell.getDetailCalculationDirection();

    // A count of 0 non-structures means the axis holds structures only.
    boolean areOnlyStructuresOnColumns = queryView.getColumnsAxis().countNonStructures() == 0;
    boolean areOnlyStructuresOnRows = queryView.getRowsAxis().countNonStructures() == 0;

    // Because && binds tighter than ||, this reads as: a real detail calculation (neither NONE nor
    // HIDE), or cumulation.
    if (detailCalculation != DetailCalculation.NONE
        && detailCalculation != DetailCalculation.HIDE
        || cumulation) {
      // If both axes hold structures only, cumulation and detail calculation are dropped unless
      // the detail calculation applies to results. If only the axis in the calculation direction
      // holds structures, cumulation is dropped, and a direction-aware detail calculation is
      // dropped too unless it applies to results.
      if (areOnlyStructuresOnColumns
          && areOnlyStructuresOnRows
          && !dataCell.applyDetailCalculationToResults()) {
        cumulation = false;
        detailCalculation = DetailCalculation.NONE;
      } else if (detailCalculationDirection == CalculationDirection.COLUMNS_AXIS
          && areOnlyStructuresOnColumns) {
        cumulation = false;
        if (detailCalculation.isDirectionAware() && !dataCell.applyDetailCalculationToResults()) {
          detailCalculation = DetailCalculation.NONE;
        }
      } else if (detailCalculationDirection == CalculationDirection.ROWS_AXIS
          && areOnlyStructuresOnRows) {
        cumulation = false;
        if (detailCalculation.isDirectionAware() && !dataCell.applyDetailCalculationToResults()) {
          detailCalculation = DetailCalculation.NONE;
        }
      }
    }

    if (areOnlyStructuresOnColumns && areOnlyStructuresOnRows) {
      resultCalculation = ResultCalculation.NONE;
    }

    // This early exit leaves the structure arrays and open counts from any earlier run in place.
    if (detailCalculation == DetailCalculation.NONE
        && resultCalculation == ResultCalculation.NONE
        && cumulation == false) {
      return false;
    }

    boolean applicable = true;
    int structuresCount = queryView.countStructures();

    fixedStructures = new boolean[structuresCount];
    structuresAxis = new Axis[structuresCount];
    structuresAxisPosition = new int[structuresCount];

    openStructuresRows = 0;
    openStructuresColumns = 0;

    for (int i = 0, size = structuresCount; i < size; i++) {
      IStructure structure = queryView.getStructure(i);
      // When the selection lacks the data cell's member, the cell becomes not applicable, but the
      // loop still goes on filling the arrays. A single-member selection makes the structure
      // fixed. Otherwise the structure is open, and any axis other than ROWS counts toward the
      // columns.
      if (!structure.getSelectionState().containsMember(dataCell.getStructureMember(i))) {
        applicable = false;
      } else if (structure.getSelectionState().isSingleMemberSelection()) {
        fixedStructures[i] = true;
      } else {
        IQvStructure qvStructure = (IQvStructure) structure;
        structuresAxis[i] = qvStructure.getAxis().getAxisName();
        structuresAxisPosition[i] = qvStructure.getIndex();

        if (structuresAxis[i] == Axis.ROWS) {
          openStructuresRows++;
        } else {
          openStructuresColumns++;
        }
      }
    }

    return applicable;
  }

  boolean useListCalculationValues() {

    return useCalculatedValues;
  }

  /**
   * A null tuple, or a tuple on an axis with no open structures, is always compatible. Otherwise
   * every open structure on the tuple's axis must show the data cell's member at its position.
   * Example: with open row structures at positions 0 and 2, tuple elements 0 and 2 are checked.
   */
  boolean isCompatible(IRsAxisTuple axisTuple) {

    if (axisTuple == null) {
      return true;
    }
    Axis tupleAxis = axisTuple.getAxis().getAxis().getAxisName();
    if (tupleAxis == Axis.ROWS) {
      if (openStructuresRows == 0) {
        return true;
      }
    } else if (openStructuresColumns == 0) {
      return true;
    }

    for (int i = 0, size = fixedStructures.length; i < size; i++) {
      if (!fixedStructures[i]) {
        if (structuresAxis[i] == tupleAxis) {
          IRsAxisTupleElement tupleElement = axisTuple.getElement(structuresAxisPosition[i]);
          // The members are compared by object identity, not by equals.
          if (tupleElement.getCharacteristicMember() != dataCell.getStructureMember(i)) {
            return false;
          }
        }
      }
    }

    return true;
  }

  /**
   * An element of a non-structure characteristic always fits. An element of a structure fits only
   * when it carries the same member object as the data cell.
   */
  boolean isCompatible(IRsAxisTupleElement tupleElement) {

    if (tupleElement == null) {
      return true;
    }

    if (tupleElement.getCharacteristic().isStructure() == false) {
      return true;
    }

    IQvStructure tupleElementStructure = (IQvStructure) tupleElement.getCharacteristic();
    if (dataCell.getStructureMember(tupleElementStructure) != tupleElement
        .getCharacteristicMember()) {
      return false;
    }

    return true;
  }

  public ListCalculationValue getUndefinedValue() {

    // Created once and handed to every caller, so a change made through its setters is seen by all
    // of them.
    if (undefinedValue == null) {
      undefinedValue = new ListCalculationValue(this, ValueException.UNDEFINED, true);
    }
    return undefinedValue;
  }

  public ListCalculationValue getNullValue() {

    if (emptyValue == null) {
      emptyValue = new ListCalculationValue(this, ValueException.NULL, true);
    }
    return emptyValue;
  }

  /**
   * Runs isApplicable on the given cell and builds one band for a single axis, or returns null. It
   * overwrites the current data cell and settings just as calculate does.
   */
  public ListCalculationBand debugToolCreateBand(QvDataCell dataCell, IRsAxis rsAxis) {

    this.dataCell = dataCell;
    if (isApplicable()) {
      return new ListCalculationBand(rsAxis, this);
    }
    return null;
  }

  public boolean calculate(IQvDataCellInternal dataCell) {

    this.dataCell = dataCell;

    boolean calculated = false;
    if (isApplicable()) {

      boolean hideDetails = detailCalculation == DetailCalculation.HIDE;
      boolean hideResults = resultCalculation == ResultCalculation.HIDE;
      // Hiding details that also apply to results, with no result calculation of its own, hides
      // the results as well.
      if (hideDetails
          && dataCell.applyDetailCalculationToResults()
          && resultCalculation == ResultCalculation.NONE) {
        hideResults = true;
      }

      // Bands are built only when there is something to compute, so a pure HIDE skips straight to
      // hiding.
      if ((hideDetails == false && detailCalculation != DetailCalculation.NONE)
          || resultCalculation != ResultCalculation.NONE || cumulation) {

        ListCalculationBand rowsAxisBand = new ListCalculationBand(resultSet.getRowsAxis(), this);
        ListCalculationBand columnsAxisBand =
            new ListCalculationBand(resultSet.getColumnsAxis(), this);

        // The level-0 list is added here so that getSubBandsPerLevel can fill the per-level lists
        // starting at level 0.
        List<List<ListCalculationBand>> columnsAxisBandsPerLevel = new ArrayList<>(20);
        columnsAxisBandsPerLevel.add(new ArrayList<ListCalculationBand>(1));
        columnsAxisBand.getSubBandsPerLevel(0, columnsAxisBandsPerLevel);

        List<List<ListCalculationBand>> rowsAxisBandsPerLevel = new ArrayList<>(20);
        rowsAxisBandsPerLevel.add(new ArrayList<ListCalculationBand>(1));
        rowsAxisBand.getSubBandsPerLevel(0, rowsAxisBandsPerLevel);

        if (!hideDetails && detailCalculation != DetailCalculation.NONE) {
          ICalculator calculator = new DetailCalculator(this,
              detailCalculation,
              detailCalculationDirection,
              dataCell.applyDetailCalculationToResults());
          calculateBands(calculator, columnsAxisBandsPerLevel, rowsAxisBandsPerLevel);
        }

        // This step comes after the detail calculation, so the detail calculator runs with the
        // flag still false.
        useCalculatedValues = this.dataCell.isResultCalculationBasedOnCalculatedValues();
        if (resultCalculation != ResultCalculation.NONE) {
          ICalculator calculator = new ResultCalculator(this, resultCalculation);
          calculateBands(calculator, columnsAxisBandsPerLevel, rowsAxisBandsPerLevel);
        }

        // Cumulation is carried out as a SUM detail calculation in the same direction.
        if (cumulation) {
          // cumulation runs after the result calculation
          useCalculatedValues = true;
          ICalculator calculator = new DetailCalculator(this,
              DetailCalculation.SUM,
              detailCalculationDirection,
              dataCell.applyDetailCalculationToResults());
          calculateBands(calculator, columnsAxisBandsPerLevel, rowsAxisBandsPerLevel);
        }
      }

      // Only this data cell's result cells in NORMAL or ZERO state are touched, and all of them
      // share one NO_PRESENTATION value. The third condition also hides detail cells that hold
      // aggregated list-calculation results when results are hidden. Their list-calculation-result
      // flag is cleared as well.
      if (hideDetails || hideResults) {

        ListCalculationValue nopressentationValue =
            new ListCalculationValue(this, ValueException.NO_PRESENTATION, true);
        Iterator<IRsDataCellInternal> it = resultSet.getDataCellsIterator();
        while (it.hasNext()) {
          IRsDataCellInternal rsDataCell = it.next();
          if (rsDataCell.getDataCell() == dataCell) {
            if (rsDataCell.getValueException() == ValueException.NORMAL
                || rsDataCell.getValueException() == ValueException.ZERO) {
              if ((hideDetails && rsDataCell.isDetail())
                  || (hideResults && !rsDataCell.isDetail())
                  || (hideResults
                      && rsDataCell.hasAggregatedData() && rsDataCell.isListCalculationResult())) {
                rsDataCell.setListCalculationValue(nopressentationValue);
                rsDataCell.setListCalculationResult(false);
              }
            }
          }
        }
      }

      calculated = true;
    }

    // Set even when the cell was not applicable, so values report completed after any call.
    useCalculatedValues = true;

    return calculated;
  }

  /**
   * A DetailCalculator also receives the full level lists. Levels run from the deepest up to 0,
   * with rows outer and columns inner, and every pair of bands in the two levels is calculated.
   * Example: with 2 row levels and 3 column levels, row level 1 meets column levels 2, 1 and 0,
   * then row level 0 does the same, giving 6 level pairs.
   */
  void calculateBands(ICalculator calculator,
      List<List<ListCalculationBand>> columnsAxisBandsPerLevel,
      List<List<ListCalculationBand>> rowsAxisBandsPerLevel) {

    int columnsAxisLevels = columnsAxisBandsPerLevel.size();
    int rowsAxisLevels = rowsAxisBandsPerLevel.size();

    if (calculator instanceof DetailCalculator) {
      DetailCalculator detailedCalc = (DetailCalculator) calculator;
      detailedCalc.setColumnsLevelList(columnsAxisBandsPerLevel);
      detailedCalc.setRowsLevelList(rowsAxisBandsPerLevel);
    }

    for (int rowsBandLevel = rowsAxisLevels - 1; rowsBandLevel >= 0; rowsBandLevel--) {
      List<ListCalculationBand> rowsBands = rowsAxisBandsPerLevel.get(rowsBandLevel);
      int rowsBandsSize = rowsBands.size();

      for (int columnsBandLevel = columnsAxisLevels - 1; columnsBandLevel >= 0; columnsBandLevel--) {
        List<ListCalculationBand> columnsBands = columnsAxisBandsPerLevel.get(columnsBandLevel);
        int columnsBandsSize = columnsBands.size();

        for (int i = 0; i < rowsBandsSize; i++) {
          ListCalculationBand rowsBand = rowsBands.get(i);

          for (int j = 0; j < columnsBandsSize; j++) {
            ListCalculationBand columnsBand = columnsBands.get(j);
            calculator.calculate(resultSet, columnsBandLevel, columnsBand, rowsBandLevel, rowsBand);
          }
        }
      }
    }
  }

  @Override
  public ListCalculationValue createValue(ValueException valueException,
      boolean useDataCellScalingAndDecimals) {
    return new ListCalculationValue(this, valueException, useDataCellScalingAndDecimals);
  }

  @Override
  public ListCalculationValue createValue(ValueType valueType,
      boolean useDataCellScalingAndDecimals) {
    return new ListCalculationValue(this, valueType, useDataCellScalingAndDecimals);
  }

  @Override
  public ListCalculationValue createValue(IRsDataCellBase rsDataCell,
      boolean useDataCellScalingAndDecimals) {

    return new ListCalculationValue(this, rsDataCell, useDataCellScalingAndDecimals);
  }
}
