package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

/**
 * This description can be used for specifying requirements on objects that should be
 * created by the object factory. In particular a sub-type can be specified as a
 * qualifier of a requested type.
 */
public interface IObjectDescription {
    /**
     * Returns the object type of the requested type.
     * 
     * @return The object type of the requested type.
     */
    public ObjectType getObjectType();

    /**
     * Returns true if the sub type is specified
     * 
     * @return true if the sub type is specified.
     */
    public boolean hasSubType();

    /**
     * Returns the sub type specified in case a sub type is specified.
     * 
     * @return The sub type.
     */
    public String getSubType();

    /**
     * Sets the value of the sub type.
     *  
     * @param subType The sub type.
     */
    public void setSubType(String subType);
}
