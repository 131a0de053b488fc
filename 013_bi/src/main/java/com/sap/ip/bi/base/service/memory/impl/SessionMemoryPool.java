/*
 * Groups the fragments created for one session and ties them to the global pool they draw blocks
 * from; close destroys each fragment in creation order, which returns their blocks.
 */
package com.sap.ip.bi.base.service.memory.impl;

import com.sap.ip.bi.base.service.memory.IMemoryPoolFragment;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPoolBase;

import java.util.ArrayList;
import java.util.List;

public class SessionMemoryPool implements ISessionMemoryPoolBase
{
    private final DefaultMemoryPoolService m_globalMemoryPool;

    private final List<MemoryPoolFragment> m_fragments;

    SessionMemoryPool(final DefaultMemoryPoolService globalMemoryPool)
    {
        m_fragments = new ArrayList<MemoryPoolFragment>();

        m_globalMemoryPool = globalMemoryPool;
    }

    /**
     * This method collect all the objects added to the session and returns them to the global pool.
     * 
     */
    public void close()
    {
        for (final MemoryPoolFragment fragment : m_fragments)
        {
            fragment.destroy();
        }
    }

    void releaseFragment(final MemoryPoolFragment fragment)
    {

    }

    public IMemoryPoolFragment createFragment()
    {
        final MemoryPoolFragment fragment = new MemoryPoolFragment(this);

        // Each fragment is remembered so that close can return its blocks.
        m_fragments.add(fragment);

        return fragment;
    }

    /**
     * Fragments and their block managers reach allocateBlocks and releaseBlocks through this
     * accessor.
     */
    DefaultMemoryPoolService getGlobalPool()
    {
        return m_globalMemoryPool;
    }
}
