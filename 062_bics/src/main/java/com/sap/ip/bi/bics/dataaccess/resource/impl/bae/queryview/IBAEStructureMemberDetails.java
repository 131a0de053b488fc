package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;

/**
 * Presentation extensions of a selection identifier.
 */
public interface IBAEStructureMemberDetails {
  /**
   * Returns the aggregation mode.
   * 
   * @return AggregationMode
   */
  public abstract DataCell.AggregationMode getAggregationMode();

  /**
   * Returns the <code>ValueType</code> of this selection identifier.
   * 
   * @return the <code>ValueType</code> of this selection identifier.
   */
  public abstract ValueType getValueType();

  /**
   * Returns the precision of decimal values.
   * 
   * @return the precision of decimal values.
   */
  public abstract int getNumericPrecision();

  /**
   * Returns the scale of decimal values.
   * 
   * @return The scale of decimal values.
   */
  public abstract int getNumericScale();

  /**
   * Indicates whether this selection identifier can be aggregated in the presentation.
   * 
   * @return true, if aggregation is possible in the presentation
   */
  public abstract boolean isAggregatable();
}
