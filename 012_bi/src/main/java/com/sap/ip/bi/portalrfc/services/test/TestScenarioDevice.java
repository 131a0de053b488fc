/*
 * Checks whether two portal services can be looked up by name, recording a success or error
 * message for each through the methods inherited from BIScenarioDevice. The logger lookup comes
 * first because its result is reused when the RFC engine is missing, to write a severe log entry.
 * Any throwable during a lookup is reported the same way as a null result.
 */
package com.sap.ip.bi.portalrfc.services.test;

import com.sap.ip.bi.base.portal.service.heartbeat.BIScenarioDevice;
import com.sap.ip.bi.base.portal.service.logger.IBIPortalLoggerService;
import com.torberel.portal.prt.logger.Level;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.rfc.IRFCEngineService;

public class TestScenarioDevice extends BIScenarioDevice {
	private static final String LOGGER_NOT_AVAILABLE = "BI Portal Logger service is not available.";
	private static final String LOGGER_AVAILABLE = "BI Portal Logger service is available.";
	private static final String RFC_NOT_AVAILABLE = "Portal RFC Engine service is not available.";
	private static final String RFC_AVAILABLE = "Portal RFC Engine service is available.";

	private final BIPortalRfcTest biPortalRfcTest;
	public TestScenarioDevice(final BIPortalRfcTest biPortalRfcTest) {
		this.biPortalRfcTest = biPortalRfcTest;
	}
	public void doRunScenario() {
		// Stays null if the lookup returns null or throws before assignment, which is why later
		// uses check it first.
		IBIPortalLoggerService logger = null;
		try {
			logger = (IBIPortalLoggerService)PortalRuntime.getRuntimeResources().
					getService("com.sap.ip.bi.base.portal.loggerservice");
			if (logger == null) {
				addErrorMessage("Broadcst", LOGGER_NOT_AVAILABLE);
			} else {
				addSuccessMessage("Broadcst", LOGGER_AVAILABLE);
				// Text "0013" is fetched and traced only when INFO tracing is on.
				if (logger.isTraceActive(Level.INFO)) {
					final String heartbeatCalled = this.biPortalRfcTest.getLocalizedText("0013");
					logger.trace(Level.INFO, heartbeatCalled);
				}
			}

		} catch (final Throwable t) {
			// A throw after assignment, such as from trace, leaves logger set, so the second step
			// may still log through it.
			addErrorMessage("Broadcst", LOGGER_NOT_AVAILABLE);
		}
		try {
			final IRFCEngineService rfcEngineService = (IRFCEngineService)PortalRuntime.getRuntimeResources().
			getService("com.sap.portal.runtime.application.rfcengine.RFCEngine");
			if (rfcEngineService == null) {
				addErrorMessage("Broadcst", RFC_NOT_AVAILABLE);
				// A severe entry can only be written when the first step obtained a logger.
				if (logger != null && logger.isLogActive(Level.SEVERE)) {
					final String rfcServiceError = this.biPortalRfcTest.getLocalizedText("0014");
					logger.log(Level.SEVERE,rfcServiceError);
				}
			} else {
				addSuccessMessage("Broadcst", RFC_AVAILABLE);
			}
		}
		catch (final Throwable t) {
			// Mirrors the null branch, so a failed lookup and a missing service produce the same
			// message and log entry.
			addErrorMessage("Broadcst", RFC_NOT_AVAILABLE);
			if (logger != null && logger.isLogActive(Level.SEVERE)) {
				final String rfcServiceError = this.biPortalRfcTest.getLocalizedText("0014");
				logger.log(Level.SEVERE,rfcServiceError);
			}
		}
	}
}
