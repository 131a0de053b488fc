/*
 * Gives the AWT menu two trace actions, send and delete. Each passes straight to a static method
 * of the trace log, and the class holds no state.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.ccms.sat.SatLog;

/**
 * The menu actions of the single activity trace (performance trace).
 */
public class SingleActivityTracing {

    /**
     * Sends the trace file to the server with the next synchronization.
     */
    public void sendSATFileToServer() {
        SatLog.sendToR3();
    }

    /**
     * Stops tracing and deletes the trace file.
     */
    public void deleteSATFile() {
        SatLog.deleteTraceOnClient();
    }
}
