/*
 * Declares a checkbox cell editor. Readonly, text direction, state and text can each be set as a
 * fixed value or bound to a context attribute. Cell action and explanation only have a setter and
 * getter.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvCheckbox
  extends
    IAlvColumnCellEditor
{
  /**
   * The checked value has no setter or getter; it can only be supplied by binding it to a context
   * attribute, and bindingOfChecked reads that binding back.
   */
  void bindChecked( final IWDAttributeInfo node );

  String bindingOfChecked();

  void setReadonly( final boolean readonly );

  boolean getReadonly();

  void bindReadonly( final IWDAttributeInfo node );

  String bindingOfReadonly();

  void setTextDirection( final WDTextDirection textDirection );

  WDTextDirection getTextDirection();

  void bindTextDirection( final IWDAttributeInfo node );

  String bindingOfTextDirection();

  void setState( final WDState state );

  WDState getState();

  void bindState( final IWDAttributeInfo node );

  String bindingOfState();

  void setText( final java.lang.String text );

  java.lang.String getText();

  void bindText( final IWDAttributeInfo node );

  String bindingOfText();

  void setCellAction( final boolean cellAction );

  boolean getCellAction();

  void setExplanation( final java.lang.String explanation );

  java.lang.String getExplanation();

}
