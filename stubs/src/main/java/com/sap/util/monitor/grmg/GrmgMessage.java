/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): the
 * message of a component that goes back to the monitor.
 */
package com.sap.util.monitor.grmg;

public class GrmgMessage {

    public static final String MESSAGE_ALERT_OKAY = "OKAY";
    public static final String MESSAGE_ALERT_ERROR = "ERROR";
    public static final String ERROR_SEVERITY_MIN = "001";
    public static final String ERROR_SEVERITY_MAX = "255";
    public static final String R3_MESSAGE_CLASS = "RT";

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

    String toXml() {
        StringBuffer b = new StringBuffer("<message>");
        GrmgScenario.element(b, "messalert", alert);
        GrmgScenario.element(b, "messseverity", severity);
        GrmgScenario.element(b, "messarea", messageClass);
        GrmgScenario.element(b, "messnumber", messageNumber);
        for (int i = 0; i < vars.length; i++)
            GrmgScenario.element(b, "messparam" + (i + 1), vars[i]);
        GrmgScenario.element(b, "messtext", text);
        return b.append("</message>").toString();
    }
}
