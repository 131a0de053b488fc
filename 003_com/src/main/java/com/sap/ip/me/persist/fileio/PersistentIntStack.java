/*
 * Keeps an int stack and one extra int in memory and mirrors them to a file. The constructor and
 * reinitialize load the file, push, pop and setCustomValue change only memory, and nothing reaches
 * the disk until write is called. The class holds no file handle: each load or write asks getFile
 * for it again.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A stack of ints kept in a file, together with one custom int value. The
 * object tables keep their free row indexes in it and the number of row
 * slots ever allocated as the custom value. File layout: custom value,
 * number of entries, entries (4 bytes each).
 */
final class PersistentIntStack extends RandomAccessFileUser {

    /**
     * Read from the first four bytes of the file and written back there. It stays 0 when the file
     * is too short to hold a header.
     */
    private int customValue;

    private int size;

    /**
     * Only the first size slots are valid, and slots above size keep stale values. The array grows
     * but is never shrunk.
     */
    private int[] stack = new int[16];

    PersistentIntStack(String fileName) throws PersistenceException {
        super(fileName);
        reinitialize();
    }

    /**
     * Reads the stack from its file again; an empty file gives an empty
     * stack and custom value 0.
     */
    void reinitialize() throws PersistenceException {
        try {
            RandomAccessFile file = getFile();
            customValue = 0;
            size = 0;
            // A file shorter than 8 bytes cannot hold both header ints, so it counts as empty and
            // keeps the zeroes set just above.
            if (file.length() >= 8) {
                file.seek(0);
                customValue = file.readInt();
                int n = file.readInt();
                // Grows the array before reading so that n entries fit. For n of 20, the 16-slot
                // array becomes max(20, 32), which is 32 slots.
                ensureCapacity(n);
                for (int i = 0; i < n; i++) {
                    stack[i] = file.readInt();
                }
                size = n;
            }
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    /**
     * Writes the stack and the custom value to the file.
     */
    void write() throws PersistenceException {
        try {
            // Builds the whole image in one buffer so the file gets a single write. Three entries
            // give a buffer of 8 + 12 = 20 bytes.
            byte[] buf = new byte[8 + 4 * size];
            TypeConverter.intoByte(customValue, buf, 0);
            TypeConverter.intoByte(size, buf, 4);
            for (int i = 0; i < size; i++) {
                TypeConverter.intoByte(stack[i], buf, 8 + 4 * i);
            }
            RandomAccessFile file = getFile();
            file.seek(0);
            file.write(buf);
            // Truncates the file to the new image so that entries from a longer, earlier stack are
            // not read back by reinitialize.
            file.setLength(buf.length);
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    int getCustomValue() {
        return customValue;
    }

    void setCustomValue(int value) {
        customValue = value;
    }

    boolean isEmpty() {
        return size == 0;
    }

    void push(int value) {
        ensureCapacity(size + 1);
        // Grows the array first when it is full, then stores the value and increments size in the
        // same step.
        stack[size++] = value;
    }

    int pop() {
        if (size == 0) {
            throw new IllegalStateException("stack is empty");
        }
        // The pre-decrement returns the last pushed value and frees its slot, so values come back
        // in reverse order of push.
        return stack[--size];
    }

    private void ensureCapacity(int n) {
        if (n > stack.length) {
            // Doubles the capacity unless the request is larger, so repeated pushes copy rarely.
            // Only the first size entries are copied; in reinitialize size is already 0, so
            // nothing is copied there.
            int[] s = new int[Math.max(n, stack.length * 2)];
            System.arraycopy(stack, 0, s, 0, size);
            stack = s;
        }
    }
}
