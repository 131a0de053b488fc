/*
 * A link the application adds to the toolbar, set up through its text, wrapping, text direction,
 * an image source with width and height, and image order. Most properties come as a set, get, bind
 * and bindingOf quartet, so a value can either be fixed or follow a context attribute.
 */
package com.sap.ip.bi.alv.configuration.toolbar.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;

/**
 * A link in the toolbar. Each property is set directly or bound to an attribute; bindingOf...
 * gives the bound path.
 */
public interface IAlvToolbarLink extends IAlvApplicationToolbarItem
{
  void setText( final String text );

  String getText();

  void bindText( final IWDAttributeInfo attr );

  String bindingOfText();

  void setWrapping( final boolean wrapping );

  boolean getWrapping();

  void bindWrapping( final IWDAttributeInfo attr );

  String bindingOfWrapping();

  void setTextDirection( final WDTextDirection textDir );

  WDTextDirection getTextDirection();

  void bindTextDirection( final IWDAttributeInfo attr );

  String bindingOfTextDirection();

  /**
   * Image width and height are plain strings here, unlike the boolean and enum properties.
   */
  void setImageWidth( final String width );

  String getImageWidth();

  void bindImageWidth( final IWDAttributeInfo attr );

  String bindingOfImageWidth();

  void setImageSource( final String imageSource );

  String getImageSource();

  void bindImageSource( final IWDAttributeInfo attr );

  String bindingOfImageSource();

  void setImageHeight( final String imageHeight );

  String getImageHeight();

  void bindImageHeight( final IWDAttributeInfo attr );

  String bindingOfImageHeight();

  void setImageFirst( final boolean imageFirst );

  boolean getImageFirst();

  void bindImageFirst( final IWDAttributeInfo attr );

  String bindingOfImageFirst();

  /**
   * Access key activation and the hotkey have only a setter and a getter; neither can be bound to
   * an attribute.
   */
  void setActivateAccessKey( final boolean activate );

  boolean getActivateAccessKey();

  void setHotkey( final WDHotkey hotkey );

  WDHotkey getHotkey();
}
