/*
 * Stand-in for the mobile connectivity SDK of a device vendor (com.intel.mobile),
 * which is not available. Only the members the client calls, written from its callers.
 */
package com.intel.mobile.context;

import com.intel.mobile.base.EventSource;
import com.intel.mobile.base.IntelMobileException;

import java.net.Socket;
import java.net.URL;

public class ConnectivityInstance {

    /** Fired when the connection to the network is lost. */
    public final EventSource Disconnected = new EventSource();

    ConnectivityInstance() {
    }

    /**
     * Returns whether a connection to the host and port of the URL can be
     * opened.
     */
    public boolean IsReachable(String url) throws IntelMobileException {
        try {
            URL u = new URL(url);
            int port = (u.getPort() > 0) ? u.getPort() : u.getDefaultPort();
            Socket s = new Socket(u.getHost(), port);
            s.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
