/*
 * Checked exception that signals a user may not use secure storage, with an optional detail
 * message.
 */
package com.sap.ip.me.security.securestorage.core;

/**
 * This class is the exception that should be thrown to indicate that user is
 * not allowed in Secure Storage.
 */
public class NotAllowedUserException extends Exception {

	/**
	 * Constructs a NotAllowedUserException with no detail message.
	 * 
	 */
	public NotAllowedUserException() {

	}

	/**
	 * Constructs a NotAllowedUserException with the specified detail message.
	 * 
	 * @param reason
	 *            The detail message.
	 */
	public NotAllowedUserException(String reason) {
		super(reason);
	}

}
