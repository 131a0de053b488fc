/*
 * Declares the configuration surface for a tokenizer-style input cell editor in a table column,
 * extending IAlvColumnCellEditor. Most properties come as a quartet: set stores a fixed value, get
 * reads it, bind ties the property to a Web Dynpro context attribute described by
 * IWDAttributeInfo, and bindingOf returns that binding as a String. The value itself has only bind
 * and bindingOf, so it can be supplied only through a context attribute.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDIMEMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvInputTokenizer extends IAlvColumnCellEditor {

	void bindValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfValue();

	void setReadonly(final boolean readonly);

	boolean getReadonly();

	void bindReadonly(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfReadonly();

	void setTextDirection(final WDTextDirection textDirection);

	WDTextDirection getTextDirection();

	void bindTextDirection(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfTextDirection();

	void setImeMode(final WDIMEMode imeMode);

	WDIMEMode getImeMode();

	void bindImeMode(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImeMode();

	void setState(final WDState state);

	WDState getState();

	void bindState(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfState();

	void setWidth(final String width);

	String getWidth();

	void bindWidth(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfWidth();

	void setInputPrompt(final String inputPrompt);

	String getInputPrompt();

	void bindInputPrompt(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfInputPrompt();

	void setDisplayAsText(final boolean displayAsText);

	boolean getDisplayAsText();

	void bindDisplayAsText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfDisplayAsText();

	void setNavigateEnabled(final boolean navigateEnabled);

	boolean getNavigateEnabled();

	void bindNavigateEnabled(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfNavigateEnabled();

	/**
	 * suggestValues, activateAccessKey, cellAction and explanation have only set and get here, so
	 * each takes one fixed value and cannot be bound.
	 */
	void setSuggestValues(final boolean suggestValues);

	boolean getSuggestValues();

	void setActivateAccessKey(final boolean activateAccessKey);

	boolean getActivateAccessKey();

	void setCellAction(final boolean cellAction);

	boolean getCellAction();

	void setExplanation(final String explanation);

	String getExplanation();

}
