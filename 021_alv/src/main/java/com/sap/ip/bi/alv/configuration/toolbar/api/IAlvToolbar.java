package com.sap.ip.bi.alv.configuration.toolbar.api;

import java.util.Collection;

import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * The toolbar of the list: the standard functions of the list viewer and the named items the
 * application adds.
 */
public interface IAlvToolbar
{
  /**
   * The standard functions of the list viewer that have a toolbar item.
   */
  public enum StandardToolbarItem
  {
    Excel,
    Filter,
    Grouping,
    Print,
    Settings
  }

  IAlvApplicationToolbarItem getToolbarItem( final String itemName );

  IAlvStandardToolbarItem getToolbarItem( final StandardToolbarItem std );

  Collection<IAlvToolbarItem> getToolbarItems();

  /**
   * controlClass is the item interface itself, e.g. IAlvToolbarButton or IAlvToolbarLink.
   */
  IAlvToolbarItem addToolbarItem( final String itemName, final Class controlClass );

  void removeToolbarItem( final String itemName );

  void setVisible( final WDVisibility visible );

  WDVisibility getVisible();
}
