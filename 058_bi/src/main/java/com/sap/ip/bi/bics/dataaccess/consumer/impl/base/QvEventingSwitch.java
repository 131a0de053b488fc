/*
 * Two public eventing flags; the old one starts as the negation of the new one.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

public class QvEventingSwitch {

	public static boolean isNewEventingEnabled = true;
	public static boolean isOldEventingEnabled = !isNewEventingEnabled;
	
}
