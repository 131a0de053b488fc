/*
 * A session-bound object whose only behaviour is printing "ping" to standard output; same-package
 * code such as FreeFloater constructs it.
 */
package com.sap.ip.bi.base.service.trace.poc;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;

public class AnotherClass extends AbstractSessionBoundObject implements IAnotherClass
{
    protected AnotherClass(ISessionAnchor session)
    {
        super(session);
    }

    @Override
    public void ping()
    {
        System.out.println("ping");
    }
}
