package com.sap.ip.bi.alv.configuration.services.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

/**
 * Filter rules of the list, one per attribute of the data node.
 */
public interface IAlvFilter
{
  void setFilterAllowed( final boolean allowed );

  void setFilterAllowed( final IWDAttributeInfo attr, final boolean allowed );

  IAlvFilterRule add( final IWDAttributeInfo attr );

  IAlvFilterRule get( final IWDAttributeInfo attr );
}
