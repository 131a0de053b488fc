/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): a
 * monitor request that can't be read as a scenario.
 */
package com.sap.util.monitor.grmg;

public class GrmgRequestException extends Exception {

    public GrmgRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
