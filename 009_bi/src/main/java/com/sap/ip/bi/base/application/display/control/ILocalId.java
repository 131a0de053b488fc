package com.sap.ip.bi.base.application.display.control;

/**
 * Interface implemented by an object which has a meaningful local identifier within its parent context.
 * 
 *  <br/>
 */
public interface ILocalId extends IUniqueId {

    /**
     * Returns the local id identifying this object within its parent context.
     * 
     * @return the local id
     */
    String getLocalId();

}
