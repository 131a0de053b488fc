/*
 * Declares the configuration of a three-state checkbox cell editor: checked, readonly, text
 * direction, state and text, plus cellAction.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvTristateCheckbox extends IAlvColumnCellEditor {

	/**
	 * checked has only bind and bindingOf, with no set or get, so its value can be supplied only
	 * through a context attribute.
	 */
	void bindChecked(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfChecked();

	void setReadonly(final boolean readonly);

	boolean getReadonly();

	void bindReadonly(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfReadonly();

	void setTextDirection(final WDTextDirection textDirection);

	WDTextDirection getTextDirection();

	void bindTextDirection(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfTextDirection();

	void setState(final WDState state);

	WDState getState();

	void bindState(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfState();

	void setText(final String text);

	String getText();

	void bindText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfText();

	/**
	 * cellAction has set and get but no bind, so it holds one fixed value for the editor.
	 */
	void setCellAction(final boolean cellAction);

	boolean getCellAction();
}
