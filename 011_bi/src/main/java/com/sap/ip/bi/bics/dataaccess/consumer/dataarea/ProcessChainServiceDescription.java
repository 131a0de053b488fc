/*
 * Holds the name of a process chain and whether it runs synchronously, for creating the process
 * chain service; the flag is false until setProcessSynchronously is called.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

/**
 * Default service description of a process chain: its name and whether it is processed
 * synchronously.
 */
public class ProcessChainServiceDescription extends BaseSystemServiceDescription<IProcessChain>
implements IProcessChainServiceDescription
{
	private String name;

	private boolean processSynchronously;

	/**
	 * Passes IProcessChain.SERVICE_TYPE to the base, fixing the service type of every instance.
	 */
	public ProcessChainServiceDescription() {
		super(IProcessChain.SERVICE_TYPE);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setProcessSynchronously(boolean processSynchronously) {
		this.processSynchronously = processSynchronously;
	}

	public boolean isProcessedSynchronously() {
		return this.processSynchronously;
	}
}
