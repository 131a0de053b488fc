/*
 * Declares a file-download cell editor that extends the common cell editor settings. Its wrapping,
 * downloadable resource, target, text, link type, image size, image source, image-first order and
 * text direction each have four methods. set and get handle a fixed value, bind ties the property
 * to a context attribute, and bindingOf returns that binding as a String. Only explanation lacks
 * binding.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

public interface IAlvFileDownload
  extends
    IAlvColumnCellEditor
{
  void setWrapping( final boolean wrapping );

  boolean getWrapping();

  void bindWrapping( final IWDAttributeInfo node );

  String bindingOfWrapping();

  /**
   * The resource is an IWDResource, the file-transport object of the Web Dynpro data transport
   * API, and like the other properties it can instead come from a context attribute.
   */
  void setResource( final IWDResource resource );

  IWDResource getResource();

  void bindResource( final IWDAttributeInfo node );

  String bindingOfResource();

  void setTarget( final java.lang.String target );

  java.lang.String getTarget();

  void bindTarget( final IWDAttributeInfo node );

  String bindingOfTarget();

  void setText( final java.lang.String text );

  java.lang.String getText();

  void bindText( final IWDAttributeInfo node );

  String bindingOfText();

  void setType( final WDLinkType type );

  WDLinkType getType();

  void bindType( final IWDAttributeInfo node );

  String bindingOfType();

  /**
   * Image height and width are Strings rather than numbers, so they pass through as given, with no
   * numeric check here.
   */
  void setImageHeight( final java.lang.String imageHeight );

  java.lang.String getImageHeight();

  void bindImageHeight( final IWDAttributeInfo node );

  String bindingOfImageHeight();

  void setImageWidth( final java.lang.String imageWidth );

  java.lang.String getImageWidth();

  void bindImageWidth( final IWDAttributeInfo node );

  String bindingOfImageWidth();

  void setImageSource( final java.lang.String imageSource );

  java.lang.String getImageSource();

  void bindImageSource( final IWDAttributeInfo node );

  String bindingOfImageSource();

  void setImageFirst( final boolean imageFirst );

  boolean getImageFirst();

  void bindImageFirst( final IWDAttributeInfo node );

  String bindingOfImageFirst();

  void setTextDirection( final WDTextDirection textDirection );

  WDTextDirection getTextDirection();

  void bindTextDirection( final IWDAttributeInfo node );

  String bindingOfTextDirection();

  /**
   * Explanation has only a setter and getter; it cannot be bound to a context attribute.
   */
  void setExplanation( final java.lang.String explanation );

  java.lang.String getExplanation();

}
