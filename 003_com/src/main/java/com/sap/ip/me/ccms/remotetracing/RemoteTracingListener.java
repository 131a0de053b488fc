package com.sap.ip.me.ccms.remotetracing;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncException;

/**
 * CCMS Listener (refresh) 
 * This listener is invoked at the start of a synchronization.
 * It creates an Outbound Container (MI_SET_CLIENTTRACE) together 
 * with the DeviceID for the back-end system.  
 */

public class RemoteTracingListener implements SyncEventListener {
	private final static Trace trace =
		Trace.getInstance("MI/CCMS");
	private final static AppLog log =
		AppLog.getInstance("MI/CCMS");
		
	
	/**
	 * {@inheritDoc}
	 */	
	public void actionPerformed(SyncEvent syncEvent){
		
		// if syncEvent is START
		if (syncEvent.getType() == 0) {

			trace.log(80, "Remote Tracing: Sync started, Creating Outbound Container with Device ID");
		
			//register the Inbound Processor to handle data that is returned from the backend
			RemoteTracingInboundProcessor.registerItself();
		
			OutboundContainer cont;
			try {
				//Create the Outbound Container for the Backend
				cont = OutboundContainerFactory.getInstance().createOutboundContainer(VisibilityType.USER_SHARED, RemoteTracingInboundProcessor.staticGetMethodName(), "R");
				// The device ID is read from configuration on every sync.
				cont.addItem("DEVICE_ID", Configuration.getInstance().getProperty("MobileEngine.Sync.Deviceid"));			
				cont.close();
			} catch (IllegalArgumentException e) {
				log.log(50, "Remote Tracing: Exception during creation of Outbound Container: " + e.getMessage());
				trace.logException(50, e, true);
			} catch (SyncException e) {
				log.log(50, "Remote Tracing: Exception during creation of Outbound Container: " + e.getMessage());
				trace.logException(50, e, true);
			} 			
		} // if END
	// actionPerformed	

	}		
}
