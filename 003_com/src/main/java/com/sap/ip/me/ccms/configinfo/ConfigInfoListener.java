package com.sap.ip.me.ccms.configinfo;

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
 * <p>
 * This listens for SYNC_STARTED events and then generates a Check Outbound Container,
 * so the server can request Configuration Info.
 * </p>
 */
public class ConfigInfoListener implements SyncEventListener {

	//logging	
	private static final Trace trace = Trace.getInstance("MI/CCMS");
	private static final AppLog log = AppLog.getInstance("MI/CCMS");
	
	/**
	 * Does the real work.
	 */
	public void actionPerformed(SyncEvent syncEvent) {
		
		//look if a Synchronisation has been started (event type 0) and do something, if so
		if (syncEvent.getType() == 0) {
		
			trace.log(80, "Config Info: " +
				"SYNC_STARTED Event received, creating Checker Container...");
						
			//register the Checker InboundProcessor --> Checks for requested
			//feedback from server and asks for submitting Config Info
			ConfigInfoCheckerInboundProcessor.registerItself();
            // The checker processor is registered before the container is sent, so a server reply
            // for MI_CONFIG_INFO_CHECKER finds a handler. Each sync start sends one checker
            // container, and it carries only DEVICE_ID.
            try {
                //create the Check Outbound Container
                OutboundContainer cont = OutboundContainerFactory.getInstance().createOutboundContainer(VisibilityType.USER_SHARED,
                		ConfigInfoCheckerInboundProcessor.staticGetMethodName(), "R");
                
                //add DeviceId to identify this Device
                cont.addItem("DEVICE_ID",Configuration.getInstance().
                	getProperty("MobileEngine.Sync.Deviceid"));
                
                //send it to server
                cont.close();
            
            } catch (IllegalArgumentException e) {
            
            	// Failures to create or send the checker container are only logged, and the
            	// listener returns normally. No Config Info request can arrive for this sync, and
            	// the next SYNC_STARTED event tries again.
            	log.log(50, "Config Info: " + 
                        "Exception during creation of Check Container: " +
                        e.getMessage());
                trace.logException(50, e, true);
	            
            } catch (SyncException e) {
            
            	log.log(50, "Config Info: " +
                        "Exception during creation of Check Container: " +
                        e.getMessage());
				trace.logException(50, e, true);
            
            } finally {
            	
            	trace.log(80, "Config Info: " +
                	"...Finished!");
            }
		}
	}
}
