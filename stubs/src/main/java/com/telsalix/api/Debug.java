/*
 * Stand-in for the depot-server client API (not available here): debug
 * output of the client, handed to a logger.
 */
package com.telsalix.api;

public class Debug {

    public interface Logger {
        void println(String s);
    }

    private static Logger logger;
    private static int debugLevel;
    private static int logLevel;

    public static void setLogger(Logger l) { logger = l; }
    public static void setDebugLevel(int level) { debugLevel = level; }
    public static void setLogLevel(int level) { logLevel = level; }

    static void log(String s) {
        if (logger != null && debugLevel > 1) logger.println(s);
    }
}
