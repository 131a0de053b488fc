/*
 * Wraps one StringBuffer that is created once and never replaced, so clearing resets the length
 * while the grown storage stays allocated for the next build. Every append forwards to the buffer
 * and returns this, so calls can be chained.
 */
package com.sap.ip.me.utils;

/**
 * A string buffer that can be cleared and reused, so that the same buffer
 * serves many string builds without new allocations.
 */
public final class MeStringBuffer {

    private final StringBuffer buffer;

    public MeStringBuffer() {
        buffer = new StringBuffer();
    }

    public MeStringBuffer(int capacity) {
        buffer = new StringBuffer(capacity);
    }

    public MeStringBuffer append(String s) {
        buffer.append(s);
        return this;
    }

    public MeStringBuffer append(char c) {
        buffer.append(c);
        return this;
    }

    public MeStringBuffer append(char[] chars) {
        buffer.append(chars);
        return this;
    }

    public MeStringBuffer append(char[] chars, int offset, int len) {
        buffer.append(chars, offset, len);
        return this;
    }

    public MeStringBuffer append(int i) {
        buffer.append(i);
        return this;
    }

    public MeStringBuffer append(long l) {
        buffer.append(l);
        return this;
    }

    public MeStringBuffer append(Object o) {
        buffer.append(o);
        return this;
    }

    public MeStringBuffer append(StringBuffer sb) {
        buffer.append(sb);
        return this;
    }

    public MeStringBuffer append(MeStringBuffer sb) {
        // Appends the other buffer's contents directly, without building a String first.
        buffer.append(sb.buffer);
        return this;
    }

    /**
     * Empties the buffer; its capacity is kept.
     */
    public void clear() {
        buffer.setLength(0);
    }

    /**
     * Cuts the buffer back to the given length.
     */
    public void clearToLength(int length) {
        // setLength truncates when the length is shorter; a longer length pads with null
        // characters, and a negative one throws IndexOutOfBoundsException.
        buffer.setLength(length);
    }

    public int length() {
        return buffer.length();
    }

    public String toString() {
        return buffer.toString();
    }
}
