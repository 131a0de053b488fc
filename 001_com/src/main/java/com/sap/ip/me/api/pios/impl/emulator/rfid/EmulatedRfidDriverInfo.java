/*
 * Supplies one shared description of the emulated RFID driver, created on the first getInstance
 * call and reused after that, and reports whether a named attribute is switched on.
 */
package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.impl.emulator.EmulatorDriverInfo;

public class EmulatedRfidDriverInfo extends EmulatorDriverInfo {
	private static EmulatedRfidDriverInfo instance=null;

	private EmulatedRfidDriverInfo(){

		super("pirfemulator", "This driver supports an emulated RFID scanner which can be configured with varies capabilities.",ConnectionType.RFID, "RFID");
	}
	
	public static EmulatedRfidDriverInfo getInstance(){
		if(null==instance){
			instance= new EmulatedRfidDriverInfo();			
		}
		return instance;
	}	
	
	/**
	 * An attribute absent from getAttributes() raises PIOSException 5 rather than returning false.
	 * A present value counts as supported only when it is "1", "yes", "true" or "enabled",
	 * ignoring case; any other value, such as "no" or "2", gives false.
	 */
	public boolean isAttributeSupported(String attribute) throws PIOSException {
	    String test = getAttributes().getProperty( attribute );
	    if (test == null) {
	    	throw new PIOSException( 5, "Invalid attribute:" + attribute);
	    }
	    boolean isSupported = false;
	    if(
	    	test.equalsIgnoreCase("1") || test.equalsIgnoreCase("yes") ||
	    	test.equalsIgnoreCase("true") || test.equalsIgnoreCase("enabled")
	    ) {
	    	isSupported = true;
	    }
	    return isSupported;
	}

}
