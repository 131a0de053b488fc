/*
 * Non-instantiable utility that maps a numeric severity to a one-letter code using descending
 * thresholds.
 */
package com.sap.ip.me.api.logging;

import com.sap.ip.me.api.services.LogSeverities;

/**
 * Names of the severities of log and trace messages.
 */
public final class Severities implements LogSeverities {

    private Severities() {
    }

    /**
     * Returns the short name of the severity, one letter: the first of the name of its level as
     * AbstractLogging names it (All, Debug, Path, Info, Warning, Error, Fatal), the letter that
     * readers of the trace file find at offset 24 of a message line.
     */
    public static String getShortName(int severity) {
        // Thresholds are checked from the top down, and each branch takes values strictly above
        // its bound: 95 gives A, 90 gives D, 55 gives W, 11 gives E, and 10, 0 or any negative
        // value gives F.
        if (severity > 90) {
            return "A";
        } else if (severity > 80) {
            return "D";
        } else if (severity > 70) {
            return "P";
        } else if (severity > 60) {
            return "I";
        } else if (severity > 50) {
            return "W";
        } else if (severity > 10) {
            return "E";
        }
        return "F";
    }
}
