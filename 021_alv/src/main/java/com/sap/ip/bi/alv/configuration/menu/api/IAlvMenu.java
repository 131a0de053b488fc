package com.sap.ip.bi.alv.configuration.menu.api;

/**
 * A menu or submenu. Its items are named; the class passed to addMenuItem is one of
 * IAlvMenuActionItem, IAlvMenuCheckBox, IAlvMenuSeparator or IAlvMenu.
 */
public interface IAlvMenu extends IAlvMenuItem
{
  IAlvMenuItem addMenuItem( final String itemName, final String text, final Class menuClass );
}
