/*
 * Keeps per-user attributes in a WSSession stored under the wssession attribute of the HTTP
 * session, reached only through the synchronized static accessors. Creating a new WSSession also
 * starts a Server update, limited by the configuration timeout.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.webapp.net.Server;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class WSSession implements Serializable {

    /**
     * Transient, so after the HTTP session is serialized the map comes back null and get()
     * recreates it empty; stored attributes are lost.
     */
    private transient HashMap map;

    private WSSession() {
        Log.log("creating session context");
    }

    private HashMap get() {
        if (map == null)
            map = new HashMap();
        return map;
    }

    private Object get(String name) {
        map = get();
        return map.get(name);
    }

    private void put(String name, Object value) {
        map = get();
        map.put(name, value);
    }

    private static WSSession getSession(HttpServletRequest request) {
        // Passing true creates the HTTP session if the request has none.
        HttpSession s = request.getSession(true);
        return getSession(s);
    }

    /**
     * Time in ms of the last Server.startUpdate call. It is shared by all sessions and guarded by
     * the class lock of the static accessors.
     */
    private static long last = 0;
    
    private static WSSession getSession(HttpSession s) {
        WSSession ws = null;
        if (s != null) {
            // Reapplied on every access, so a changed Config.getSessionTimeOut also takes effect
            // for existing sessions.
            s.setMaxInactiveInterval(Config.getSessionTimeOut());
            ws = (WSSession) s.getAttribute("wssession");
            if (ws == null) {
                ws = new WSSession();
                long cur = new Date().getTime();
                // Starts an update only if getConfigTimeOut ms have passed since the last one.
                // With 60000 and last at 1000, a new session at 30000 skips it and one at 61000
                // starts it.
                if (Config.getConfigTimeOut() + last <= cur) {
                    Server.startUpdate();
                    last = cur;
                }
                s.setAttribute("wssession", ws);
            }
        }
        // With a null session the caller gets a throwaway instance, so values put into it are
        // lost.
        if (ws == null)
            ws = new WSSession();
        return ws;
    }

    /**
     * All four accessors lock the class, which serializes every attribute access across users and
     * protects last.
     */
    public static synchronized Object getAttribute(HttpServletRequest request,
                                       String name) {
        WSSession ws = getSession(request);
        return ws.get(name);
    }

    public static synchronized void setAttribute(HttpServletRequest request,
                                     String name,
                                     Object value) {
        WSSession ws = getSession(request);
        ws.put(name, value);
    }

    public static synchronized Object getAttribute(HttpSession s,
                                       String name) {
        WSSession ws = getSession(s);
        return ws.get(name);
    }

    public static synchronized void setAttribute(HttpSession s,
                                     String name,
                                     Object value) {
        WSSession ws = getSession(s);
        ws.put(name, value);
    }
}
