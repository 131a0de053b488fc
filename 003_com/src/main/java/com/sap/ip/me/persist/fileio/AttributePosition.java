/*
 * Precomputes, from an attribute descriptor, where the attribute sits in a row and how many bytes
 * it takes, and delegates conversion of single values to its AttributeType.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;

/**
 * Where an attribute lies in the fixed-length row of its class: its offset
 * and the byte length of one value.
 */
final class AttributePosition {

    final AttributeType type;

    final int offset;

    final int singleByteLen;

    final int mult;

    private final int len;

    private final int dec;

    AttributePosition(AttributeDescriptor ad, int offset) {
        this.type = ad.getType();
        this.len = ad.getLength();
        this.dec = ad.getDecimals();
        this.mult = ad.getMultiple();
        this.offset = offset;
        // The byte length of one value comes from the type, given the declared length and
        // decimals.
        this.singleByteLen = type.toByteLen(len, dec);
    }

    /**
     * Returns the number of bytes the attribute takes in the row.
     */
    int getByteLength() {
        // A value of 10 bytes with multiplicity 3 takes 30 bytes.
        return singleByteLen * mult;
    }

    /**
     * Returns the initial value of a new object: the type's default, or
     * <code>null</code> for a multi-valued attribute.
     */
    Object getDefaultValue() {
        // Only single-valued attributes get the type's default.
        return (mult == 1) ? type.getDefaultValue(len, dec) : null;
    }

    Object toValue(byte[] arr, int off) {
        // Reads one value at off; for a multi-valued attribute the caller chooses the offset of
        // each value.
        return type.toValue(arr, off);
    }

    void toByte(Object value, byte[] arr, int off) {
        // The declared length and decimals are forwarded so the type can write the value to its
        // size.
        type.toByte(arr, off, value, len, dec);
    }
}
