/*
 * Binds the query view service type to a description created for a session anchor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.impl.ProviderSelectorServiceDescriptionGeneric;

/**
 * Service description for Provider Query View.
 */
public class ProviderQvServiceDescription extends ProviderSelectorServiceDescriptionGeneric<IProviderQueryView> implements IProviderQueryViewServiceDescription {

	/**
	 * Inits the class.
	 * @param session
	 */
	public ProviderQvServiceDescription(ISessionAnchor session)
	{
		// Hands the session and BICS_PROVIDER_QUERY_VIEW to the generic selector description; that
		// type in turn names this class as its description.
		super(session,IProviderQueryView.SERVICE_TYPE_QUERY_VIEW);	
	}
}
