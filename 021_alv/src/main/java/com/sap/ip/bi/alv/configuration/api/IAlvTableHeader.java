/*
 * Declares the table header's text, tooltip, image source and imageFirst flag, each set directly,
 * read back, or bound to a context attribute through IWDAttributeInfo with a matching binding
 * query.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvTableHeader {

	void setText(final String text);

	String getText();

	void bindText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfText();

	void setTooltip(final String tooltip);

	String getTooltip();

	void bindTooltip(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfTooltip();

	void setImageSource(final String imageSource);

	String getImageSource();

	void bindImageSource(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfmageSource();

	void setImageFirst(final boolean imageFirst);

	boolean getImageFirst();

	void bindImageFirst(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImageFirst();
}
