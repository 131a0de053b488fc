/*
 * Holds shared constants of the file persistence; the private constructor prevents instances.
 */
package com.sap.ip.me.persist.fileio;

/**
 * Constants of the file persistence.
 */
final class Constants {

    /** Zero bytes to fill file headers. */
    static final byte[] NULLBYTES = new byte[256];

    private Constants() {
    }
}
