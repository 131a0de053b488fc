/*
 * Declares hierarchy display data for a tuple element: a display level and a drill state.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;

public abstract interface IProviderRsAxisTupleElementHierarchySupport
{
  public abstract int getDisplayLevel();
  
  public abstract Hierarchy.DrillState getDrillState();
}
