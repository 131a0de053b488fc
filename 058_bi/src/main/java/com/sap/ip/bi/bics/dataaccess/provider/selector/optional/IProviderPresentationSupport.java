/*
 * Presentation capability on top of presentation metadata. It lists the presentations available
 * for member access and asks for complementary presentations to be retrieved.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdPresentationSupport;

import java.util.Collection;
import java.util.List;

public abstract interface IProviderPresentationSupport extends IProviderMdPresentationSupport
{
	public abstract List getMemberAccessPresentations();

	public abstract void retrievePresentations(Collection complementaryPresentations);
	
	/**
	 * Same request, but narrowed by a second Collection of relevant members; both Collections are
	 * raw.
	 */
	public abstract void retrievePresentations(Collection complementaryPresentations, Collection relevantMembers);  
}
