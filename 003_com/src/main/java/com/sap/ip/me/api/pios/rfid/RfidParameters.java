package com.sap.ip.me.api.pios.rfid;

import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.DriverInfo;

/** The <code>RfidParameters</code> class defines the parameters for an RFID Connection. 
 */
public class RfidParameters extends ConnectionParameters {

	/** Creates a new RfidParameters object initialized with the given parameters.
	 * All other properties of this RfidParameters object are set to default values defined by the driver.
	 * @param driverInfo The configuration information for the driver of this connection.
	 */
	public RfidParameters(DriverInfo driverInfo) {
		// The connection type is fixed to RFID here, so only the driver information varies between
		// instances.
		super(ConnectionType.RFID, driverInfo);
	}

}
