/*
 * Declares the configuration of a toggle button cell editor: text, width, design, text direction,
 * imageSource and checkedImageSource, imageFirst, and the checked flag. Every property has set,
 * get, bind and bindingOf, with the bind form taking the IWDAttributeInfo of a context attribute.
 * Unlike the link and text editors, it declares no menu methods.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvToggleButton extends IAlvColumnCellEditor {

	void setImageFirst(final boolean imageFirst);

	boolean getImageFirst();

	void bindImageFirst(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImageFirst();

	void setText(final String text);

	String getText();

	void bindText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfText();

	void setWidth(final String width);

	String getWidth();

	void bindWidth(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfWidth();

	void setImageSource(final String imageSource);

	String getImageSource();

	void bindImageSource(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfImageSource();

	void setTextDirection(final WDTextDirection textDirection);

	WDTextDirection getTextDirection();

	void bindTextDirection(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfTextDirection();

	void setDesign(final WDToggleButtonDesign design);

	WDToggleButtonDesign getDesign();

	void bindDesign(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfDesign();

	/**
	 * checked can be fixed with setChecked or bound through bindChecked, and bindingOfChecked
	 * reads the binding back as a String.
	 */
	void setChecked(final boolean checked);

	boolean getChecked();

	void bindChecked(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfChecked();

	void setCheckedImageSource(final String checkedImageSource);

	String getCheckedImageSource();

	void bindCheckedImageSource(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfCheckedImageSource();
}
