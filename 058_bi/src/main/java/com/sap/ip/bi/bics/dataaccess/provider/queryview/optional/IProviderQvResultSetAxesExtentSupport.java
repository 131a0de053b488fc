/*
 * Optional capability that reports, for a given query view, an integer extent for each axis as a
 * map.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

import java.util.Map;

public abstract interface IProviderQvResultSetAxesExtentSupport
{
  public abstract Map<Axis, Integer> getAxesExtent(IQueryView queryView);
}
