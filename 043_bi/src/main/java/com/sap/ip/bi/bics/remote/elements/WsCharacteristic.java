/*
 * A filter-capable object whose only addition is a toString that puts "WsCharacteristic: " before
 * the inherited text.
 */
package com.sap.ip.bi.bics.remote.elements;

import com.sap.ip.bi.bics.remote.elements.filter.WsFilterCapableObject;

public class WsCharacteristic extends WsFilterCapableObject
{
	public String toString ()
	{
		return  "WsCharacteristic: " + super.toString ();
	}
}
