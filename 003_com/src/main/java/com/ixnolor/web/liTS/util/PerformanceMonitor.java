/*
 * Traces each named step to the MI/Performance trace at level 90, with its absolute time and the
 * milliseconds since the previous step.
 */
package com.ixnolor.web.liTS.util;

import com.sap.ip.me.api.logging.Trace;

/**
 * Records time stamps of the steps of the synchronization: each step is
 * traced with the time passed since the previous one.
 */
public final class PerformanceMonitor {

    /**
     * Static and shared by all callers, so the first step is measured from class loading;
     * synchronization keeps the read and the update paired.
     */
    private static long lastTimeStamp = System.currentTimeMillis();

    private PerformanceMonitor() {
    }

    public static synchronized void setTimeStamp(String step) {
        long now = System.currentTimeMillis();
        Trace trace = Trace.getInstance("MI/Performance");
        if (trace.isLogging(90)) {
            trace.log(90, step + ": " + now + " (+" + (now - lastTimeStamp) + " ms)");
        }
        lastTimeStamp = now;
    }
}
