/*
 * Holds a label's text and tooltip and an optional link to the text element it labels. Layouts
 * create it with its text through createLabel; setLabelFor ties it to an ALVFormText.
 */
package com.sap.ip.bi.alv.common.alvforms;

public class ALVFormLabel implements IALVFormElement {

	protected String mLabel = null;
	protected String mTooltip = null;
	/**
	 * Null until setLabelFor is called; it keeps the very object passed in, so later changes to
	 * that text show through it.
	 */
	protected ALVFormText mLabelFor = null;

	// -----------------------------------------------------------------------

	protected ALVFormLabel() {
		super();
	}

	// -----------------------------------------------------------------------

	protected ALVFormLabel(String iLabel) {
		super();
		mLabel = iLabel;
	}

	// -----------------------------------------------------------------------

	public void setLabelFor(ALVFormText iText) {
		mLabelFor = iText;
	}

	// -----------------------------------------------------------------------

	public ALVFormText getLabelFor() {
		return mLabelFor;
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

	public void setText(String iLabel) {
		// Writes the field that getLabel reads; this setter and that getter carry different names.
		mLabel = iLabel;
	}

	// -----------------------------------------------------------------------

	public String getLabel() {
		return mLabel;
	}

}
