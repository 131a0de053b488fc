package com.sap.ip.bi.bics.service.connection.bae;

import com.sap.ip.bi.base.application.service.validator.IServerCallProxy;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * A server call that carries the SQL text to run.
 */
public interface IBAECall extends IServerCallProxy
{
	/**
	 * Returns the SQL that should be executed.
	 */
	public String getSql();

	public void setSessionAnchor(ISessionAnchor sessionAnchor);
}
