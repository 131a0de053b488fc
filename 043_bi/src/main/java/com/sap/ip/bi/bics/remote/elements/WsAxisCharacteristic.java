/*
 * A label whose toString puts its class name before the inherited text.
 */
package com.sap.ip.bi.bics.remote.elements;

public class WsAxisCharacteristic extends WsLabel
{
	public String toString ()
	{
		return "WsAxisCharacteristic: " + super.toString ();
	}
}
