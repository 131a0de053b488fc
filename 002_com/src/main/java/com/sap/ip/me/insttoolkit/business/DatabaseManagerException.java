/*
 * Carries a message and the underlying cause, both handed on to NestedException.
 */
package com.sap.ip.me.insttoolkit.business;

import com.sap.ip.me.insttoolkit.NestedException;

/**
 * Raised by a database manager when a database instance, its backup or its removal fails.
 */
public class DatabaseManagerException extends NestedException {

	public DatabaseManagerException(String message, Throwable t) { super(message, t); }

}
