/*
 * Stand-in for the depot-server client API (not available here): a failed
 * depot command.
 */
package com.telsalix.api;

public class PerforceException extends Exception {
    public PerforceException(String msg) {
        super(msg);
    }
}
