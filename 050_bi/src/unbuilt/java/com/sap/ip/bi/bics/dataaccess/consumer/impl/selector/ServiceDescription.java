package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * @deprecated Use SelectorServiceDescription instead.
 * The <code>ServiceDescription</code> describes a selector service.
 * In addition to the context information, the ServiceDescription may
 * contain any provider properties.
 */
@Deprecated
public class ServiceDescription
  extends SelectorServiceDescription
{

	/**
	 * Creates a new ServiceDescription in a public context.
	 */
	public ServiceDescription(ISessionAnchor session)
	{
		// Adds nothing to SelectorServiceDescription, so behaviour and service type are identical.
		super(session);
	}
}
