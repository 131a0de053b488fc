/*
 * Buffered writer that always encodes UTF-8. The File constructor truncates an existing file,
 * while the name constructor appends when asked. Written text reaches the file only after flush or
 * close.
 */
package com.sap.ip.me.api.services;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * A buffered writer of UTF-8 text to a file.
 */
public class BufferedUTF8Writer extends BufferedWriter {

    public BufferedUTF8Writer(File file) throws FileNotFoundException {
        super(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
    }

    public BufferedUTF8Writer(String fileName, boolean append) throws FileNotFoundException {
        super(new OutputStreamWriter(new FileOutputStream(fileName, append), StandardCharsets.UTF_8));
    }
}
