/*
 * Stand-in for the application server's web-services client runtime: a set of named settings
 * with named sub-sets.
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import java.util.Hashtable;

public class PropertyContext {

    private final Hashtable properties = new Hashtable();
    private final Hashtable subContexts = new Hashtable();

    public void setProperty(String name, Object value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    /** The sub-set of that name, created empty on first use. */
    public PropertyContext getSubContext(String name) {
        PropertyContext sub = (PropertyContext) subContexts.get(name);
        if (sub == null) {
            sub = new PropertyContext();
            subContexts.put(name, sub);
        }
        return sub;
    }

    public void clear() {
        properties.clear();
        subContexts.clear();
    }
}
