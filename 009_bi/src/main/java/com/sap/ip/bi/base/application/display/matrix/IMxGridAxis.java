package com.sap.ip.bi.base.application.display.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericAxis;

/**
 * an axis of an mx grid
 */
public interface IMxGridAxis {
  /**
   * Gives the axis represented by this object
   *
   * @return the axis
   */
  GenericAxis getAxis();

  /**
   * Set if the complete extend of lines on this axis will be presented to the user.
   *
   * @param hasFixedLineExtend indicates that the lines of this axis have a constant extend across the axis.
   */
  void setHasFixedLineExtend(boolean hasFixedLineExtend);

  /**
   * Returns if the lines of this axis will extend across this axis to the larger extend of the table.
   *
   * @return true iff the line extend is fix on display
   */
  boolean hasFixedLineExtend();
}
