package com.sap.ip.bi.base.service.logging;

/**
 * The order of the enum reflects that the highest severity
 * comes first.
 */

public enum Severity {
	/**
	 * ordinal() grows as severity drops, from FATAL 0 to DEBUG 5. Reordering changes compareTo().
	 */
	FATAL,
	ERROR, 
	WARNING, 
	INFO, 
	PATH, 
	DEBUG;
}
