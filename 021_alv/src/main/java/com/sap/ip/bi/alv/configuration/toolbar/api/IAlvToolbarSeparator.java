/*
 * Application toolbar separator whose size is set directly or bound to an attribute, whose path
 * bindingOfSize returns.
 */
package com.sap.ip.bi.alv.configuration.toolbar.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarSeparatorSize;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvToolbarSeparator extends IAlvApplicationToolbarItem
{
  void setSize( final WDToolBarSeparatorSize size );

  WDToolBarSeparatorSize getSize();

  void bindSize( final IWDAttributeInfo attr );

  String bindingOfSize();
}
