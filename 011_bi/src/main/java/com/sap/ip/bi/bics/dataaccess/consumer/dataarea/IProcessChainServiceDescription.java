package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public interface IProcessChainServiceDescription extends
		ISystemServiceDescription<IProcessChain> {

	public void setName(String string);

	public String getName();

	/**
	 * If <tt>true</tt> the process chain is started synchronously, i.e. the system waits 
	 * until the process chain is finished.
	 */
	public void setProcessSynchronously(boolean processSynchronously);

	/**
	 * Reports the flag set by setProcessSynchronously; true means the caller waits until the chain
	 * finishes.
	 */
	public boolean isProcessedSynchronously();

}
