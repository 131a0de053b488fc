/*
 * Session-bound contract with one ping operation, returned by IFreeFloater.getAnother.
 */
package com.sap.ip.bi.base.service.trace.poc;

import com.sap.ip.bi.base.service.session.ISessionBoundObject;

public interface IAnotherClass extends ISessionBoundObject
{
    public void ping();
}
