/*
 * Buffered reader that always decodes UTF-8, whatever the platform default charset. The file
 * constructors open a FileInputStream, so a missing file throws FileNotFoundException, and closing
 * the reader closes that stream.
 */
package com.sap.ip.me.api.services;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * A buffered reader of UTF-8 text from a file or a stream.
 */
public class BufferedUTF8Reader extends BufferedReader {

    public BufferedUTF8Reader(InputStream in) {
        super(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public BufferedUTF8Reader(File file) throws FileNotFoundException {
        this(new FileInputStream(file));
    }

    public BufferedUTF8Reader(String fileName) throws FileNotFoundException {
        this(new FileInputStream(fileName));
    }
}
