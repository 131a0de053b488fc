/*
 * Collects text in a caller-supplied BiStringBuilder through a Writer-like API. Every write,
 * append, print and newLine call ends up appending to that builder. toString returns the builder's
 * resolveAndRelease result, and flush and close do nothing.
 */
package com.sap.ip.bi.util.writers;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

public class BiStringWriter {

    private final BiStringBuilder internalBuilder;
    private static final String lineSeparator = "\n";

    public BiStringWriter(BiStringBuilder sb) {
        internalBuilder = sb;
    }

    public void write(int c) {
        internalBuilder.append((char) c);
    }

    public void write(char[] cbuf, int off, int len) {
        // The last test catches int overflow: off 1 with len Integer.MAX_VALUE wraps off + len
        // negative, which the other tests miss.
        if (off < 0 || off > cbuf.length || len < 0
                || off + len > cbuf.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }
        internalBuilder.append(cbuf, off, len);
    }

    public void write(String str) {
        internalBuilder.append(str);
    }

    public void write(String str, int off, int len) {
        // Takes the len characters starting at off, so off 2 with len 3 writes indices 2 to 4.
        internalBuilder.append(str.substring(off, off + len));
    }

    public BiStringWriter append(String csq) {
        if (csq == null) {
            write("null");
        } else {
            write(csq.toString());
        }
        return this;
    }

    public BiStringWriter append(String csq, int start, int end) {
        // A null becomes the text "null" before slicing, so append(null, 0, 2) writes "nu".
        String cs = (csq == null ? "null" : csq);
        write(cs.substring(start, end));
        return this;
    }

    public BiStringWriter append(char c) {
        write(c);
        return this;
    }

    public BiStringWriter append(int integer) {
        write(String.valueOf(integer));
        return this;
    }

    @Override
    public String toString() {
        return internalBuilder.resolveAndRelease();
    }

    public void flush() {}

    public void close() {}

    public void newLine() {
        // Always "\n", whatever the platform separator.
        write(lineSeparator);
    }

    public void print(String string) {
        write(string);
    }
}
