/*
 * Describes a request by object type alone: hasSubType is always false, getSubType null and
 * setSubType ignored, so ObjectFactory.createObject takes the base-mapping path;
 * ObjectType.createServiceDescription returns it when no description class was given.
 */
package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;

public class DefaultObjectDescription implements IObjectDescription {

    private final ObjectType objectType;

    public DefaultObjectDescription(ObjectType objectType) {
        this.objectType = objectType;
    }
    
    public ObjectType getObjectType() {
        return this.objectType;
    }

    public String getSubType() {
        return null;
    }

    public boolean hasSubType() {
        return false;
    }

    public void setSubType(String subType) {
        // Does nothing
    }

}
