/*
 * Starts a named backend process chain with a single remote call, synchronously or not as the
 * service description says, and returns the backend's E_OK flag. executable only checks that a
 * name is set. The object is never shareable or reusable, and cancel simply destroys it.
 */
package com.sap.ip.bi.bics.processchain.impl;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IProcessChain;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IProcessChainServiceDescription;

public class ProcessChain extends RfcService<IProcessChain> implements IProcessChain
{
	/**
	 * This object is never shareable
	 */
	public boolean isShareable()
	{
		return false;
	}

	/**
	 * Returns false without a remote call when the name is missing. In debug mode it logs the
	 * chain name with the backend's E_LOG_ID after the call.
	 */
	public boolean execute()
	{
		if (executable()) {
			IProcessChainServiceDescription serviceDescription =
				(IProcessChainServiceDescription)getServiceDescription();

			// create the function
			IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_CONS_EXEC_PROCESS_CHAIN");
			IRfcStructure importing = function.getImportingParameters();

			// set the name of the process chain which has to be executed
			importing.set("I_PROCESS_CHAIN_NAME", serviceDescription.getName());

			// set whether the process chain is executed synchronously
			importing.set("I_SYNCHRONOUS", serviceDescription.isProcessedSynchronously());

			// execute the function
			function.execute();

			IRfcStructure exporting = function.getExportingParameters();

			if (getSessionAnchor().isDebugMode()) {
				getMessageManagerBase().addMessage(
					Level.INFO,
					getClass(),
					"DebugChainLaunched",
					new Object[] { serviceDescription.getName(), exporting.getString("E_LOG_ID") });
			}

			return exporting.getBoolean("E_OK");
		}
		else {
			return false;
		}
	}

	public String getName()
	{
		IProcessChainServiceDescription serviceDescription =
			(IProcessChainServiceDescription)getServiceDescription();
		return serviceDescription.getName();
	}

	public boolean hasAlternativeName()
	{
		return false;
	}

	public String getAlternativeName()
	{
		return null;
	}

	public String getText()
	{
		return null;
	}

	public void cancel()
	{
		destroy();
	}

	public boolean executable()
	{
		IProcessChainServiceDescription serviceDescription =
			(IProcessChainServiceDescription)getServiceDescription();
		
		String name = serviceDescription.getName();

		// Null and empty names are rejected, but a name of only spaces such as " " still passes.
		if (name == null || name.length() <= 0) {
			return false;
		}
		else {
			return true;
		}
	}
	
	public boolean isReusable()
	{
		return false;
	}
}
