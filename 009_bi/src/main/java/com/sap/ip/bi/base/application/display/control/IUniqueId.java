package com.sap.ip.bi.base.application.display.control;

/**
 * Interface implemented by an object which has a unique identifier at an application level.
 * 
 *  <br/>
 */
public interface IUniqueId {

    /**
     * Returns a unique id identifying this object at an application level.
     * 
     * @return the id
     */
    String getId();

}
