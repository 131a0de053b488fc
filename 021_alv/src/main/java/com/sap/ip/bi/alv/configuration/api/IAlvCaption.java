/*
 * Declares a caption cell editor whose text, image source, image-first order and text direction
 * can each be set as a fixed value or bound to a context attribute, with bindingOf returning the
 * binding as a String.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvCaption
  extends
    IAlvColumnCellEditor
{
  void setImageFirst( final boolean imageFirst );

  boolean getImageFirst();

  void bindImageFirst( final IWDAttributeInfo node );

  String bindingOfImageFirst();

  void setText( final java.lang.String text );

  java.lang.String getText();

  void bindText( final IWDAttributeInfo node );

  String bindingOfText();

  void setImageSource( final java.lang.String imageSource );

  java.lang.String getImageSource();

  void bindImageSource( final IWDAttributeInfo node );

  String bindingOfImageSource();

  void setTextDirection( final WDTextDirection textDirection );

  WDTextDirection getTextDirection();

  void bindTextDirection( final IWDAttributeInfo node );

  String bindingOfTextDirection();

}
