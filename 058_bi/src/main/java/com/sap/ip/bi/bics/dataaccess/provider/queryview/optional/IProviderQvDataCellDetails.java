/*
 * Extends structure member details with data cell defaults: the decimal places, the scaling factor
 * (both as ints) and the aggregation mode.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

public abstract interface IProviderQvDataCellDetails
  extends IProviderStructureMemberDetails
{
  public abstract int getDefaultDecimalPlaces();
  
  public abstract int getDefaultScalingFactor();
  
  public abstract DataCell.AggregationMode getAggregationMode();
}
