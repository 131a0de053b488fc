package com.sap.ip.me.api.services;

import java.nio.charset.StandardCharsets;

/**
 * Base64 encoding (RFC 2045 alphabet, no line breaks). Strings are encoded
 * as their UTF-8 bytes.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static String encode(String data) {
        return new String(encode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.US_ASCII);
    }

    public static String decode(String data) {
        return new String(java.util.Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
    }
}
