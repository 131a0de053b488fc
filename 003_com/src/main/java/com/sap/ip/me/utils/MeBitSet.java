/*
 * Subclasses java.util.BitSet without adding behavior; both constructors pass straight to the
 * superclass, the second one presizing it for nbits bits.
 */
package com.sap.ip.me.utils;

import java.util.BitSet;

/**
 * A growable set of bits, used for row sets of the file persistence.
 * <code>nextSetBit</code> and <code>nextClearBit</code> return the index of
 * the next set or clear bit at or after the given index (-1 if no set bit
 * follows).
 */
public class MeBitSet extends BitSet {

    public MeBitSet() {
        super();
    }

    public MeBitSet(int nbits) {
        super(nbits);
    }
}
