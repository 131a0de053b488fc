package com.sap.ip.bi.base.service.memory;

/**
 * A temporary session context object.  
 * 
 *
 */
public interface ISessionMemoryPool
{

    
    /**
     * This method creates a  IMemoryPoolFragment instance, 
     * that is used to acquire objects from the pool, based on their type.
     * 
     * The  IMemoryPoolFragment instance has to be closed, 
     * by calling the destroy() method.
     *  
     * @return the new fragment
     */
    IMemoryPoolFragment createFragment();
    
}
