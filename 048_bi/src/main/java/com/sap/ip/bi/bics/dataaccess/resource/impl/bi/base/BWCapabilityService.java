/*
 * Answers whether the connected backend supports a provider capability, and at which version.
 * Initialization loads rows of capability id and version, either from the description's extended
 * properties under BW_CAPABILITIES or by executing BICS_PROV_GET_CAPABILITIES. The rows go into a
 * map keyed by BWProviderCapability. Both isSupported methods read only that map, so they need
 * initialization to have run first.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.environment.SystemCapability;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.validator.IServerCallListenerService;
import com.sap.ip.bi.base.application.service.validator.ServerCallListenerService;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;

import java.util.HashMap;
import java.util.Map;

public class BWCapabilityService 
	extends RfcService<ICapabilityService>
	implements ICapabilityService
{
	private static final String GET_CAPABILITIES = "BICS_PROV_GET_CAPABILITIES"; //$NON-NLS-1$
	
	private boolean capabilitiesInitialized;
	/**
	 * Maps each capability to the version number reported for it. It is built once by
	 * initializeCapabilities and set to null by destroy.
	 */
	private Map<BWProviderCapability, Integer> capabilities; 
	
	public IServiceDescription<? extends ICapabilityService> getServiceDescription()
	{
		return (IServiceDescription<? extends ICapabilityService>)super.getServiceDescription();
	}
	
	@Override
	public boolean isShareable()
	{
		return true;
	}
	
	@Override
	public void doPostProcessing(IRfcFunction function)
	{
		//No post processing
	}

	@Override
	public void doPreProcessing(IRfcFunction function)
	{
		//No pre processing
	}

	@Override
	public void initialization()
	{
		// The RFC base setup runs only when the base class reports itself applicable, but the
		// capability map is built in every case, possibly empty.
		if (super.isApplicable()) {
			super.initialization();
		}

		initializeCapabilities();
	}

	@Override
	public boolean isApplicable() {
		
		if (!super.isApplicable()) {
			return false;
		}

		// Capabilities supplied in the description make the service usable without checking
		// whether the backend function exists.
		if (getServiceDescription().getPropertiesExt().containsKey("BW_CAPABILITIES")) {
			return true;
		}

		boolean hasFunction = getRfcProxy().hasFunction(GET_CAPABILITIES);

		//check for rfcTraceReplay
		if (getApplication().getSessionAnchor().isRfcTraceReplayActive()) {
			// During RFC trace replay, if the capability call is mocked and no recorded call
			// exists for it, the service reports itself not applicable even when the function
			// exists.
			IRfcTable capabilityTable = null;
			if (getServiceDescription().getPropertiesExt().containsKey("BW_CAPABILITIES")) {
				capabilityTable = (IRfcTable)getServiceDescription().getPropertiesExt().get("BW_CAPABILITIES");
			}
			if (capabilityTable == null) {

				IRfcFunction function = getRfcProxy().createFunctionWithGracefulFailure(GET_CAPABILITIES);
				IServerCallListenerService listenerService = ServerCallListenerService.getInstance();
				if (listenerService != null) {
					boolean isMockOn = listenerService.isServerCallMockOn(function);
					if (isMockOn) {
						boolean executeServerCall = listenerService.hasServerCall(function);
						if (!executeServerCall) {
							return false;
		    			}
					}
				}
			}
		}
		return hasFunction;
	}

	@Override
	public void destroy() 
	{
		capabilities = null;
		// Mirrors initialization: the base part is torn down under the same condition that set it
		// up.
		if (super.isApplicable()) {
			super.destroy();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initializeCapabilities()
	{
		// The flag makes later calls do nothing, so the function executes at most once per
		// instance.
		if (!capabilitiesInitialized)
		{
			IRfcTable capabilityTable = null;
			if (getServiceDescription().getPropertiesExt().containsKey("BW_CAPABILITIES")) {
				capabilityTable = (IRfcTable)getServiceDescription().getPropertiesExt().get("BW_CAPABILITIES");
			}
			if (capabilityTable == null) {

				// A null function leaves capabilityTable null, so the map stays empty and every
				// capability reports unsupported.
				IRfcFunction function = getRfcProxy().createFunctionWithGracefulFailure(GET_CAPABILITIES);
				if (function != null)
				{
					function.execute();

					IRfcStructure tables = function.getTablesParameters();
					capabilityTable = tables.getTable("E_T_CAPABILITIES"); //$NON-NLS-1$
				}
			}

			// The capacity matches the row count, or 0 when no table was obtained.
			capabilities = new HashMap<BWProviderCapability, Integer>(capabilityTable == null ? 0 : capabilityTable.size());
			if (capabilityTable != null && !capabilityTable.isEmpty())
			{
				// The table is read through a row cursor that starts at row 0 and advances until
				// nextRow returns false. The emptiness check above keeps firstRow from running on
				// an empty table.
				capabilityTable.firstRow();
				do
				{
					// Each CAPABILITY id is turned into its constant by BWProviderCapability.get,
					// and the row's VERSION is stored as the value. Ids at or above SIZE come back
					// as null, and HashMap accepts null as a key.
					capabilities.put(BWProviderCapability.get(capabilityTable.getInt("CAPABILITY")), capabilityTable.getInt("VERSION")); //$NON-NLS-1$ //$NON-NLS-2$
				} while (capabilityTable.nextRow());
			}

			capabilitiesInitialized = true;
		}
	}
	
	@Override
	public boolean isSupported(SystemCapability capability)
	{
		return capabilities.containsKey(capability);
	}
	
	@Override
	public boolean isSupported(SystemCapability capability, int version)
	{
		if (isSupported(capability))
		{
			Integer supportedVersion = capabilities.get(capability);
			// For example, a reported VERSION of 2 satisfies requests for versions 0 to 2 but not
			// 3.
			return supportedVersion >= version;
		}
		return false;
	}
	
}
