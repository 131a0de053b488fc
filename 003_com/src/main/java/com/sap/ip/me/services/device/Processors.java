/*
 * Maps processor type codes to display names through two parallel arrays, which must keep the same
 * length and order.
 */
package com.sap.ip.me.services.device;

/**
 * Names of the processor types that the native device profile library
 * reports.
 */
public final class Processors {

    private static final int[] TYPES = new int[] {386, 486, 586, 2577, 4000, 10003};

    private static final String[] NAMES = new String[] {
        "Intel 386", "Intel 486", "Intel Pentium", "StrongARM", "MIPS R4000", "Hitachi SH3"};

    private Processors() {
    }

    /**
     * Returns the name of the processor type.
     */
    public static String getDisplayName(int type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                return NAMES[i];
            }
        }
        // An unknown code still gets a name; for example, 123 gives Processor 123.
        return "Processor " + type;
    }
}
