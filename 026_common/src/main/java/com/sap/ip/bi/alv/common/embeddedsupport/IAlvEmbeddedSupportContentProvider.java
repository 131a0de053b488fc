package com.sap.ip.bi.alv.common.embeddedsupport;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;

import org.w3c.dom.Document;

/**
 * Interface for classes which can provide additional information for ALV Embedded Support functionality.<br>
 */
public interface IAlvEmbeddedSupportContentProvider {
	/**
	 * Returns XML document containing additional information.<br>
	 * 
	 * @param api
	 *            - ALV api giving access to the context in which Embedded Support functionality was called
	 * @return - Document containing required additional information
	 */
	public Document getXml(IAlvApiInternal api);
}
