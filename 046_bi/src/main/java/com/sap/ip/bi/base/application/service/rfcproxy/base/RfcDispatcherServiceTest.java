/*
 * Test handler for RSWR_SERVICE_DISPATCHER_TEST: it inherits the statistic and message handling of
 * RfcFunctionModuleService and echoes the I_STRING import back as the E_STRING export.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

/**
 * Testfunction for the RFC service dispatcher
 */
public class RfcDispatcherServiceTest extends RfcFunctionModuleService 
	implements IRfcServerFunctionListener {	

	/**
	 * Copies the importing parameter I_STRING to the exporting parameter E_STRING.
	 */
	public void handleRequestForRSWR_SERVICE_DISPATCHER_TEST(IRfcFunction
		rfcFunction) {
		
		// Both structures come from the same function object, so the value read here goes straight
		// into that call's reply.
		IRfcStructure importParams = rfcFunction.getImportingParameters();
		String importString = importParams.getString("I_STRING");	
		
		IRfcStructure exportParams = rfcFunction.getExportingParameters();
		exportParams.set("E_STRING", importString);
	}
}
