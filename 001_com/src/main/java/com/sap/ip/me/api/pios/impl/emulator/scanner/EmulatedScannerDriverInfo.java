/*
 * Driver description for the emulated scanner, shared as a single instance created on the first
 * getInstance call. Attribute checks read the string value from the inherited attributes. An
 * attribute with no value raises PIOSException with code 5. A value counts as supported only when
 * it equals 1, yes, true or enabled, ignoring case, so "no" or "0" give false.
 */
package com.sap.ip.me.api.pios.impl.emulator.scanner;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.impl.emulator.EmulatorDriverInfo;

public class EmulatedScannerDriverInfo extends EmulatorDriverInfo{
	private static EmulatedScannerDriverInfo instance = null;

	private EmulatedScannerDriverInfo() {
		super("piscemulator", 
                "This driver supports an emulated scanner which can be can be configured with varies capabilities.",
                ConnectionType.SCANNER,
                "Scanner");
	}
	
	public static EmulatedScannerDriverInfo getInstance(){
		if (null == instance){
			instance = new EmulatedScannerDriverInfo();
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.api.pios.connection.DriverInfo#isAttributeSupported(java.lang.String)
	 */
	public boolean isAttributeSupported(String attribute)throws PIOSException {
		String val = this.getAttributes().getProperty(attribute);

		if (val==null){
			throw new PIOSException(5
					,"Invalid attribute:"+attribute);
		}else{
			boolean result = false;
			if (val.equalsIgnoreCase("1")
				|| val.equalsIgnoreCase("yes")
				|| val.equalsIgnoreCase("true")
				|| val.equalsIgnoreCase("enabled")){
				
				result = true;
			}
            
			return result;
		}
	}

}
