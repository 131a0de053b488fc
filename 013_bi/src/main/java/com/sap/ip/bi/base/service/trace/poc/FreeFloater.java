/*
 * Hands out one AnotherClass per string id, creating each lazily on its first request and giving
 * it this object's own session anchor. Instances come only from the static create method.
 */
package com.sap.ip.bi.base.service.trace.poc;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;

import java.util.HashMap;
import java.util.Map;

public class FreeFloater extends AbstractSessionBoundObject implements IFreeFloater
{
    /**
     * Cache keyed by id; getAnother is the only method that fills it, and nothing clears it.
     */
    private final Map<String, IAnotherClass> m_map;
    
    private FreeFloater(ISessionAnchor session)
    {
        super(session);
        m_map = new HashMap<String, IAnotherClass>();
    }
    
    public static IFreeFloater create(ISessionAnchor session)
    {
        
        IFreeFloater freeFloater = new FreeFloater(session);
        return freeFloater;
    }

    @Override
    public void calcSomething(String arg)
    {
    }

    @Override
    public IAnotherClass getAnother(String id)
    {
        // Repeated ids return the same instance. A new one is built and cached only when the
        // lookup misses.
        IAnotherClass another = m_map.get(id);
        if (another == null)
        {
            another = new AnotherClass(getSessionAnchor());
            m_map.put(id, another);
        }
        return another;
    }

}
