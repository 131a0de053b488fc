/*
 * Builds the shared process runner with a logger forwarding to the web application's Log;
 * exceptions passed to log go to Log.err.
 */
package com.sap.ip.buildTools.webapp.ws;

public class Exec extends com.sap.ip.buildTools.misc.util.Exec {

    public Exec() {
	super(new Log() {
		public void err(String s) {
		    com.sap.ip.buildTools.webapp.Log.err(s);
		}
		public void log(String s) {
		    com.sap.ip.buildTools.webapp.Log.log(s);
		}
		public void log(Exception s) {
		    com.sap.ip.buildTools.webapp.Log.err(s);
		}
	    });
    }
}
