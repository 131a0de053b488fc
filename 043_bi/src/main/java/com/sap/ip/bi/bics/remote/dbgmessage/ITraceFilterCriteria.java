package com.sap.ip.bi.bics.remote.dbgmessage;

import java.util.Date;

public interface ITraceFilterCriteria
{
	/**
	 * AbstractDebugMessage returns the user passed to its constructor.
	 */
	public String getUserName();
    
	// this functions returns the timestamp when the recording was created. Should be renamed accordingly
	public Date getCreationDate();
}
