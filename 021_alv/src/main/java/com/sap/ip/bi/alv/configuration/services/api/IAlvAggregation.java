package com.sap.ip.bi.alv.configuration.services.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

/**
 * Aggregation row arrangement: totals and sub-totals of the aggregated attributes.
 */
public interface IAlvAggregation extends IAlvRowArrangement
{
  void setSubtotalsAllowed( final boolean allowed );

  IAlvAggregationRule add( final IWDAttributeInfo attr );
}
