/*
 * Static helpers for byte arrays: comparing for equality, widening to chars, and bytewise XOR.
 */
package com.sap.ip.me.security.securestorage.core;

/**
 * Byte array helpers of the secure storage.
 */
final class Util {

    private Util() {
    }

    /**
     * Returns whether both arrays have the same length and contents.
     */
    static boolean compareArrays(byte[] a, byte[] b) {
        if (a == null || b == null) {
            // Two nulls count as equal; a null against an array does not.
            return a == b;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the bytes as chars (0 to 255), one char per byte.
     */
    static char[] toCharArray(byte[] b) {
        char[] c = new char[b.length];
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xff keeps negative bytes positive, so byte -1 becomes char 255, not
            // 65535.
            c[i] = (char) (b[i] & 0xff);
        }
        return c;
    }

    /**
     * Returns the bytewise exclusive or of two arrays of the same length.
     */
    static byte[] xor(byte[] a, byte[] b) {
        // The result takes a's length, so b must be at least that long or the loop throws
        // ArrayIndexOutOfBoundsException.
        byte[] r = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = (byte) (a[i] ^ b[i]);
        }
        return r;
    }
}
