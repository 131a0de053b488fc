/*
 * Carries a service's named inputs in a map and hands a typed result back to the caller: the
 * caller fills parameters with add and reads getResult once the service has set it.
 */
package com.sap.ip.bi.alv.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The named parameters a service works on (see {@link ServiceParameterNames}) and the result a
 * service leaves for its caller.
 */
public class ServiceParameters<R> {

    private final Map<String, Object> parameters = new HashMap<String, Object>();

    private R result;

    /**
     * A repeated name replaces the earlier value.
     */
    public void add(final String name, final Object value) {
        parameters.put(name, value);
    }

    /**
     * An unknown name gives null, the same as a name stored with a null value.
     */
    public Object get(final String name) {
        return parameters.get(name);
    }

    public R getResult() {
        return result;
    }

    public void setResult(final R result) {
        this.result = result;
    }
}
