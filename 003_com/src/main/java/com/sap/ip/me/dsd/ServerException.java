package com.sap.ip.me.dsd;

/**
 * An exception indicating a server error. 
 */
class ServerException extends RuntimeException {

	/**
	 * Creates a new ServerException
	 */
	public ServerException() {
		// Unchecked, because it extends RuntimeException, so methods that throw it need not
		// declare it.
		super();
	}

	/**
	 * Creates a new ServerException
	 */
	public ServerException(String message) {
		super(message);
	}
}
