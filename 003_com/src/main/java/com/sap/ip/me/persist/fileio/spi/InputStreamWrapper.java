package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.utils.NestableRuntimeException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered file input that fills reads completely and remembers whether end of stream was seen.
 */
final class InputStreamWrapper {
    
    private InputStream is;
    private boolean eof;
    
    InputStreamWrapper(final File f) throws FileNotFoundException {
        // Buffer sized to the file but kept within 1 to 4096 bytes: an empty file gets 1, a
        // 10000-byte file gets 4096. The int cast may wrap for huge files, but the result still
        // lands in that range.
        int defaultSize = (int) f.length();
        if(defaultSize <= 0) {
            defaultSize = 1;
        } else if(defaultSize > 4096) {
            defaultSize = 4096;
        }
        is = new BufferedInputStream(new FileInputStream(f),defaultSize);
    }
    
    /**
     * BufferedInputStream rejects a size of 0 or less, and nothing here adjusts it.
     */
    InputStreamWrapper(final File f,final int bufSize) throws FileNotFoundException {
        is = new BufferedInputStream(new FileInputStream(f),bufSize);
    }
    
    /**
     * Reads the next byte of data from the input stream. The value byte is returned as an int
     * in the range 0 to 255. If no byte is available because the end of the stream has
     * been reached, the value -1 is returned.
     * 
     * @return the next byte of data, or -1 if the end of the stream is reached.
     */
    int read() throws IOException {
        int result = is.read();
        if(result == -1) eof = true;
        return result;
    }
    
    /**
     * Reads up to len bytes of data from the input stream into an array of bytes. An attempt is made to read as many as len bytes,
     * but a smaller number may be read, possibly zero. The number of bytes actually read is returned as an integer.
     * 
     * @param b - the buffer into which the data is read.
     * @param off - the start offset in array b at which the data is written.
     * @param len - the maximum number of bytes to read.
     * @return the total number of bytes read into the buffer, or -1 if there is no more data because the end of the stream has been
     * reached.
     * @throws IOException
     */
    int read(final byte[] b,final int off,final int len) throws IOException {
        // Loops until len bytes arrive or the stream ends, so a short count means end of stream.
        // -1 only when this call read nothing. A len of 0 returns 0.
        int cnt=0,lastCnt;
        while(cnt<len) {
            lastCnt = is.read(b,off+cnt,len-cnt);
            if(lastCnt == -1) {
                eof = true;
                return cnt > 0 ? cnt : -1;
            }
            cnt += lastCnt;
        }
        return cnt;
    }
    
    /**
     * Skips over and discards n bytes of data from this input stream. The skip method may, for a variety of reasons, end up skipping over
     * some smaller number of bytes, possibly 0. The actual number of bytes skipped is returned.
     * 
     * @param len - the number of bytes to be skipped.
     * @return the actual number of bytes skipped.
     * @throws IOException
     */
    int skip(final int len) throws IOException {
        int cnt=0,lastCnt;
        while(cnt<len) {
            lastCnt = (int) is.skip(len - cnt);
            if(lastCnt == 0) lastCnt = is.read() == -1 ? -1 : 1;
            if(lastCnt == -1) {
                eof = true;
                return cnt > 0 ? cnt : -1;
            }
            cnt += lastCnt;
        }
        return cnt;
    }
    
    /**
     * Set only by a read that hit end of stream. A file read exactly to its end reports false
     * until a further read returns -1.
     */
    boolean eof() {
        return eof;
    }
    
    
    void close() throws IOException {
        is.close();
    }
    
    /**
     * Also closes the stream when the wrapper is finalized, even after an explicit close.
     */
    protected void finalize() {
        try {
            is.close();
        } catch (IOException e) {
            throw NestableRuntimeException.createForTypedException(e);
        }
        is = null;
    }
}
