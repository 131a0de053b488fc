package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.service.xml.IDomWriter;

/**
 * <p>
 * Services has to implement the method via which they can serialize the content they want in the support information.
 * </p>
 * 
 */
public interface ISupportInfoWriter {

	/**
	 * Writes this service's content into the support information XML.
	 */
	public void addSupportInformation(
			IDomWriter writer);
}
