/*
 * Per-caller source of objects keyed by class, either served from pooled blocks or built fresh
 * depending on a global switch. With pooling on, get keeps one FragmentBlockManager per key that
 * pulls blocks from the global pool, and destroy hands every manager's blocks back and forgets
 * them.
 */
package com.sap.ip.bi.base.service.memory.impl;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.memory.IMemoryPoolFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MemoryPoolFragment implements IMemoryPoolFragment
{

    /**
     * Mutable static switch, off by default; while it is off, get constructs a new object on each
     * call and destroy has nothing to return.
     */
    public static boolean ENABLE_MEMORY_POOL = false;

    private final SessionMemoryPool m_sessionMemoryPool;

    private final Map<Class<? extends IDestructible>, FragmentBlockManager> m_keyToBlock;

    MemoryPoolFragment(final SessionMemoryPool sessionMemoryPool)
    {
        m_keyToBlock = new HashMap<Class<? extends IDestructible>, FragmentBlockManager>();

        m_sessionMemoryPool = sessionMemoryPool;
    }

    public void destroy()
    {
        // destroy the fragment and add all blocks back to the global pool

        final Iterator<FragmentBlockManager> it = m_keyToBlock.values().iterator();

        final DefaultMemoryPoolService pool = m_sessionMemoryPool.getGlobalPool();

        while (it.hasNext())
        {
            final FragmentBlockManager blockManager = it.next();

            // A FragmentBlockManager is itself a bracket, so its whole run of blocks is appended
            // to the global idle list.
            pool.releaseBlocks(blockManager);
        }

        m_keyToBlock.clear();
    }

    public void reset()
    {

    }

    public IDestructible get(final Class<? extends IDestructible> key)
    {
        if (ENABLE_MEMORY_POOL)
        {
            FragmentBlockManager blockPointer = m_keyToBlock.get(key);

            if (blockPointer == null)
            {
                blockPointer = new FragmentBlockManager(this, key);

                m_keyToBlock.put(key, blockPointer);
            }

            final IDestructible nextObject = blockPointer.getNextObject();

            return nextObject;
        }
        else
        {
            return MemoryPoolBlock.createObject(key);
        }
    }

    SessionMemoryPool getSessionMemoryPool()
    {
        return m_sessionMemoryPool;
    }
}
