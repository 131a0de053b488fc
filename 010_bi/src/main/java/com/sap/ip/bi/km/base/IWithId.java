package com.sap.ip.bi.km.base;

/**
 * An interface that describes objects having an identifying number within its type.<br>
 */
public interface IWithId {
    /**
     * @return id attribute of object
     */
    public int getId();

}
