/*
 * Session-bound contract for a calculation entry point and an id-keyed lookup of IAnotherClass
 * instances.
 */
package com.sap.ip.bi.base.service.trace.poc;

import com.sap.ip.bi.base.service.session.ISessionBoundObject;

public interface IFreeFloater extends ISessionBoundObject
{
    public void calcSomething(String arg);
    
    public IAnotherClass getAnother(String id);
}
