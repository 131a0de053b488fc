package com.sap.ip.me.services.os;

import com.sap.ip.me.api.logging.Trace;

/**
 * TraceAgent responsible to configure Severity Levels throught property names.
 */
public class TraceAgent extends AbstractAgent {

    /** The agent name */
    private static final String agentName = "TRACE_AGENT";

    /*
        The property name is the trace component name, the value is a severity
        label or its numerical value according to the following table:
    
        Label           Numerical    
        -----------------------------
        NONE             0
        --------------------------------------------
        FATAL            10
        --------------------------------------------
        ERROR            50
        --------------------------------------------
        WARNING          60
        --------------------------------------------
        INFO             70
        --------------------------------------------
        PATH             80
        --------------------------------------------
        DEBUG            90
        --------------------------------------------
        ALL              1000
     */
    /**
     * @see AbstractAgent#doSetProperty(String, String)
     */
    public void doSetProperty(String name, String value) throws Throwable {
        // The property name is used directly as the trace component name.
        Trace trace = Trace.getInstance(name);
        if (trace != null) {
            int severity = getSeverityFromString(value);
            // Any negative result leaves the trace unchanged, including a negative number that
            // parsed successfully, e.g. "-5".
            if (severity >= 0) {
                // Severity 0 only switches the trace off; the effective severity it had before is
                // kept.
                if (severity == 0) { // The severity is "none"
                    if (trace.isOn()) {
                        trace.switchOn(false);
                    }
                } else {
                    if (!trace.isOn()) {
                        trace.switchOn(true);
                    }
                    // Any non-negative number is accepted as is, even one not in the label table,
                    // e.g. 75.
                    trace.setEffectiveSeverity(severity);
                }
            }
        }
    }

    /**
     * Gets the Tracer Level from String.
     *
     * @param value
     * @return Tracer Level, or -1 if the value cannot be parsed
     */
    private int getSeverityFromString(String value) {

        int result = -1;

        if (value != null) {
            value = value.trim();
            try {
                // A numeric value takes precedence; if parsing fails, result stays -1 and the
                // label lookup below decides.
                result = Integer.parseInt(value.trim());
            } catch (Exception ex) {
            }

            // Labels are matched case-insensitively and only when no non-negative number was
            // parsed.
            if (result < 0) {
                if (value.equalsIgnoreCase("ALL")) {
                    result = 1000;
                } else if (value.equalsIgnoreCase("DEBUG")) {
                    result = 90;
                } else if (value.equalsIgnoreCase("PATH")) {
                    result = 80;
                } else if (value.equalsIgnoreCase("INFO")) {
                    result = 70;
                } else if (value.equalsIgnoreCase("WARNING")) {
                    result = 60;
                } else if (value.equalsIgnoreCase("ERROR")) {
                    result = 50;
                } else if (value.equalsIgnoreCase("FATAL")) {
                    result = 10;
                } else if (value.equalsIgnoreCase("NONE")) {
                    result = 0;
                }
            }
        }

        // Only -1 is traced as unparseable, so a parsed negative number such as -5 is traced as a
        // success.
        if (result == -1) {
            Trace.getInstance("MI/Services/Os").log(60,
                    "Cannot parse trace severity: {0}", (value == null) ? "null" : value);
        } else {
            Trace.getInstance("MI/Services/Os").log(90,
                    "Successfully parsed trace severity: {0} --> {1}",
                    (value == null) ? "null" : value, String.valueOf(result));
        }

        return result;

    }

    /**
     * @see AbstractAgent#getName()
     */
    public String getName() {
        return agentName;
    }

    /**
     * @see AbstractAgent#getPropertyValues()
     */
    public AgentPropertyValue[] getPropertyValues() {
        return AgentPropertyValue.nullArray;
    }

}
