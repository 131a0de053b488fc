package com.sap.ip.bi.base.service.memory;

import com.sap.ip.bi.base.service.ICoreService;

/**
 * Interface for the MemoryPoolService. Services of this type can be registered 
 * by the ServiceRegistry, and session memory pools can be created.
 * 
 * 
 */
public interface IMemoryPoolService extends ICoreService
{
    /**
     * Each call yields a new session pool that the caller owns and has to close.
     */
    ISessionMemoryPoolBase createSessionMemoryPool();
}
