/*
 * Runs a small command-line scenario: it creates a session anchor, builds a FreeFloater on it,
 * requests ids "abc", "def", then "abc" again, and pings the result.
 */
package com.sap.ip.bi.base.service.trace.poc;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.DefaultSessionAnchor;

public class TracePoc
{
    public static void main(String[] args)
    {
        System.out.println("tests");
        
        DefaultSessionAnchor session = new DefaultSessionAnchor("2371");

        someStaticMethod(session, "abc");
        
        IFreeFloater freeFloater = FreeFloater.create(session);
        freeFloater.calcSomething("myarg");
        IAnotherClass a = freeFloater.getAnother("abc");
        freeFloater.getAnother("def");
        // The second lookup of "abc" returns the instance cached by the first, so only two
        // AnotherClass objects exist.
        a = freeFloater.getAnother("abc");
        a.ping();
        
        session.close();
    }
    
    public static void someStaticMethod(ISessionAnchor session, String argument)
    {
        
    }
}
