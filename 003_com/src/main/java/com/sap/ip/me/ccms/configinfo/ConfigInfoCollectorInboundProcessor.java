package com.sap.ip.me.ccms.configinfo;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;

/**
 * <p>
 * This InboundProcessor is registered for the method of the outgoing
 * "Config Info Container". Incoming containers for this method need
 * no processing.
 * </p>
 */
public class ConfigInfoCollectorInboundProcessor implements InboundProcessor {

	//logging
	private static final transient Trace trace = Trace.getInstance("MI/CCMS");
	//name of the Method handled by this processor
	private static final String METHOD_NAME = "MI_CONFIG_INFO";
	
	/**
	* Registers the InboundProcessor, if it is not already registered.
	*/
	static void registerItself() {
		trace.log(80, 
			"Entering registerItself() method of ConfigInfoCollectorInboundProcessor");
		InboundProcessorRegistry inboundreg = InboundProcessorRegistry.getInstance();  
		// The guard means calling registerItself() before every collection still adds the
		// processor only once.
		if (!inboundreg.isRegistered(METHOD_NAME)){   
			inboundreg.register(new ConfigInfoCollectorInboundProcessor());
		}	
	}
	/**
	 * Returns the name of the Method.
	 * @return the Method name
	 */
	public String getMethodName() {
		return staticGetMethodName();
	}
	
	/**
	 * Returns the name of the Method (static).
	 * @return the Method name
	 */
	public static String staticGetMethodName() {
		// This name is passed to createOutboundContainer in ConfigInfoCollector, so it ties the
		// outgoing container to this processor.
		return METHOD_NAME;
	}

	/**
	 * This method does not do anything except tracing.
	 */
	public void process(InboundContainer inboundContainer) {
		
		// Nothing is read from the container. This processor exists only so the MI_CONFIG_INFO
		// method has a registered handler.
		trace.log(80, 
			"Entering process() method of ConfigInfoCollectorInboundProcessor (it's an empty method)");
	}
}
