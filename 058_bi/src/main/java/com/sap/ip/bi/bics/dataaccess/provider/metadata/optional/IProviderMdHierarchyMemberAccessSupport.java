package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

/**
 * Objects of type {@link IProviderMdInfoObject} can implement this interface.
 * 
 *  
 */
public interface IProviderMdHierarchyMemberAccessSupport {
	/**
	 * This method has to return true, iff the provider supports member access
	 * 
	 * @return true, iff the provider supports member access
	 */
	public boolean supportsMemberAccess();

	/**
	 * @return {@link IProviderHierarchy} zu dem dieser InfoObject ueber Attribut-Mechanismus eine Member-Access-Selektion anbietet. Default or other.
	 */
	public IProviderHierarchy getMemberAccessHierarchy();
}
