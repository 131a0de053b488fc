/*
 * A toggle button the application adds to the toolbar, with text, text direction, design, width,
 * an image and a second image for the checked state. Every property except access key activation
 * has a set, get, bind and bindingOf method, so even the checked state can follow a context
 * attribute.
 */
package com.sap.ip.bi.alv.configuration.toolbar.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

/**
 * A toggle button in the toolbar. Each property is set directly or bound to an attribute;
 * bindingOf... gives the bound path.
 */
public interface IAlvToolbarToggleButton extends IAlvApplicationToolbarItem
{
  void setText( final String text );

  String getText();

  void bindText( final IWDAttributeInfo attr );

  String bindingOfText();

  void setTextDirection( final WDTextDirection textDir );

  WDTextDirection getTextDirection();

  void bindTextDirection( final IWDAttributeInfo attr );

  String bindingOfTextDirection();

  void setDesign( final WDToggleButtonDesign design );

  WDToggleButtonDesign getDesign();

  void bindDesign( final IWDAttributeInfo attr );

  String bindingOfDesign();

  void setImageSource( final String imageSource );

  String getImageSource();

  void bindImageSource( final IWDAttributeInfo attr );

  String bindingOfImageSource();

  void setWidth( final String width );

  String getWidth();

  void bindWidth( final IWDAttributeInfo attr );

  String bindingOfWidth();

  void setImageFirst( final boolean imageFirst );

  boolean getImageFirst();

  void bindImageFirst( final IWDAttributeInfo attr );

  String bindingOfImageFirst();

  /**
   * Checked is the toggled state; binding it with bindChecked lets the attribute hold that state
   * instead of a fixed value.
   */
  void setChecked( final boolean checked );

  boolean getChecked();

  void bindChecked( final IWDAttributeInfo attr );

  String bindingOfChecked();

  /**
   * The parameter named checked here is an image source string, not the boolean state.
   */
  void setCheckedImageSource( final String checked );

  String getCheckedImageSource();

  void bindCheckedImageSource( final IWDAttributeInfo attr );

  String bindingOfCheckedImageSource();

  /**
   * Only this property cannot be bound.
   */
  void setActivateAccessKey( final boolean activate );

  boolean getActivateAccessKey();
}
