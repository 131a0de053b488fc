/*
 * Declares the configuration of a progress-bar cell editor: percent value, an optional display
 * text with a showValue flag, width and bar color, each with set, get, bind and bindingOf, plus
 * the addMenu, getMenu and destroyMenu trio.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDProgressIndicatorBarColor;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvProgressIndicator extends IAlvColumnCellEditor {

	void setShowValue(final boolean showValue);

	boolean getShowValue();

	void bindShowValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfShowValue();

	void setDisplayValue(final String displayValue);

	String getDisplayValue();

	void bindDisplayValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfDisplayValue();

	void setWidth(final String width);

	String getWidth();

	void bindWidth(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfWidth();

	/**
	 * percentValue is an int and displayValue is a separate String property; nothing in the
	 * interface ties one to the other or limits the range of the int.
	 */
	void setPercentValue(final int percentValue);

	int getPercentValue();

	void bindPercentValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfPercentValue();

	void setBarColor(final WDProgressIndicatorBarColor barColor);

	WDProgressIndicatorBarColor getBarColor();

	void bindBarColor(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfBarColor();

	IAlvMenu addMenu(final String alvMenuId);

	IAlvMenu getMenu();

	void destroyMenu();
}
