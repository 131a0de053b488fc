/*
 * Declares a column header. Text, tooltip, image source, image-first order and visibility can each
 * be set as a fixed value or bound to a context attribute, with bindingOf returning the binding.
 * It does not extend IAlvColumnCellEditor, so visibility and tooltip are declared here separately.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public interface IAlvColumnHeader
{
  /**
   * Wrapping has only a setter and getter and cannot be bound.
   */
  void setWrapping( final boolean wrapping );

  boolean getWrapping();

  void setText( final java.lang.String text );

  java.lang.String getText();

  void bindText( final IWDAttributeInfo node );

  String bindingOfText();

  void setTooltip( final java.lang.String tooltip );

  java.lang.String getTooltip();

  void bindTooltip( final IWDAttributeInfo node );

  String bindingOfTooltip();

  void setImageSource( final java.lang.String imageSource );

  java.lang.String getImageSource();

  void bindImageSource( final IWDAttributeInfo node );

  String bindingOfImageSource();

  void setImageFirst( final boolean imageFirst );

  boolean getImageFirst();

  void bindImageFirst( final IWDAttributeInfo node );

  String bindingOfImageFirst();

  void setVisible(final WDVisibility visible);

  WDVisibility getVisible();

  void bindVisible(IWDAttributeInfo info);

  String bindingOfVisible();

}
