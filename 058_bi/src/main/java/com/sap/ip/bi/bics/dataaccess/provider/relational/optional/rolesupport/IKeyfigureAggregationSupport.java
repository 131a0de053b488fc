package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;

/**
 * Aggreagtion Mode as given in DataRequest
 */
public interface IKeyfigureAggregationSupport {
  /**
   * intended aggregation (which usually is the same as the underlying field)
   *
   * @return AggregationMode
   */
  DataCell.AggregationMode getAggregationMode();
}
