package com.sap.ip.me.ccms.configinfo;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;

/**
 * <p>
 * This InboundProcessor is invoked by an incoming "Checker Container". It is used to 
 * recognize that the server wants a Config Update.
 * </p>
 */
public class ConfigInfoCheckerInboundProcessor implements InboundProcessor {

	//logging
	private static final transient Trace trace = Trace.getInstance("MI/CCMS");
	
	//name of the Method handled by this processor
	private static final String METHOD_NAME = "MI_CONFIG_INFO_CHECKER";
	
	/**
	* Registers the InboundProcessor, if it is not already registered.
	*/
	static void registerItself() {
		trace.log(80, 
			"Entering registerItself() method of ConfigInfoCheckerInboundProcessor");
		InboundProcessorRegistry inboundreg = InboundProcessorRegistry.getInstance();  
		// The guard keeps repeated SYNC_STARTED events from registering a second processor under
		// the same method name.
		if (!inboundreg.isRegistered(METHOD_NAME)){   
			inboundreg.register(new ConfigInfoCheckerInboundProcessor());
		}	
	}

	/**
	 * Returns the name of the Method (static).
	 * @return the Method name
	 */
	public static String staticGetMethodName(){
		return METHOD_NAME;
	}

	/**
	 * Returns the name of the Method.
	 * @return the Method name
	 */	
	public String getMethodName() {
		// This delegates to the static accessor so both always return the name the listener uses
		// when it creates the checker container.
		return staticGetMethodName();
	}

	/**
	 * Handles the request for Config Update by the Server
	 * @param inboundContainer - the incoming Container which carries the request
	 */	
	public void process(InboundContainer inboundContainer) {
		
		trace.log(80, 
			"Entering process() method of ConfigInfoCheckerInboundProcessor");
		
		//look what is in the container -- if there is an item in the container,
		//this means that the server requested a Config Update
		InboundContainerElement [] elements = inboundContainer.getAllElements();
		// The element contents are never read. Any element at all counts as a request for a Config
		// Update, and an empty container does nothing.
		if (elements.length > 0) {
			
			trace.log(70, 
				"Request for Config Update received, creating Config Info Container");
			
			//collect the Config Info and write it to the second container
			ConfigInfoCollector.createConfigInfoContainer();
			
			trace.log(70, "Config Info Container created!");
		}
	}
}
