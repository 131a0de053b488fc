package com.sap.ip.bi.base.application.display.control;

/**
 * Interface implemented by an object which has a meaningful local identifier within its parent context and allows to set it.
 */
public interface ILocalIdBase extends ILocalId {

    /**
     * Sets the local id identifying this object within its parent context.
     * 
     * @param localId
     */
    void setLocalId(String localId);

}
