/*
 * Handles the trace page's send and delete events through the trace log, then tells the page
 * whether a trace file still exists.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.ccms.sat.SatLog;

import javax.servlet.http.HttpServletRequest;

/**
 * The single activity trace page of the JSP client: sends the trace to
 * the server or deletes it.
 */
public class SingleActivityTracing {

    public static final String EVENT_SAT_SEND = "satsend";

    public static final String EVENT_SAT_DELETE = "satdelete";

    /**
     * Handles a <code>sat...</code> event and returns the page to show.
     */
    public String doAction(String event, HttpServletRequest request) {
        // Events are compared without case; an unknown event changes nothing but still refreshes
        // the page.
        if (event.equalsIgnoreCase(EVENT_SAT_SEND)) {
            SatLog.sendToR3();
        } else if (event.equalsIgnoreCase(EVENT_SAT_DELETE)) {
            SatLog.deleteTraceOnClient();
        }
        // Set after the action, so the page shows the file state that results from a send or a
        // delete.
        request.setAttribute("SAT_FILE_EXISTS", new Boolean(SatLog.traceFileExists()));
        return JSPConstants.JSP_TRACE_SAT;
    }
}
