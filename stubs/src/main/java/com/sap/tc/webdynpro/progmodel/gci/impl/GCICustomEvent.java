// Part of the web UI framework runtime stand-in: an event with its parameters.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import java.util.Collections;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;

public class GCICustomEvent implements IWDCustomEvent, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final Map parameters;

    public GCICustomEvent(String name, Map parameters) {
        this.name = name;
        this.parameters = parameters == null ? Collections.EMPTY_MAP : parameters;
    }

    public boolean getBoolean(String key) {
        Object v = parameters.get(key);
        return v instanceof Boolean ? ((Boolean) v).booleanValue() : Boolean.parseBoolean(String.valueOf(v));
    }

    public int getInt(String key) {
        Object v = parameters.get(key);
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }

    public String getName() {
        return name;
    }

    public Object getObject(String key, Class type) {
        return parameters.get(key);
    }

    public String getString(String key) {
        Object v = parameters.get(key);
        return v == null ? null : v.toString();
    }
}
