package com.sap.ip.bi.base.service.memory.impl;

import com.sap.ip.bi.base.application.base.impl.IDestructible;

/**
 * Chain of blocks for one fragment and one class; m_active is the block objects are currently
 * taken from.
 */
public class FragmentBlockManager extends MemoryBlockBracket
{
    private MemoryPoolBlock m_active;

    private final MemoryPoolFragment m_fragment;

    FragmentBlockManager(final MemoryPoolFragment fragment, final Class<? extends IDestructible> key)
    {
        super(key);

        m_fragment = fragment;
    }

    /**
     * Get the next object with the given key. If no more blocks are available, allocate new ones.
     * 
     * @return the next free object, or null
     */
    IDestructible getNextObject()
    {
        final DefaultMemoryPoolService pool = m_fragment.getSessionMemoryPool().getGlobalPool();

        // Two passes: when the active block is full, the next block (or a new allocation if there
        // is none) gets a second try.
        for (int i = 0; i < 2; i++)
        {
            if (m_active == null)
            {
                // Two blocks are requested at once, so a second block is already linked when the
                // first fills.
                final MemoryBlockBracket bracket = pool.allocateBlocks(getKey(), 2);
                add(bracket);

                m_active = bracket.getFirst();
            }

            final IDestructible object = m_active.getNextObject();

            if (object != null)
            {
                // found the object
                return object;
            }

            // if we run through this point, the current block is full
            m_active = m_active.getNextBlock();
        }

        // should not get here
        return null;
    }
}
