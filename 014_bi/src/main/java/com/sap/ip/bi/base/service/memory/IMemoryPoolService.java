package com.sap.ip.bi.base.service.memory;

import com.sap.ip.bi.base.service.ICoreService;

/**
 * This service creates memory pools.
 * 
 * 
 * @deprecated Use specific memory pool service instead: IMemoryPoolService
 */
@Deprecated
public interface IMemoryPoolService extends ICoreService {

    /**
     * Creates a simple memory pool for a session, where instances are only
     * reused within the same session.
     * 
     * @return session memory pool instance
     * @deprecated use IMemoryPoolService instead
     */
    @Deprecated
    public ISessionMemoryPoolBase createSessionMemoryPool();

}
