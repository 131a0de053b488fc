/*
 * Builds an argument array from the executable and the whitespace-separated command line, starts
 * it as a separate process and blocks until it ends.
 */
package com.sap.ip.mi.ci;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Starts the client installer as an own process.
 */
public class NativeStarter {

    /**
     * Runs the executable with the given command line, waits for it and
     * returns its exit code.
     */
    public static int executeCommand(String executable, String commandLine) throws Exception {
        Vector args = new Vector();
        args.addElement(executable);
        // Splits on whitespace only, so a quoted argument containing spaces becomes several
        // arguments.
        StringTokenizer st = new StringTokenizer(commandLine);
        while (st.hasMoreTokens()) {
            args.addElement(st.nextToken());
        }
        String[] cmd = new String[args.size()];
        args.copyInto(cmd);
        Process p = Runtime.getRuntime().exec(cmd);
        return p.waitFor();
    }
}
