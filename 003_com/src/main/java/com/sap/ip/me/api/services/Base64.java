/*
 * Encodes bytes with the platform's standard Base64 encoder, and strings by first turning each
 * char into one, two or three UTF-8-style bytes. decode reverses this, so encoding and then
 * decoding returns the same chars, surrogate halves included.
 */
package com.sap.ip.me.api.services;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base64 encoding (RFC 2045 alphabet, no line breaks). Strings are encoded
 * as their UTF-8 bytes, each char on its own, so that a char that is no valid
 * text on its own (a half of a surrogate pair, such as the ciphered chars of
 * CipherHandler) comes back unchanged too.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static String encode(String data) {
        // Three bytes per char covers the longest form written below.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length() * 3);
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            // Chars below 0x80 take one byte, below 0x800 two bytes, and all others three.
            // Example: é (0xE9) gives 0xC3 0xA9, and the lone surrogate 0xD800 gives 0xED 0xA0
            // 0x80.
            if (c < 0x80) {
                out.write(c);
            } else if (c < 0x800) {
                out.write(0xc0 | (c >> 6));
                out.write(0x80 | (c & 0x3f));
            } else {
                out.write(0xe0 | (c >> 12));
                out.write(0x80 | ((c >> 6) & 0x3f));
                out.write(0x80 | (c & 0x3f));
            }
        }
        return new String(encode(out.toByteArray()), StandardCharsets.US_ASCII);
    }

    public static String decode(String data) {
        // The platform decoder throws IllegalArgumentException for text that is not valid Base64.
        byte[] b = java.util.Base64.getDecoder().decode(data);
        StringBuffer sb = new StringBuffer(b.length);
        for (int i = 0; i < b.length; i++) {
            int c = b[i] & 0xff;
            // A lead byte of 0xF0 or more is read as a four-byte sequence, and appendCodePoint
            // then adds a surrogate pair. encode never writes such a lead, so this applies only to
            // bytes from other encoders.
            if (c >= 0xf0 && i + 3 < b.length) {
                sb.appendCodePoint(((c & 0x07) << 18) | ((b[i + 1] & 0x3f) << 12) | ((b[i + 2] & 0x3f) << 6) | (b[i + 3] & 0x3f));
                i += 3;
            } else if (c >= 0xe0 && i + 2 < b.length) {
                sb.append((char)(((c & 0x0f) << 12) | ((b[i + 1] & 0x3f) << 6) | (b[i + 2] & 0x3f)));
                i += 2;
            } else if (c >= 0xc0 && i + 1 < b.length) {
                // Example: 0xC3 0xA9 gives ((0xC3 & 0x1F) << 6) | 0x29 = 0xE9. Likewise 0xED 0xA0
                // 0x80 in the branch above gives 0xD800 back.
                sb.append((char)(((c & 0x1f) << 6) | (b[i + 1] & 0x3f)));
                i += 1;
            } else {
                // A lead byte without enough following bytes, or any byte below 0xC0, is appended
                // as a char of its own value.
                sb.append((char)c);
            }
        }
        return sb.toString();
    }
}
