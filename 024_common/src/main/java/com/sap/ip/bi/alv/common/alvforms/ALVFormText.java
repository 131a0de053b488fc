/*
 * Holds the text, tooltip and horizontal alignment of a plain text element; layouts create it with
 * its text, and an ALVFormLabel can point to it through setLabelFor.
 */
package com.sap.ip.bi.alv.common.alvforms;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;

/**
 * Class ALVFormText defines a text element without icon and without label.
 * 
 */
public class ALVFormText implements IALVFormElement {

	/**
	 * Null when the no-argument constructor is used and setText is never called.
	 */
	protected String mText = null;
	protected String mTooltip = null;
	/**
	 * Null until setHAlign is called; no default alignment is set here.
	 */
	protected WDInputFieldAlignment mHAlign = null;

	// -----------------------------------------------------------------------

	protected ALVFormText() {
		// Protected, so outside this package and its subclasses text elements come only from a
		// layout's createText.
		super();
	}

	// -----------------------------------------------------------------------

	protected ALVFormText(String iText) {
		super();
		mText = iText;
	}

	// -----------------------------------------------------------------------

	public void setText(String iText) {
		mText = iText;
	}

	// -----------------------------------------------------------------------

	public String getText() {
		return mText;
	}

	// -----------------------------------------------------------------------

	public void setTooltip(String iTooltip) {
		mTooltip = iTooltip;
	}

	// -----------------------------------------------------------------------

	public String getTooltip() {
		return mTooltip;
	}

	// -----------------------------------------------------------------------

	public void setHAlign(WDInputFieldAlignment iHAlign) {
		mHAlign = iHAlign;
	}

	// -----------------------------------------------------------------------

	public WDInputFieldAlignment getHAlign() {
		return mHAlign;
	}

}
