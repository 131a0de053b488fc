/*
 * Keyed singly linked run of blocks with head, tail and count, serving both as a per-key idle list
 * and as the blocks a fragment holds. add splices runs onto the tail, and moveTo cuts them off the
 * head.
 */
package com.sap.ip.bi.base.service.memory.impl;

import com.sap.ip.bi.base.application.base.impl.IDestructible;

public class MemoryBlockBracket
{
    private final Class<? extends IDestructible> m_key;

    private MemoryPoolBlock m_first;

    private MemoryPoolBlock m_last;

    private int m_size;

    /**
     * Reusable holder for the prefix cut off in moveTo, so no bracket is allocated per move;
     * target.add copies its head, tail and count.
     */
    MemoryBlockBracket m_tmp;

    MemoryBlockBracket(final Class<? extends IDestructible> key)
    {
        m_key = key;
    }

    Class<? extends IDestructible> getKey()
    {
        return m_key;
    }

    MemoryPoolBlock getFirst()
    {
        return m_first;
    }

    void set(final MemoryPoolBlock first, final MemoryPoolBlock last, final int size)
    {
        m_first = first;
        m_last = last;
        m_size = size;
    }

    public int size()
    {
        return m_size;
    }

    void add(final MemoryBlockBracket other)
    {
        if (m_last == null)
        {
            m_first = other.m_first;
        }
        else
        {
            m_last.setNextBlock(other.m_first);
        }

        m_last = other.m_last;

        m_size += other.size();
    }

    void add(final MemoryPoolBlock block)
    {
        if (m_last != null)
        {
            m_last.setNextBlock(block);
        }
        else
        {
            m_first = block;
        }

        m_last = block;

        m_size++;
    }

    int moveTo(final MemoryBlockBracket target, final int count)
    {
        if (m_size == 0 || count == 0)
        {
            return count;
        }

        // runs up to the correct block, or to the last available one
        int remaining = count - 1;
        // remaining starts one below count because the head already counts as moved; e.g. count 3
        // over 5 idle blocks walks two steps, moves 3 and returns 0, while count 3 over 1 idle
        // block moves 1 and returns 2.
        MemoryPoolBlock last = m_first;

        while (remaining > 0 && last.getNextBlock() != null)
        {
            last = last.getNextBlock();
            remaining--;
        }

        final int movedCount = count - remaining;

        final MemoryPoolBlock newFirst = last.getNextBlock();

        last.setNextBlock(null);

        if (m_tmp == null)
        {
            m_tmp = new MemoryBlockBracket(m_key);
        }

        m_tmp.set(m_first, last, movedCount);

        target.add(m_tmp);

        m_first = newFirst;

        if (newFirst == null)
        {
            m_last = null;
        }

        m_size -= movedCount;

        return remaining;
    }

    void resetBlocks()
    {
        // only need to move through the blocks that were really used
        MemoryPoolBlock block = m_first;

        // Stops at the first unused block, relying on used blocks forming the leading part of the
        // run, as FragmentBlockManager fills them in order.
        while (block != null && block.isActive())
        {
            block.reset();

            block = block.getNextBlock();
        }
    }
}
