/*
 * Describes an RFC server function for the object factory under the server function object type,
 * carrying the native function object supplied by the caller and always reporting a subtype.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base.impl;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl.DefaultObjectDescription;

public class RfcServerFunctionObjectDescription 
    extends DefaultObjectDescription 
    implements IRfcServerFunctionObjectDescription {
    
    private String subType;
    private Object nativeObject;

    public RfcServerFunctionObjectDescription() {
        super(IRfcServerFunction.OBJECT_FACTORY_OBJECT_TYPE);
    }   
    
    /**
     * Returns whatever setNativeFunctionObject stored, or null if nothing was set.
     */
    public Object getNativeFunctionObject() {
        return this.nativeObject;
    }
    
    public void setNativeFunctionObject(Object serverFunctionObject) {
        this.nativeObject = serverFunctionObject;
    }
    
    public boolean hasSubType() {
        return true;
    }
}
