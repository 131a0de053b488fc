/*
 * Describes one link's slot inside the link bytes of a row and converts it. A multiple link is an
 * int start row and a single link is a string key of up to KEY_LEN characters.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.meta.AttributeType;

/**
 * Where a link lies in the link part of the row of its class. A single link
 * is stored as the key of the linked entity; a multiple link as the start
 * row of its keys in the multiple link table.
 */
final class LinkPosition {

    /** Maximum length of a linked key. */
    static final int KEY_LEN = 128;

    /** Position of the link in the link array of the class. */
    final int pos;

    /** Offset inside the link bytes of the row. */
    final int offset;

    final boolean isMultiple;

    final int byteLen;

    LinkPosition(int pos, int offset, boolean isMultiple) {
        this.pos = pos;
        this.offset = offset;
        this.isMultiple = isMultiple;
        // A multiple link takes 4 bytes for its int start row; a single link takes the string byte
        // length for KEY_LEN characters.
        this.byteLen = isMultiple ? 4 : AttributeType.STRING.toByteLen(KEY_LEN, 0);
    }

    /**
     * Reads the link from the link bytes of a row.
     */
    Object toValue(byte[] links) {
        if (isMultiple) {
            // Boxed as Integer, which is also the type toByte expects for a multiple link.
            return new Integer(TypeConverter.toInt(links, offset));
        }
        // links starts at the link part, so offset alone locates the value.
        return AttributeType.STRING.toValue(links, offset);
    }

    /**
     * Writes the link into a row whose link part starts at
     * <code>base</code>.
     */
    void toByte(byte[] row, Object value, int base) {
        if (isMultiple) {
            // Any value that is not an Integer, null included, is written as NO_ROW_IDX.
            int start = (value instanceof Integer) ? ((Integer) value).intValue() : PersistedObjectImpl.NO_ROW_IDX;
            // row is a whole row, so base is added to reach the link part.
            TypeConverter.intoByte(start, row, base + offset);
        } else {
            AttributeType.STRING.toByte(row, base + offset, value, KEY_LEN, 0);
        }
    }
}
