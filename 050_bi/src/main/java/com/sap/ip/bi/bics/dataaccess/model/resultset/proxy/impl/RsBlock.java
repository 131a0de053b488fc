/*
 * Hands out elements by integer index, creating each one on first request through the subclass
 * factories, then returning the same instance on every later request.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates elements lazily and keeps them in fixed-size blocks, keyed by block number.
 *
 */
public abstract class RsBlock<E> {
    private final Map<Integer, E[]> m_blockMap = new HashMap<>();
    /**
     * -1 marks the size as unset; the first getElement sets it to 100.
     */
    private int m_windowBlockSize = -1;

    private E[] m_currentBlock;
    private int m_currentBlockIndex = -1;

    public E getElement(final int index) {
        if (m_windowBlockSize == -1) {
            m_windowBlockSize = 100;
        }

        final int pos = index / m_windowBlockSize;

        Integer key = null;
        E[] block;
        // Repeated hits within one block skip the map; for example, index 250 falls in block 2 at
        // slot 50.
        if (pos == m_currentBlockIndex) {
            block = m_currentBlock;
        } else {
            key = pos;
            block = m_blockMap.get(key);
            m_currentBlockIndex = pos;
            if (block == null) {
                block = createBlock(m_windowBlockSize);
                if (key == null) {
                    key = Integer.valueOf(pos);
                }
                m_blockMap.put(key, block);
            }
            m_currentBlock = block;
        }

        // Index must be non-negative: -1 gives block 0 but slot -1, which throws
        // ArrayIndexOutOfBoundsException.
        final int innerPos = index % m_windowBlockSize;
        E tuple = block[innerPos];
        if (tuple == null) {
            tuple = createElement();
            block[innerPos] = tuple;
        }
        return tuple;
    }

    /**
     * Must return an array at least blockSize long with null slots, as nulls trigger
     * createElement.
     */
    protected abstract E[] createBlock(final int blockSize);
    protected abstract E createElement();
}
