/*
 * Stand-in for the depot-server client API (not available here): a spec
 * (client, change) the depot did not accept.
 */
package com.telsalix.api;

public class CommitException extends PerforceException {
    public CommitException(String msg) {
        super(msg);
    }
}
