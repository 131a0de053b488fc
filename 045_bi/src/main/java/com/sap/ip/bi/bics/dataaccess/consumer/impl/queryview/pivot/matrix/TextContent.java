/*
 * Holds one display element for text content; the setter ignores null, so once set the element can
 * be replaced but not cleared.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.ITextContent;

public class TextContent implements ITextContent
{
	private IDisplayElement textContent;
	
	public void setTextContent(IDisplayElement p_textContent)
	{
		if (p_textContent != null)
		{
			textContent = p_textContent;
		}
	}

	public IDisplayElement getTextContent()
	{
		return textContent;
	}
}
