/*
 * Stand-in for the request monitor of the application server (com.sap.util.monitor.jarm): gives
 * the monitor of a request. Monitoring is on when the system property "jarm.switch" is a level
 * above 0; then each component's time and data size go to the trace location of this package.
 */
package com.sap.util.monitor.jarm;

import java.util.HashMap;

import com.sap.tc.logging.Location;

public class TaskMonitor implements IMonitor {

    private static final Location location = Location.getLocation("com.sap.util.monitor.jarm");

    private final String request;
    private final long start = System.currentTimeMillis();
    private final HashMap starts = new HashMap();
    private String user;

    private TaskMonitor(String user, String request) {
        this.user = user;
        this.request = request;
    }

    public static IMonitor getRequestMonitor(String user, String request) {
        return new TaskMonitor(user, request);
    }

    public void startComponent(String component) {
        starts.put(component, Long.valueOf(System.currentTimeMillis()));
    }

    public void endComponent(String component) {
        endComponent(component, 0);
    }

    public void endComponent(String component, int dataSize) {
        Long begin = (Long) starts.remove(component);
        if (isJarmActiveForRequest() && begin != null)
            location.infoT(request + " [" + user + "] " + component + ": " + (System.currentTimeMillis() - begin.longValue()) + " ms, " + dataSize + " bytes");
    }

    public void endRequest(String request) {
        if (isJarmActiveForRequest())
            location.infoT(request + " [" + user + "]: " + (System.currentTimeMillis() - start) + " ms");
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public int getMonitorSwitch() {
        return Integer.getInteger("jarm.switch", 0).intValue();
    }

    public boolean isJarmActiveForRequest() {
        return getMonitorSwitch() > 0;
    }
}
