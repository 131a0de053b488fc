/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): the
 * message of a component that goes back to the monitor.
 */
package com.sap.util.monitor.grmg;

public class GrmgMessage {

    private String alert;
    private String severity;
    private String messageClass;
    private String messageNumber;
    private String[] vars = new String[4];
    private String text;

    public void setMessageParameters(String alert, String severity, String messageClass,
            String messageNumber, String var1, String var2, String var3, String var4,
            String text) {
        this.alert = alert;
        this.severity = severity;
        this.messageClass = messageClass;
        this.messageNumber = messageNumber;
        this.vars = new String[] { var1, var2, var3, var4 };
        this.text = text;
    }

    public String getAlert() {
        return alert;
    }

    public String getText() {
        return text;
    }
}
