package com.sap.ip.bi.km.base;

/**
 * An interface that describes objects having an identifying number within its type and an name as well.<br>
 */
public interface IWithIdAndName extends IWithId {

    /**
     * Returns the name attribute of the object associated with a certain id.<br>
     * In contrast to the ids the name property of an object is used for machine readable applications only.<br>
     * Usually the name is more persisted and the ids are used to link runtime objects with each other.<br>
     * <br>
     * 
     * @return the name of the enumeration object
     */
    public String getName();
}
