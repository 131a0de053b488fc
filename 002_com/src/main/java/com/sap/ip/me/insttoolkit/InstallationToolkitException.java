/*
 * Checked exception for image creation errors; since it extends Exception, callers must catch or
 * declare it, and it can carry a message describing the cause or none at all.
 */
package com.sap.ip.me.insttoolkit;

/**
 * This class represents an exception raised in the installation toolkit. It can be raised when we have some error in the creation of the
 * installation image and has a message embedded in it describing the cause of the error.
 * Constructors: 
 * - For raising an empty Exception: InstallationToolkitException()
 * - For raising an exception with cause: InstallationToolkitException(String)
 * Methods to get the exception cause: 
 * - String getMessage()
 * - void printStackTrace() Prints the exception and where it originated
 */
public class InstallationToolkitException extends Exception {
	/**
	 * Constructor.
	 * It invokes the constructor of the base class with the message describing the exception cause passed as a String parameter.
	 * 
	 * @param message--String describing the exception cause
	 */
	public InstallationToolkitException(String message) {
		// The message given here is what getMessage later returns.
		super(message);
	}
	/**
	 * Constructnr to raise an excpetion it invokes the construtor of the base clss with an empty parameter
	 */
	public InstallationToolkitException() {
		// Without a message getMessage returns null.
		super();
	}
}
