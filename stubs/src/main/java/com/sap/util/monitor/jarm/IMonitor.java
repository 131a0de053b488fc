/*
 * Stand-in for the request monitor of the application server (com.sap.util.monitor.jarm): the
 * monitor of one request, which times the request's components.
 */
package com.sap.util.monitor.jarm;

public interface IMonitor {

    void startComponent(String component);

    void endComponent(String component);

    void endComponent(String component, int dataSize);

    void endRequest(String request);

    void setUser(String user);

    String getUser();

    int getMonitorSwitch();

    boolean isJarmActiveForRequest();
}
