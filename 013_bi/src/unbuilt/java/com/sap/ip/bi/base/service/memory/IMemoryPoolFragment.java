package com.sap.ip.bi.base.service.memory;

import com.sap.ip.bi.base.application.base.impl.IDestructible;

/**
 * A temporary session context object.  
 * 
 *
 */
public interface IMemoryPoolFragment extends IDestructible
{

    
    /**
     * This method retrieves a object from the session memory pool fragment. 
     * Based on the key the method recognizes any cached objects. 
     * 
     * 
     * @param key - class of the type of object to be retrieved.
     * 
     * @return the cached object or null.
     */
    IDestructible get(Class<? extends IDestructible> key);
    
    
    /**
     * Resets the fragment.
     */
    void reset();
}
