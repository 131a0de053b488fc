package com.sap.ip.bi.bics.remote.elements.connection;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.security.SecureRandom;

/**
 * Header data that needs to be send for each message exchange between BICS client and server.
 *
 */

@SuppressWarnings("serial")
public class WsConnectionInfoStateful extends WsConnectionInfo {

    /**
     * Null after the no-arg constructor or with initHandle false; equals and hashCode need it set
     * first.
     */
    private String handle;

    /**
     * Constructor
     */
    public WsConnectionInfoStateful(final boolean initHandle) {
        super();
        if (initHandle) {
            this.handle = createKey();
        }
    }

    /**
     * Constructor
     */
    public WsConnectionInfoStateful() {
        super();
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof WsConnectionInfoStateful) {
            // Identity is the handle alone, and the other instance's handle must be non-null.
            if (((WsConnectionInfoStateful) o).getHandle().equals(handle)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 29 * hash + handle.hashCode();
        return hash;
    }

    /**
     * Create a key of 3 capitals followed by a '-' and the time in milliseconds since 1970
     *
     * @return key
     */
    public static String createKey() {

        BiStringBuilder sb;
        sb = BiStringBuilderFactory.getNextAvailable(WsConnectionInfoStateful.class);

        // The timestamp alone would collide for keys made in the same millisecond, and the letters
        // give 26^3 = 17576 combinations to tell them apart.
        SecureRandom rand = new SecureRandom();

        /* random 3 capital letters */
        for (int i = 0; i < 3; i++) {

            int num = rand.nextInt(26); /* A-Z */
            char c = (char) ('A' + num);

            sb.append(c);
        }

        sb.append("-");

        // Result looks like "KQZ-" followed by the millisecond count, e.g. "KQZ-1234567890123".
        sb.append(System.currentTimeMillis()).append("");

        return sb.resolveAndRelease();
    }

    @Override
    public String toString() {
        return "WsConnectionInfoStateful: handle=" + handle;
    }

}
