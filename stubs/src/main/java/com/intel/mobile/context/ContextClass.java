/*
 * Stand-in for the mobile connectivity SDK of a device vendor (com.intel.mobile),
 * which is not available. Only the members the client calls, written from its callers.
 */
package com.intel.mobile.context;

import com.intel.mobile.base.IntelMobileException;

public class ContextClass {

    public ContextClass() throws IntelMobileException {
    }

    /**
     * Returns the context instance of the given name; only "Connectivity"
     * is known.
     */
    public Object GetInstance(String name) throws IntelMobileException {
        if ("Connectivity".equals(name)) {
            return new ConnectivityInstance();
        }
        throw new IntelMobileException("Unknown context " + name);
    }
}
