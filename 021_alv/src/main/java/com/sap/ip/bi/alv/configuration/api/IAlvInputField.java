/*
 * Declares an input-field cell editor. Its value comes only from a context binding. Readonly,
 * length, alignment, text direction, state, password mode, width, input prompt and display-as-text
 * each have four methods: set and get for a fixed value, bind to tie it to a context attribute,
 * and bindingOf to read that binding. Suggest values, cell action and explanation only have a
 * setter and getter.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvInputField
  extends
    IAlvColumnCellEditor
{
  /**
   * The value has no setter or getter; input is read from and written to the bound context
   * attribute only, and bindingOfValue returns that binding.
   */
  void bindValue( final IWDAttributeInfo node );

  String bindingOfValue();

  void setReadonly( final boolean readonly );

  boolean getReadonly();

  void bindReadonly( final IWDAttributeInfo node );

  String bindingOfReadonly();

  /**
   * Length is an int while width is a String, so the two size settings are set through different
   * types.
   */
  void setLength( final int length );

  int getLength();

  void bindLength( final IWDAttributeInfo node );

  String bindingOfLength();

  void setAlignment( final WDInputFieldAlignment alignment );

  WDInputFieldAlignment getAlignment();

  void bindAlignment( final IWDAttributeInfo node );

  String bindingOfAlignment();

  void setTextDirection( final WDTextDirection textDirection );

  WDTextDirection getTextDirection();

  void bindTextDirection( final IWDAttributeInfo node );

  String bindingOfTextDirection();

  void setState( final WDState state );

  WDState getState();

  void bindState( final IWDAttributeInfo node );

  String bindingOfState();

  /**
   * Password mode, like the other display settings, can be fixed or bound to a boolean context
   * attribute.
   */
  void setPasswordField( final boolean passwordField );

  boolean getPasswordField();

  void bindPasswordField( final IWDAttributeInfo node );

  String bindingOfPasswordField();

  void setWidth( final java.lang.String width );

  java.lang.String getWidth();

  void bindWidth( final IWDAttributeInfo node );

  String bindingOfWidth();

  void setInputPrompt( final java.lang.String inputPrompt );

  java.lang.String getInputPrompt();

  void bindInputPrompt( final IWDAttributeInfo node );

  String bindingOfInputPrompt();

  void setDisplayAsText(final boolean displayAsText);

  boolean getDisplayAsText();

  void bindDisplayAsText(IWDAttributeInfo node);

  String bindingOfDisplayAsText();

  /**
   * Suggest values, cell action and explanation cannot be bound; they take only fixed values.
   */
  void setSuggestValues(final boolean suggestValues);

  boolean getSuggestValues();

  void setCellAction(final boolean cellAction);

  boolean getCellAction();

  void setExplanation(final java.lang.String explanation);

  java.lang.String getExplanation();

}
