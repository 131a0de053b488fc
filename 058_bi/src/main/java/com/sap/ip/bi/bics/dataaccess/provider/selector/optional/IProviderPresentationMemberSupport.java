package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;

/**
 * Offers two lookups, one by presentation alone and one that also takes a presentation type;
 * IProviderPresentationMemberCacheSupport adds cache checks on top.
 */
public abstract interface IProviderPresentationMemberSupport
{
	/**
	 * Returns the value of the member for the given presentation.
	 * @see IProviderPresentationMemberCacheSupport
	 */
	public abstract String getValue(Presentation pres);
	
	/**
	 * Returns the value of the member for the given presentation and presentation type.
	 */
	public abstract String getValue(Presentation pres, PresentationType pTyp);
}
