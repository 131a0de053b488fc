/*
 * A toolbar button added by the application, with its text.
 */
package com.sap.ip.bi.alv.configuration.toolbar.api;

public interface IAlvToolbarButton extends IAlvApplicationToolbarItem
{
  void setText( final String text );
}
