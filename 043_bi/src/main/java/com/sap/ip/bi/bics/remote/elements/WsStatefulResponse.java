/*
 * Response that carries stateful connection information alongside the exception inherited from
 * WsResponse. Both are set and read through plain accessors.
 */
package com.sap.ip.bi.bics.remote.elements;

import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateful;

public class WsStatefulResponse extends WsResponse
{
	private WsConnectionInfoStateful conInfo;

	public WsConnectionInfoStateful getConInfo()
	{
		return conInfo;
	}

	public void setConInfo(WsConnectionInfoStateful conInfo)
	{
		this.conInfo = conInfo;
	}
}
