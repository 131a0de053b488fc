package com.sap.ip.bi.alv.configuration.services.api;

import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

/**
 * Sort rules of the list, one per attribute of the data node.
 */
public interface IAlvSort
{
  void setSortAllowed( final boolean allowed );

  void setPreferredSortOrder( final IWDAttributeInfo attr, final SortOrder order );

  IAlvSortRule add( final IWDAttributeInfo attr );

  IAlvSortRule get( final IWDAttributeInfo attr );
}
