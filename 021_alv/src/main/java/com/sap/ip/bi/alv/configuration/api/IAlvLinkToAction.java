/*
 * Declares the configuration of a link cell editor that triggers an action: text, link type,
 * wrapping, an optional image with its size and order, and text direction, each settable, readable
 * and bindable to a context attribute through IWDAttributeInfo. cellAction has only set and get. A
 * context menu is managed through addMenu, getMenu and destroyMenu.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvLinkToAction extends IAlvColumnCellEditor {

	void setWrapping(final boolean wrapping);

	boolean getWrapping();

	void bindWrapping(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfWrapping();

	void setText(final String text);

	String getText();

	void bindText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfText();

	void setType(final WDLinkType type);

	WDLinkType getType();

	void bindType(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfType();

	void setImageHeight(final String imageHeight);

	String getImageHeight();

	void bindImageHeight(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImageHeight();

	void setImageWidth(final String imageWidth);

	String getImageWidth();

	void bindImageWidth(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImageWidth();

	void setImageSource(final String imageSource);

	String getImageSource();

	void bindImageSource(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImageSource();

	void setImageFirst(final boolean imageFirst);

	boolean getImageFirst();

	void bindImageFirst(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImageFirst();

	void setTextDirection(final WDTextDirection textDirection);

	WDTextDirection getTextDirection();

	void bindTextDirection(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfTextDirection();

	void setCellAction(final boolean cellAction);

	boolean getCellAction();

	/**
	 * Takes the menu id and returns the IAlvMenu to configure. getMenu and destroyMenu take no id,
	 * so callers cannot choose among menus by id after this call.
	 */
	IAlvMenu addMenu(final String alvMenuId);

	IAlvMenu getMenu();

	void destroyMenu();
}
