/*
 * Serializable predicate deciding whether a given debug message is accepted.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.io.Serializable;

public interface IDebugMessageFilter extends Serializable
{
	public boolean accept(final IDebugMessage m);
}
