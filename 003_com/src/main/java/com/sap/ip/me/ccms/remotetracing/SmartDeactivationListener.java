package com.sap.ip.me.ccms.remotetracing;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.core.InstallationLog;

/**
 * CCMS Additional Listener (refresh)
 * This Listener gets invoked at the START of a Sync.
 * It switches Tracing off, sends the tracefile to the backend
 * and deregisters itself.
 *
 */
public class SmartDeactivationListener implements SyncEventListener  {

	private final static Trace trace = Trace.getInstance("MI/CCMS");

	public void actionPerformed(SyncEvent syncEvent) {

		// Acts only on type 0. It switches the "MI" trace off, sends the log and then removes
		// itself, so it runs at most once.
		if (syncEvent.getType() == 0) 
		{
			// switch tracing off
			trace.log(70, "Remote Tracing: Deactivating Trace and sending Trace to server...");
			Trace traceSettings = Trace.getInstance("MI");
			traceSettings.switchOn(false);
			// send trace to server
			InstallationLog.sendLogToBackend();
			// and deregister itself
			SyncEventRegistry.getInstance().removeSyncEventListener(this);
		}
	}
}
