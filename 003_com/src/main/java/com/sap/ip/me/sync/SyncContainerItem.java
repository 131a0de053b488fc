package com.sap.ip.me.sync;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.sync.utils.HelperBinaryReadWrite;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Implements the <code>InboundContainerElement</code> interface for use in sync inbound containers.
 */

public class SyncContainerItem implements InboundContainerElement, Serializable {
    static final long serialVersionUID = 2613076440865227195L;
    
    private String name;
    private String lineNumber;
    /**
     * -2 means the string has not been parsed yet; -1 means parsing failed.
     */
    transient private int lineNumberAsInt = -2;
    private String value;

    public void initialize() {
        name = null;
        lineNumber = null;
        lineNumberAsInt = -2;
        value = null;
    }

    /**
     * Constructor. Initialize an object with the given parameter values.
     *
     * @param name  the container item name
     * @param linenumber  the line number
     * @param value  the container item value(s)
     */
    public SyncContainerItem(String name, String linenumber, String value) {
        this.name = name;
        // The int form is parsed on first use by getLineNumberAsInt.
        lineNumber = linenumber;
        lineNumberAsInt = -2;
        this.value = value;
    }

    /**
     * Constructor. Initialize an object with the given parameter values.
     *
     * @param name  the container item name
     * @param linenumber  the line number
     * @param value  the container item value(s)
     */
    public SyncContainerItem(String name, int linenumber, String value) {
        this.name = name;
        lineNumber = String.valueOf(linenumber);
        lineNumberAsInt = linenumber;
        this.value = value;
    }

    /**
     * Standard constructor, creates an empty item.
     */
    public SyncContainerItem() {
        initialize();
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public int getLineNumberAsInt() {
        // Parses once and caches; a non-numeric or null line number is logged and yields -1 from
        // then on.
        if (lineNumberAsInt == -2) {
            try {
                lineNumberAsInt = Integer.parseInt(lineNumber);
            } catch (NumberFormatException nfEx) {
                AppLog.getInstance("MI/Sync")
                    .logException(60, "Cannot parse container element line number",
                        nfEx, true);
                lineNumberAsInt = -1;
            }
        }
        return lineNumberAsInt;
    }
    
    public String getFieldName() {
        return name;
    }

    public String getFieldValue() {
        return value;
    }

    /**
     * Returns at most length characters from begin, cut at the end of value; begin at or past the
     * end gives "", e.g. "ABCDE" with begin 3 and length 5 gives "DE".
     */
    public String getFieldValueSubstring(int begin, int length) {
        if (value.length() < begin + length) {
            if (value.length() > begin) {
                return value.substring(begin, value.length());
            } else {
                return "";
            }
        } else {
            return value.substring(begin, begin + length);
        }
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
        lineNumberAsInt = -2;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        lineNumberAsInt = -2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Writes the contents of the element in binary format.
     * @param datastream DataOutput stream
     * @param out flag equivalent to isOutbound
     * @throws IOException if writing to the stream fails
     */
    public void writeItemToStream(DataOutput datastream, boolean out) throws IOException {
        // start tag: 544 outbound, 514 inbound
        datastream.writeShort(out ? 544 : 514);
        // Field order name, line number, value must match fillContainerItemFromStream.
        HelperBinaryReadWrite.writeString(datastream, getFieldName());
        HelperBinaryReadWrite.writeString(datastream, getLineNumber());
        HelperBinaryReadWrite.writeString(datastream, getFieldValue());
        // end tag: 3536 outbound, 3341 inbound
        datastream.writeShort(out ? 3536 : 3341);
    }

    /**
     * Fills the given item in place; the start and end tags are checked but not their direction.
     */
    public static void fillContainerItemFromStream(SyncContainerItem item, DataInput datastream) throws IOException {
        short tag = datastream.readShort();
        
        // Either direction's tag is accepted; any other tag aborts with an IOException before
        // anything is read.
        if (tag != 544 && tag != 514) {
            throw new IOException("Cannot read SyncContainerItem from data input; unexpected tag " + tag);
        }
        item.setName(HelperBinaryReadWrite.readString(datastream));
        item.setLineNumber(HelperBinaryReadWrite.readString(datastream));
        item.setValue(HelperBinaryReadWrite.readString(datastream));
        tag = datastream.readShort();
        if (tag != 3536 && tag != 3341) {
            throw new IOException("Cannot read SyncContainerItem from data input; unexpected end tag " + tag);
        }
    }
}
