/*
 * Adapts a named service to the Application interface: construction registers the instance with
 * ApplicationManager under the service name, the start page is that name behind a slash, and the
 * lifecycle callbacks only write trace lines.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.AbstractLogging;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.runtime.Application;

/**
 * The class <code>MicroItsApplicationImpl</code> handles the MicroITS service calls
 */
public class MicroItsApplicationImpl implements Application {
    
    private static final AbstractLogging trace = Trace.getInstance("MI/Deployment");
    
    private String serviceName = null;

    public MicroItsApplicationImpl(String serviceName) {
        this.serviceName = serviceName;
        // Runs on every construction and hands this to the manager before the constructor returns.
        ApplicationManager.getInstance().registerApplication(this.getApplicationName(), this);
    }
    
  
    public String getStartPage() {
        // Example: service orders gives the start page /orders.
        return "/".concat ( serviceName );
    }
    
    public String getApplicationName() {
        return serviceName;
    }
    
    public void initApplication() {
    	trace.log(80,this.toString() + " initApplication() called");
    }
    
    public void activateApplication() {
    	trace.log(80,this.toString() + " activateApplication() called");
    }

    public void deactivateApplication() {
       	trace.log(80,this.toString() + " deactivateApplication() called");
     }

    public void destroyApplication() {
       	trace.log(80,this.toString() + " destroyApplication() called");
     }
    
    public String toString() {
    	return super.toString() + ": " + this.getApplicationName();
    }
   
 
    
}
