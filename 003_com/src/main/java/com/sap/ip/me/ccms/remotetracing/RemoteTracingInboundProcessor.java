package com.sap.ip.me.ccms.remotetracing;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.SyncEventRegistry;

/**
 * CCMS Inbound Processor (MI_SET_CLIENTTRACE)
 * This method implemented from InboundProcessor is invoked, when there is
 * data received for a specified method name. The received fields are applied
 * as trace settings; if there is no data received, nothing is changed.
 *
 */

public class RemoteTracingInboundProcessor implements InboundProcessor {
	
	//Name of the Inbound Method as defined in ABAP/Backend
 	private static final String METHOD_NAME = "MI_SET_CLIENTTRACE";
 	
 	private static final transient Trace trace = Trace.getInstance("MI/CCMS");

	/**
	 * Called at every sync start, so the isRegistered check keeps repeated calls from adding
	 * duplicate processors.
	 */
	static void registerItself(){
	
		trace.log(80, "Entering registerItself() method of RemoteTracingInboundProcessor");

		//get the InboundProcessorRegistry
		InboundProcessorRegistry inboundreg = InboundProcessorRegistry.getInstance();
		
		//check if the Processor isn't registered yet
		if (!inboundreg.isRegistered(METHOD_NAME) ) 
		{
			//RegisterInstance	
		    inboundreg.register(new RemoteTracingInboundProcessor());
		}
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getMethodName() {
		return METHOD_NAME;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public static String staticGetMethodName() {
		return METHOD_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public void process(InboundContainer inboundContainer) {

		trace.log(80, "Entering process() method of RemoteTracingInboundProcessor");
		
		InboundContainerElement elements[] = inboundContainer.getAllElements(); 

		// An empty container leaves every trace setting unchanged.
		if (elements.length != 0) {
			trace.log(70, "Remote tracing instructions received!");
			
			makeTraceSettings(elements);
		}
	}
	
	
	private void makeTraceSettings(InboundContainerElement[] elements) {
	    String fieldname;
	    String fieldvalue;
	    Configuration config = Configuration.getInstance();
	    Trace traceSettings = Trace.getInstance("MI");

		for (int i=0; i<elements.length; i++) {
			  fieldname = elements[i].getFieldName();
			  // Only the value is trimmed; field names must match exactly.
			  fieldvalue = elements[i].getFieldValue().trim();
			  
			  trace.log(90, "Remote Tracing: Setting Param '" +fieldname +"'='" +fieldvalue +"'");
			  
			  if (fieldname.equals("TRACE_STATUS")) {
			  	// Any value other than "X", including an empty one, switches the trace off.
			  	if (fieldvalue.equals("X")) {
					traceSettings.switchOn(true);
				}
				else {
					traceSettings.switchOn(false);
				}
			  }
			  
			  if (fieldname.equals("TRACE_LEVEL")) {
			  		// A non-numeric level throws NumberFormatException, and the remaining elements
			  		// are not applied.
			  		traceSettings.setEffectiveSeverity(Integer.parseInt(fieldvalue));
			  }
			  
			  if (fieldname.equals("SMART_DEAC") && fieldvalue.equals("X")) {
			  	// Each "X" adds a new listener. It removes itself after the next sync start, so
			  	// one "X" covers one sync.
			  	SyncEventRegistry.getInstance().addSyncEventListener(new SmartDeactivationListener());
			  }
			  
			  	  
			  // "0" leaves the size unchanged. If the value contains a minus sign, every '-' is
			  // blanked and the number is negated, so "-5" gives -5.
			  if (fieldname.equals("SIZE_LIMIT") && !fieldvalue.equals("0")) {
			  	//the value can be negative!
			  	int newSize;
			  	if (fieldvalue.indexOf("-") != -1) {
					//negative value received
					newSize = -1 * Integer.parseInt(fieldvalue.replace('-', ' ').trim());
			  	} else {
					newSize = Integer.parseInt(fieldvalue.trim());
			  	}
			  	config.setInt("MobileEngine.Trace.Filesize", newSize); 
			  	traceSettings.refresh();
			  }

			  // The trace is reset only for "-"; any other value keeps appending.
			  if (fieldname.equals("APPEND_FILE") && fieldvalue.equals("-")) {
			  	traceSettings.reset();
			  }

		}
	}
}
