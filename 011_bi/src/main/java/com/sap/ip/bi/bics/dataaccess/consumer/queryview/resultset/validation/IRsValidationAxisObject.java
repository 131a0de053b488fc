package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;

/**
 * One object placed on the rows or columns axis of a validation grid model.
 */
public interface IRsValidationAxisObject
{
  IQvInfoObject getInfoObject();
  int getPresentationPosition();

  /**
   *  true if the scaling factor should be added to the axis
   * @return
   */
  boolean getScalingFactor();
}
