/*
 * Gives every non-null cell in the block the same minimum, computed over the whole block. All
 * non-null cells are fed into one MinCalculator, which is computed once, and a copy of that result
 * is then written to each non-null cell. The nonZero flag is passed unchanged to the
 * MinCalculator, and no reference cell is needed.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
   * Calculates the non moving Min
   */
  public class NonMovingMinDetailCalculator extends BaseCalculator implements IDetailValueCalculator
  {
    private final boolean nonZero;

    public NonMovingMinDetailCalculator(IListCalculationValueFactory valueFactory, boolean nonZero)
    {
      super(valueFactory);
      this.nonZero = nonZero;
    }

    public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells)
    {
      // A new MinCalculator is made on each call, so nothing from an earlier block carries into
      // this one.
      MinCalculator minCalc = new MinCalculator(valueFactory, this.nonZero);
      for (int row = 0; row < rows; row++)
      {
        for (int column = 0; column < columns; column++)
        {
          if (dataCells[row][column] != null)
          {
            minCalc.addDataCell(dataCells[row][column]);
          }
        }
      }
      // The result is computed only after the first pass, because the minimum must see every cell
      // before any cell can be written.
      ListCalculationValue value = minCalc.compute();
      for (int row = 0; row < rows; row++)
      {
        for (int column = 0; column < columns; column++)
        {
          if (dataCells[row][column] != null)
          {
            // getCopy is called once per cell, rather than handing the same result object to every
            // cell.
            dataCells[row][column].setListCalculationValue(value.getCopy());
          }
        }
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
