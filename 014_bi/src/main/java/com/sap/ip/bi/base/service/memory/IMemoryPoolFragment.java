package com.sap.ip.bi.base.service.memory;

import com.sap.ip.bi.base.application.base.impl.IDestructible;

/**
 * This represents a memory pool fragment
 * 
 * 
 * @deprecated implement new service IMemoryPoolService instead
 */
@Deprecated
public interface IMemoryPoolFragment extends IDestructible {

    /**
     * Returns an object from the memory pool or creates a new one and returns
     * it. Reference to the new instance is retained.
     * 
     * 
     * @param cls class represents an object to be returned
     * @return object from memory pool or new instance of the same class
     */
    public IDestructible get(Class<? extends IDestructible> cls);

    /**
     * The "current" usage count is set to zero. All other resources stays
     * unchanged.
     */
    public void reset();

}
