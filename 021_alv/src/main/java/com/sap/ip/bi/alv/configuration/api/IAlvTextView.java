/*
 * Declares the configuration of a text-display cell editor with text, wrapping, design, layout,
 * horizontal alignment, text direction and semantic color. Each property follows set, get, bind
 * and bindingOf, where bind ties the property to the context attribute described by
 * IWDAttributeInfo and bindingOf returns that binding as a String. A context menu is handled by
 * addMenu, getMenu and destroyMenu.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvTextView extends IAlvColumnCellEditor {

	void setWrapping(final boolean wrapping);

	boolean getWrapping();

	void bindWrapping(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfWrapping();

	void setText(final String text);

	String getText();

	void bindText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfText();

	/**
	 * design and semanticColor are separate enums, WDTextViewDesign and WDTextViewSemanticColor,
	 * and each can be bound on its own.
	 */
	void setDesign(final WDTextViewDesign design);

	WDTextViewDesign getDesign();

	void bindDesign(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfDesign();

	void setLayout(final WDTextViewLayout textViewLayout);

	WDTextViewLayout getLayout();

	void bindLayout(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfLayout();

	/**
	 * Horizontal alignment reuses the WDInputFieldAlignment enum rather than a type specific to
	 * text views.
	 */
	void setHAlign(final WDInputFieldAlignment hAlign);

	WDInputFieldAlignment getHAlign();

	void bindHAlign(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfHAlign();

	void setTextDirection(final WDTextDirection textDirection);

	WDTextDirection getTextDirection();

	void bindTextDirection(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfTextDirection();

	void setSemanticColor(final WDTextViewSemanticColor semanticColor);

	WDTextViewSemanticColor getSemanticColor();

	void bindSemanticColor(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfSemanticColor();

	IAlvMenu addMenu(final String alvMenuId);

	IAlvMenu getMenu();

	void destroyMenu();
}
