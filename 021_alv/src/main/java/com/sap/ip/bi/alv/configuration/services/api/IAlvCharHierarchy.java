package com.sap.ip.bi.alv.configuration.services.api;

import com.sap.ip.bi.alv.configuration.api.IAlvColumn;

/**
 * Characteristic hierarchy row arrangement: the rows form a tree over the enabled columns.
 */
public interface IAlvCharHierarchy extends IAlvRowArrangement
{
  void setHierarchyEnabled( final IAlvColumn alvColumn, final boolean enabled );
}
