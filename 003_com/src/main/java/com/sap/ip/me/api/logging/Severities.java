package com.sap.ip.me.api.logging;

import com.sap.ip.me.api.services.LogSeverities;

/**
 * Names of the severities of log and trace messages.
 */
public final class Severities implements LogSeverities {

    private Severities() {
    }

    /**
     * Returns the short name of the severity, padded to seven characters:
     * the name of the lowest level the severity does not exceed.
     */
    public static String getShortName(int severity) {
        if (severity <= EVENT_LEVEL) {
            return "Event  ";
        } else if (severity <= STEP_LEVEL) {
            return "Step   ";
        } else if (severity <= ERROR_LEVEL) {
            return "Error  ";
        } else if (severity <= WARNING_LEVEL) {
            return "Warning";
        } else if (severity <= INFO_LEVEL) {
            return "Info   ";
        } else if (severity <= DEBUG_LEVEL) {
            return "Debug  ";
        }
        return "Develop";
    }
}
