package com.sap.ip.bi.alv.configuration.toolbar.api;

import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * An item of the toolbar, placed by position on the left or the right.
 */
public interface IAlvToolbarItem
{
  void setPosition( final int pos );

  int getPosition();

  void setRight( final boolean right );

  boolean getRight();

  void setVisible( final WDVisibility visible );

  WDVisibility getVisible();

  void setEnabled( final boolean enabled );

  boolean getEnabled();
}
