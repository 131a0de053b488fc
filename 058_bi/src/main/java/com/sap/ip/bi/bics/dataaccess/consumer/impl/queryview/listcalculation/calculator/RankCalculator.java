/*
 * Ranks the non-NULL cells of a block. It collects them into a reused list, sorts it with
 * DataCellComparator, and walks it from the end, so the cell the comparator orders last gets rank
 * 1. Neighbouring cells that compare equal share one value object. Plain ranks rise by one for
 * each distinct value, while olympic ranks also skip the number of tied cells before them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
   * Calculate the Rank or Olympic Rank
   */
  public class RankCalculator extends BaseCalculator implements IDetailValueCalculator
  {
    private final boolean olympic;
    private static Comparator<IRsDataCellBase> dataCellComparator = new DataCellComparator();
    /**
     * The list is kept between calls only to reuse its storage, and it is cleared at the start of
     * each compute.
     */
    private ArrayList<IRsDataCellBase> valuesList;

    public RankCalculator(IListCalculationValueFactory valueFactory, boolean olympic)
    {
      super(valueFactory);
      this.olympic = olympic;
    }

    public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells)
    {
      int valuesSize = numberOfNotNullDataCells;
      if (this.valuesList == null)
      {
        this.valuesList = new ArrayList<IRsDataCellBase>(numberOfNotNullDataCells);
      }
      else
      {
        this.valuesList.clear();
        this.valuesList.ensureCapacity(numberOfNotNullDataCells);
      }
      // numberOfNotNullDataCells serves only as a capacity hint. The real count is taken in the
      // loop below, because cells with a NULL exception are left out.
      valuesSize = 0;

      for (int row = 0; row < rows; row++)
      {
        for (int column = 0; column < columns; column++)
        {
          // Cells with a NULL exception are never ranked and keep their previous list value.
          if (dataCells[row][column] != null && dataCells[row][column].getValueException() != ValueException.NULL)
          {
            this.valuesList.add(dataCells[row][column]);
            ++valuesSize;
          }
        }
      }

      Collections.sort(this.valuesList, RankCalculator.dataCellComparator);

      int rank = 1;
      int rankSize = 0;
      // The first value is made before the loop, so the first cell visited gets rank 1.
      ListCalculationValue value = this.valueFactory.createValue(ValueType.INTEGER, false);
      value.setValue(rank);
      IRsDataCellBase previousDataCell = null;

      for (int i = valuesSize - 1; i >= 0; --i)
      {
        IRsDataCellBase dataCell = this.valuesList.get(i);

        if (previousDataCell != null)
        {
          // A tie keeps the current value object, so all tied cells hold the same instance and
          // only rankSize grows.
          if (RankCalculator.dataCellComparator.compare(previousDataCell, dataCell) == 0)
          {
            rankSize++;
          }
          else
          {
            value = this.valueFactory.createValue(ValueType.INTEGER, false);
            // For example, walking 9, 7, 7, 5 gives 1, 2, 2, 3 as plain ranks. With olympic set,
            // the 5 gets 2 + 1 + 1 = 4, because rankSize is 1 from the tied second 7.
            rank++;
            if (olympic)
            {
              rank += rankSize;
            }
            rankSize = 0;
            value.setValue(rank);
          }
        }
        dataCell.setListCalculationValue(value);
        previousDataCell = dataCell;
      }
    }

    public boolean requiresReferenceDataCell()
    {
      return false;
    }

    public int getReferenceDataCellLevel()
    {
      return 0;
    }

  }
