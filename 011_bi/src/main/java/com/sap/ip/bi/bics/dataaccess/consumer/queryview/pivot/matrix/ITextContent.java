package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;

/**
 * Holds the display element used as a cell's text. The same type is handed to the converter
 * callback for content creation and tooltips.
 */
public interface ITextContent {

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * Setter for Textual Content
	 */
	public void setTextContent(IDisplayElement textContent);

	/**
	 * Getter for Textual Content
	 */
	public IDisplayElement getTextContent();
}
