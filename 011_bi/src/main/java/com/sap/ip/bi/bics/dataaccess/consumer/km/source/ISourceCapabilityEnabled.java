package com.sap.ip.bi.bics.dataaccess.consumer.km.source;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Interface that defines specific source capabilities
 * 
 */
public interface ISourceCapabilityEnabled {

	/**
	 * Returns enumeration of supported capabilities
	 * 
	 * @return list of capabilities
	 */
	public IUnmodifiableList getSupportedCapabilities();
	
	/**
	 * Returns true if specific SourceCapability is supported
	 * 
	 * @param capability
	 * 			capability that should be checked
	 * @return true if SourceCapability is supported, otherwise false
	 */
	public boolean supports(SourceCapability capability);

}
