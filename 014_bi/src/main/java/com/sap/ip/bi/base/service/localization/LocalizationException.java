package com.sap.ip.bi.base.service.localization;

/**
 *	Used for error handling in the localization service.
 */

public class LocalizationException extends Exception {
	/**
	 * A fixed serialVersionUID keeps serialized forms stable; the class offers no message
	 * constructor.
	 */
	private static final long serialVersionUID = -148250998774595419L;
	
}
