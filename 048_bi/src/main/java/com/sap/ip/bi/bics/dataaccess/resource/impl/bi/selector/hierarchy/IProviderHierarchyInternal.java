/*
 * Extends the provider hierarchy contract with the session anchor, which node types built for a
 * hierarchy read back through it.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

public interface IProviderHierarchyInternal extends IProviderHierarchy {
	
	public ISessionAnchor getApplication();
}
