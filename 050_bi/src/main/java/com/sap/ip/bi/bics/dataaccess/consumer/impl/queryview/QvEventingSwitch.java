package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

public class QvEventingSwitch {
	// Implementation of Eventing in Query View is done in 2 ways - new/Old
	public static boolean isNewEventingEnabled = true;
	/**
	 * Set once at class initialization. Assigning isNewEventingEnabled afterwards does not update
	 * this flag.
	 */
	public static boolean isOldEventingEnabled = !isNewEventingEnabled;
}
