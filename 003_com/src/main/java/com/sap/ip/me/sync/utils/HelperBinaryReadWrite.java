/*
 * Defines marker constants for the container and container item file structures, plus a pair of
 * string codecs for binary streams. writeString and readString are inverses: a signed 16-bit byte
 * count, with -1 standing for null, followed by that many UTF-8 bytes.
 */
package com.sap.ip.me.sync.utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Helper class for Request/Response handling. This is only needed for handling
 * of the container and containeritem file. The class contains some constants for
 * handling of the structure of these files.
 */
public class HelperBinaryReadWrite {

    public static final byte[] SYNC_ID = new byte[]{'M', 'I', 'S', 'Y', 'N', 'C'};

    public static final short CO_HEADER_START = 0x110;
    public static final short CO_HEADER_END = 0xEE0;
    public static final short CO_CONTAINER_START = 0x220;
    public static final short CO_CONTAINER_END = 0xDD0;

    public static final short CI_PROLOG_START = 0x000;
    public static final short CI_PROLOG_END = 0xF0F;
    public static final short CI_HEADER_START = 0x101;
    public static final short CI_HEADER_END = 0xE0E;
    public static final short CI_CONTAINER_START = 0x202;
    public static final short CI_CONTAINER_END = 0xD0D;
    public static final short CI_ERROR_START = 0xFFF;

    public static final short CO_SYNCMONITOR_START = 0x300;
    public static final short CO_SYNCMONITOR_END = 0x301;
    public static final short CI_SYNCMONITOR_START = 0x302;
    public static final short CI_SYNCMONITOR_END = 0x303;

    public static final short EOF_TAG = 0x707;

    public static final void writeString(DataOutput datastream, String message) throws IOException {
        if (message == null) {
            // Null gets the length -1 so that readString can give back null rather than an empty
            // string.
            datastream.writeShort(-1);
        } else {
            // The prefix counts UTF-8 bytes, not characters; for example, a string holding one
            // accented letter gives a length of 2.
            byte[] bytes = message.getBytes("UTF8");
            datastream.writeShort(bytes.length);
            datastream.write(bytes, 0, bytes.length);
        }
    }

    public static final String readString(DataInput datastream) throws IOException {
        String result;
        // readShort is signed, so only the value -1 selects the null case.
        short len = datastream.readShort();
        if (len == -1) {
            result = null;
        } else {
            byte[] data = new byte[len];
            // readFully blocks until all len bytes have arrived, or throws EOFException if the
            // stream ends first.
            datastream.readFully(data);
            result = new String(data, "UTF8");
        }
        return result;
    }

}
