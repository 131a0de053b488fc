package com.sap.ip.bi.alv.configuration.toolbar.api;

/**
 * A toolbar item that the application added by name.
 */
public interface IAlvApplicationToolbarItem extends IAlvToolbarItem
{
  void setTooltip( final String tooltip );

  void setValidating( final boolean validating );
}
