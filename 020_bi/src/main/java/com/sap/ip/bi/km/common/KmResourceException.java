package com.sap.ip.bi.km.common;

/**
 * Exception class that is thrown if a KM resource is not available or cannot be 
 * installed.
 */
public class KmResourceException extends Exception {

    /**
     * Creates new KmResourceException.
     * 
     * @param string the message
     * @param cause the exception that caused this one
     */
    public KmResourceException(String string, Exception cause) {
        // The cause is kept, so it is available through getCause.
        super(string, cause);
    }

    /**
	 * Creates new KmResourceException.
	 * 
	 * @param message the message
	 */
    public KmResourceException(String message) {
        super(message);
    }

}
