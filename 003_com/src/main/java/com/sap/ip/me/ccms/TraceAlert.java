package com.sap.ip.me.ccms;

import com.sap.ip.me.api.ccms.Alert;
import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.File;

/**
 * Reports the trace file size as a percentage of the configured maximum.
 */
public class TraceAlert implements Alert
{
	private static final String ATTRIBUTE_TRACEFILE_SIZE = "TracefileSize";

	private int alertValue;

	private String alertName = null;

	/**
	 * Creates the alert with its default name.
	 */

	public TraceAlert() {
		this.alertName = ATTRIBUTE_TRACEFILE_SIZE;
	}

	/**
	  * Not used by this alert.
	  */

	public void compare(int value) {

    }

/**
 * Returns the trace file size in percent of the configured maximum size,
 * or -1 if no maximum is configured.
 */
public int getAlertValue() {
	Configuration config = Configuration.getInstance();
	String traceFileName =  config.getProperty("MobileEngine.Trace.Filename");
	// A name starting with "/" is resolved under the installation directory.
	if (traceFileName.startsWith("/")) {
		traceFileName = Configuration.getInstallationDirectory() + traceFileName;
	}

	File tmpFile = new File(traceFileName);
	try {
		// File.length returns 0 for a missing file, so a missing trace file reports 0 percent.
		long alertValueLongType = tmpFile.length();
		// the value is computed relatively to the maxsize as
		// given in the parameters
		
		long maxTracefileLength;
		// The default -2, like zero or any other negative value, means no maximum and gives -1,
		// which the manager does not send.
		maxTracefileLength = config.getLong("MobileEngine.Trace.Filesize", -2);
		
		// Example: a maximum of 512 KB and 262144 bytes on disk give 262144*100 / (512*1024) = 50.
		// Values above 100 occur when the file exceeds the maximum.
		if (maxTracefileLength>0) {
			// compute in percent; the maximum size is given in KB
			alertValue = (int) ((alertValueLongType*100)/(maxTracefileLength*1024));  
        } else {
            alertValue = -1;
        }
		
	}
	catch (SecurityException securityexption) {
		Trace.getInstance("MI/CCMS").log(60,
					  "Trace file size cannot be evaluated ({0}); check configuration of the trace file on client", 
					  securityexption.getLocalizedMessage());
		// If the file size cannot be read, the alert reports 100 percent.
		alertValue = 100;                      
	}
	return alertValue;
}

    /**
     * Sets the current value.
     */

    public void setAlertValue(int value)
	{
		this.alertValue = value;
    }

    /**
     * Returns the name of this alert
     */

    public String getAlertName()
	{
        return this.alertName;
    }

    /**
     * Sets the name of the alert.
     * E.g. LastSyncToBackend
     */

    public void setAlertName(String alertName)
	{
		this.alertName = alertName;
    }
}
