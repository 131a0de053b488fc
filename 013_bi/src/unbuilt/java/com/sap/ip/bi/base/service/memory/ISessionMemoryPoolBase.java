package com.sap.ip.bi.base.service.memory;

/**
 * A session memory pool that can be closed by its owner.
 * 
 */
public interface ISessionMemoryPoolBase extends ISessionMemoryPool
{
    /**
     * Hands the objects taken through this pool's fragments back to the global pool.
     */
    void close();
}
