/*
 * Global pool that hands out linked runs of preallocated blocks per destructible class and takes
 * them back when a session fragment is destroyed. For each class it keeps one bracket of idle
 * blocks. allocateBlocks first detaches idle blocks from it and builds new ones only for the
 * shortfall, while releaseBlocks resets the used blocks and appends the whole run back. Both are
 * synchronized on this instance. init and getInstanceWithDefault create the default instance
 * lazily under the shared singleton lock.
 */
package com.sap.ip.bi.base.service.memory.impl;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.memory.IMemoryPoolService;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPoolBase;
import com.sap.ip.bi.base.service.memory.MemoryPoolService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Memory Pool Service
 * 
 */
public class DefaultMemoryPoolService extends MemoryPoolService
{

    private final List<SessionMemoryPool> m_sessionPools;

    /**
     * One idle-block bracket per key, created on first allocation; its total size counts every
     * block ever built for that key.
     */
    private final Map<Class<? extends IDestructible>, MemoryBlockBracketGlobal> m_blockAnchors;

    public DefaultMemoryPoolService()
    {
        super();

        m_sessionPools = new ArrayList<SessionMemoryPool>();

        m_blockAnchors = new HashMap<Class<? extends IDestructible>, MemoryBlockBracketGlobal>();
    }

    public static void init()
    {
        synchronized (MemoryPoolService.MONITOR_LOCK)
        {
            if (MemoryPoolService.s_singleton == null)
            {
                // setInstance takes the same lock again; Java monitors are reentrant, so this
                // nested call does not block.
                MemoryPoolService.setInstance(new DefaultMemoryPoolService());
            }
        }
    }

    public static IMemoryPoolService getInstanceWithDefault()
    {
        synchronized (MemoryPoolService.MONITOR_LOCK)
        {
            if (MemoryPoolService.s_singleton == null)
            {
                MemoryPoolService.setInstance(new DefaultMemoryPoolService());
            }
            return MemoryPoolService.s_singleton;
        }
    }

    /**
     * This method creates a ISessionMemoryPool instance, that is used
     * to acquire temporary local objects.
     * 
     * The ISessionMemoryPool instance has to be closed, when the original business context is finished.
     * 
     * @return the new session memory pool
     */
    public ISessionMemoryPoolBase createSessionMemoryPool()
    {
        final SessionMemoryPool sessionPool = new SessionMemoryPool(this);

        m_sessionPools.add(sessionPool);

        return sessionPool;
    }

    void releaseSessionPool(final SessionMemoryPool sessionPool)
    {

    }

    synchronized MemoryBlockBracket allocateBlocks(final Class<? extends IDestructible> key, final int count)
    {
        final MemoryBlockBracket target = new MemoryBlockBracket(key);
        MemoryBlockBracketGlobal availableBlocks = m_blockAnchors.get(key);

        if (availableBlocks == null)
        {
            availableBlocks = new MemoryBlockBracketGlobal(key);
            m_blockAnchors.put(key, availableBlocks);
        }

        // moveTo returns how many of the requested blocks it could not supply; e.g. asking for 2
        // with one idle block moves that one and returns 1, so one new block is built.
        final int remaining = availableBlocks.moveTo(target, count);

        if (remaining > 0)
        {
            allocateNewBlocks(target, remaining);

            availableBlocks.incTotalSize(remaining);
        }

        return target;
    }

    private void allocateNewBlocks(final MemoryBlockBracket target, final int count)
    {
        for (int i = 0; i < count; i++)
        {
            // Each new block is filled at once with 1000 instances of the key class.
            final MemoryPoolBlock block = new MemoryPoolBlock(target.getKey(), 1000);
            target.add(block);
        }
    }

    synchronized void releaseBlocks(final MemoryBlockBracket bracket)
    {
        bracket.resetBlocks();

        // The anchor for this key is created by allocateBlocks, so it exists for any bracket that
        // got its blocks there.
        final MemoryBlockBracket availableBlocks = m_blockAnchors.get(bracket.getKey());

        availableBlocks.add(bracket);
    }

    @Override
    public String toString()
    {
        final StringBuffer buffer = new StringBuffer();

        final Iterator<MemoryBlockBracketGlobal> storages = m_blockAnchors.values().iterator();

        while (storages.hasNext())
        {
            buffer.append(storages.next().toString());
            buffer.append("\r\n");
        }
        return buffer.toString();
    }
}
