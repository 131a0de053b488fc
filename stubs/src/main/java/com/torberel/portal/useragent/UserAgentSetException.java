/*
 * Stand-in for the portal runtime's user-agent service (not served by any registry).
 */
package com.torberel.portal.useragent;

/** A user-agent set that can't be created, e.g. because its name is taken. */
public class UserAgentSetException extends Exception {

    public UserAgentSetException(String message) {
        super(message);
    }
}
