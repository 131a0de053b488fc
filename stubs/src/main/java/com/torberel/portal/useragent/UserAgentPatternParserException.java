/*
 * Stand-in for the portal runtime's user-agent service (not served by any registry).
 */
package com.torberel.portal.useragent;

/** A user-agent pattern that can't be parsed. */
public class UserAgentPatternParserException extends Exception {

    public UserAgentPatternParserException(String message) {
        super(message);
    }
}
