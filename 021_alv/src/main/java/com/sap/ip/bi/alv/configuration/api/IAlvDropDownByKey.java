/*
 * Declares a drop-down-by-key cell editor. Readonly, text direction, state, width and
 * display-as-text can each be set as a fixed value or bound to a context attribute. Suggest
 * values, cell action and explanation only have a setter and getter.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvDropDownByKey
  extends
    IAlvColumnCellEditor
{
  /**
   * The selected key has no setter or getter; it can only be bound to a context attribute, and
   * bindingOfSelectedKey returns that binding.
   */
  void bindSelectedKey( final IWDAttributeInfo node );

  String bindingOfSelectedKey();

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

  /**
   * Width is a String here, while the other display settings use boolean or enum types.
   */
  void setWidth(final java.lang.String width);

  java.lang.String getWidth();

  void bindWidth(final IWDAttributeInfo node);

  String bindingOfWidth();

  void setDisplayAsText(final boolean displayAsText);

  boolean getDisplayAsText();

  void bindDisplayAsText(final IWDAttributeInfo node);

  String bindingOfDisplayAsText();

  /**
   * Suggest values, cell action and explanation cannot be bound; they only take fixed values.
   */
  void setSuggestValues(final boolean suggestValues);

  boolean getSuggestValues();

  void setCellAction(final boolean cellAction);

  boolean getCellAction();

  void setExplanation(final java.lang.String explanation);

  java.lang.String getExplanation();

}
