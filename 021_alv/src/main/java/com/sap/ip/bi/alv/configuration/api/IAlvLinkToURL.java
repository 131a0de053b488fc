/*
 * Declares the configuration of a link cell editor that points at a URL: reference and target,
 * link text and type, wrapping, an optional image with size and order, text direction and
 * failOnBrokenURL. Every property here follows the set, get, bind, bindingOf pattern, where bind
 * ties the value to a context attribute given by IWDAttributeInfo and bindingOf returns the
 * binding as a String. It offers the same addMenu, getMenu and destroyMenu trio as the action link
 * but declares no cellAction.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvLinkToURL extends IAlvColumnCellEditor {

	void setWrapping(final boolean wrapping);

	boolean getWrapping();

	void bindWrapping(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfWrapping();

	void setReference(final String reference);

	String getReference();

	void bindReference(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfReference();

	void setTarget(final String target);

	String getTarget();

	void bindTarget(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfTarget();

	void setText(final String text);

	String getText();

	void bindText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfText();

	void setType(final WDLinkType type);

	WDLinkType getType();

	void bindType(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfType();

	/**
	 * imageHeight and imageWidth are typed as String, not numbers, so a size is passed as text.
	 */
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

	void setFailOnBrokenURL(final boolean failOnBrokenURL);

	boolean getFailOnBrokenURL();

	void bindFailOnBrokenURL(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfFailOnBrokenURL();

	IAlvMenu addMenu(final String alvMenuId);

	IAlvMenu getMenu();

	void destroyMenu();
}
