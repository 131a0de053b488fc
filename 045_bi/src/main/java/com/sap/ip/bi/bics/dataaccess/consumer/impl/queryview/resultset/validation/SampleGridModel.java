/*
 * Builds a grid model for a result set in one step by passing both arguments straight to the
 * inherited setup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

/**
 * Grid model that is set up for its result set when it is created.
 */
public class SampleGridModel extends RsValidationGridModel
{
  public SampleGridModel(IResultSet resultSet, boolean addScalingFactors)
  {
    setup(resultSet, addScalingFactors);
  }
}
