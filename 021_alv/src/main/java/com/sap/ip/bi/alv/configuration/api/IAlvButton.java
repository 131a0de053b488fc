/*
 * Declares a button used as a column cell editor, on top of the visibility, enabled and tooltip
 * settings inherited from IAlvColumnCellEditor. Most properties have four methods. set and get
 * handle a fixed value, bind ties the property to a context attribute, and bindingOf returns that
 * binding as a String. Image-first order, text, image source, text direction and design follow
 * this pattern.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvButton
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

  void setDesign( final WDButtonDesign design );

  WDButtonDesign getDesign();

  void bindDesign( final IWDAttributeInfo node );

  String bindingOfDesign();

  /**
   * The cell action flag has only a setter and getter; unlike the other button properties it
   * cannot be bound to a context attribute.
   */
  void setCellAction( final boolean cellAction );

  boolean getCellAction();

}
