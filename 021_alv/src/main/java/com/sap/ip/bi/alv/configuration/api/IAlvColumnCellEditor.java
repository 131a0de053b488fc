/*
 * Declares the settings every cell editor shares: visibility, enabled state and tooltip. Each can
 * be set as a fixed value or bound to a context attribute, with bindingOf returning the binding as
 * a String.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public interface IAlvColumnCellEditor
{
  void setVisible( final WDVisibility visible );

  WDVisibility getVisible();

  void bindVisible( final IWDAttributeInfo node );

  String bindingOfVisible();

  void setEnabled( final boolean enabled );

  boolean getEnabled();

  void bindEnabled( final IWDAttributeInfo node );

  String bindingOfEnabled();

  void setTooltip( final java.lang.String tooltip );

  java.lang.String getTooltip();

  void bindTooltip( final IWDAttributeInfo node );

  String bindingOfTooltip();

}
