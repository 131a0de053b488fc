/*
 * Runs as a thread whose run asks CommunicationServer for a smooth shutdown, echoing each step
 * both to standard output and to the MI/Core trace. An IOException from the shutdown is reported
 * the same way instead of being thrown.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.Trace;

import java.io.IOException;

public class ShutDownThread extends Thread {
    private Trace t;

    public void run() {
        // The trace is fetched inside run rather than at construction, so toTrace must not be
        // called before this line or t is still null.
        t =  Trace.getInstance("MI/Core");
        toTrace(System.getProperty("line.separator"));
        toTrace(this + " activated");
        try {
          toTrace("Calling CommunicationServer.doSmoothShutdown()");
          CommunicationServer.doSmoothShutdown(null, null);
          toTrace("Succesfully called CommunicationServer.doSmoothShutdown()");
          toTrace(System.getProperty("line.separator"));
        }
        catch(IOException e) {
          toTrace("Error when shutting down MI client : " + e.getMessage());
        }
    }

    private void toTrace(String text) {
       System.out.println(text);
       t.log(70, text);
    }

    public String toString() {
       return super.toString() + " " + getClass().getName();
    }

}
