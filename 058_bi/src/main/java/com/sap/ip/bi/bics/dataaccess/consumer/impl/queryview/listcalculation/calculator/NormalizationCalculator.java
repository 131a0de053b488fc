/*
 * Expresses each cell as a percentage of a reference cell, which the caller supplies from the
 * configured level. The reference is checked first, and when it is missing, not NORMAL or
 * date-based, every non-NULL cell gets the factory's undefined value. Otherwise the reference is
 * read as a timespan or as a plain number, and each cell gets a PERCENT value equal to 100 times
 * the cell divided by the reference. ZERO cells get 0, and NULL cells are left untouched.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
   * Calculates the Normalization
   */
  public class NormalizationCalculator extends BaseCalculator implements IDetailValueCalculator
  {
    /**
     * This is the level at which the caller must find the reference cell, reported through
     * getReferenceDataCellLevel.
     */
    private final int referenceCellLevel;

    public NormalizationCalculator(IListCalculationValueFactory valueFactory, int level)
    {
      super(valueFactory);
      this.referenceCellLevel = level;
    }

    public boolean requiresReferenceDataCell()
    {
      return true;
    }

    public int getReferenceDataCellLevel()
    {
      return this.referenceCellLevel;
    }

    public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells)
    {
      boolean undefined = false;
      if (referenceDataCell == null)
      {
        undefined = true;
      }
      else if (referenceDataCell.getValueException() != ValueException.NORMAL)
      {
        undefined = true;
      }
      else if (referenceDataCell.getValueType().isDateBased())
      {
        undefined = true;
      }

      // referenceValue keeps 0 only on the undefined path, where no division happens.
      double referenceValue = 0;
      boolean isTime = false;
      if (!undefined)
      {
        // Timespan references are read with getTimeSpan, and isTime makes each cell be read the
        // same way.
        if (referenceDataCell.getValueType() == ValueType.TIMESPAN)
        {
          referenceValue = referenceDataCell.getTimeSpan();
          isTime = true;
        }
        else
        {
          referenceValue = referenceDataCell.getValue();
          isTime = false;
        }
      }

      for (int row = 0; row < rows; row++)
      {
        for (int column = 0; column < columns; column++)
        {
          IRsDataCellBase dataCell = dataCells[row][column];
          if (dataCell != null)
          {
            // Cells with a NULL exception get no list value at all, in neither the undefined nor
            // the defined case.
            if (dataCell.getValueException() != ValueException.NULL)
            {
              if (undefined)
              {
                dataCell.setListCalculationValue(this.valueFactory.getUndefinedValue());
              }
              else
              {
                ListCalculationValue listValue = this.valueFactory.createValue(ValueType.PERCENT, false);
                if (dataCell.getValueException() == ValueException.ZERO)
                {
                  // ZERO cells are set to 0 directly instead of being divided.
                  listValue.setValue(0.0);
                }
                else
                {
                  double value;
                  if (isTime)
                  {
                    // For example, a cell timespan of 30 against a reference of 120 gives 100 * 30
                    // / 120 = 25.0.
                    value = (100 * dataCell.getTimeSpan()) / referenceValue;
                  }
                  else
                  {
                    // For example, a cell value of 50 against a reference of 200 gives 100.0 * 50
                    // / 200 = 25.0 percent.
                    value = (100.0 * dataCell.getValue()) / referenceValue;
                  }
                  listValue.setValue(value);
                }
                dataCell.setListCalculationValue(listValue);
              }
            }
          }
        }
      }
    }
  }
