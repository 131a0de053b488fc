/*
 * Application toolbar button offering choices; addChoice returns each choice's menu action item.
 */
package com.sap.ip.bi.alv.configuration.toolbar.api;

import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuActionItem;

public interface IAlvToolbarButtonChoice extends IAlvApplicationToolbarItem
{
  IAlvMenuActionItem addChoice( final String itemName, final String text );

  void setText( final String text );
}
