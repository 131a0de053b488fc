package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;

/**
 * Representation of a BICS data cell in the design time object model.
 */
public interface IDtDataCell extends IObject
{
  /**
   * Provides information about the emphasizing of a data cell.
   * 
   * @return <code>true</code> if the data cell should be emphasized. <code>false</code> otherwise.
   */
  public boolean isEmphasized();

  /**
   * Provides the information whether the data cell is enabled for data entry.
   * 
   * @return <code>true</code> if data entry is enabled for the data cell. <code>false</code> otherwise.
   */
  public boolean isDataEntryEnabled();

  /**
   * Checks whether this data cell is aware of the currency.
   * 
   * @return <code>true</code> if the data cell is aware of the currency. <code>false</code> otherwise.
   */
  public boolean isBaseValueCurrencyAware();

  /**
   * Checks whether this data cell is aware of the unit.
   * 
   * @return <code>true</code> if the data cell is aware of the unit. <code>false</code> otherwise.
   */
  public boolean isBaseValueUnitAware();

  /**
   * Checks whether this data cell uses sign reversal.
   * 
   * @return <code>true</code> if the data cell uses sign reversal. <code>false</code> otherwise.
   */
  public boolean hasSignReversal();

  /**
   * Retrieves the aggregation mode of this data cell.
   * 
   * @return the aggregation mode of this data cell.
   */
  public DataCell.AggregationMode getAggregationMode();

  /**
   * Provides the default decimal places for this data cell.
   * 
   * @return the default decimal places for this data cell.
   */
  public int getDefaultDecimalPlaces();

  /**
   * Provides the default scaling factor for this data cell.
   * 
   * @return the default scaling factor for this data cell.
   */
  public int getDefaultScalingFactor();

  /**
   * Retrieves the value type of this data cell.
   * 
   * @return the value type for this data cell.
   */
  public ValueType getBaseValueType();

  /**
   * Checks whether the values of this data cell are cumulated.
   * 
   * @return <code>true</code> if the data cell is cumulated. <code>false</code> otherwise.
   */
  public boolean isCumulated();

  /**
   * Asks whether the detail calculation is applied to results.
   * 
   * @return whether the detail calculation is applied to results.
   */
  public boolean isDetailCalculationAppliedToResults();

  /**
   * Retrieves the detail calculation of this data cell.
   * 
   * @return the detail calculation for this data cell.
   */
  public DataCell.DetailCalculation getDetailCalculation();

  /**
   * Accesses the structure member of this data cell by index.
   * 
   * @param characteristicIndex - Index of the structure
   * 
   * @return the structure member associated with the data cell.
   */
  public IDtStructureMember getStructureMember(int characteristicIndex);

  /**
   * Accesses the structure member of this data cell in the given structure.
   * 
   * @param structure - the structure in which selects the structure member.
   * 
   * @return the structure member associated with the data cell.
   */
  public IDtStructureMember getStructureMember(IDtStructure structure);

  /**
   * Asks whether this data cell represents a key figure.
   * 
   * @return whether this data cell represents a key figure.
   */
  public boolean hasKeyFigure();

  /**
   * If this data cell is a key figure, its key figure is returned.
   * 
   * @return key figure of a key figure data cell (can be found out by {@link IDtDataCell#hasKeyFigure()} ).
   */
  public IDtKeyFigure getKeyFigure();
}
