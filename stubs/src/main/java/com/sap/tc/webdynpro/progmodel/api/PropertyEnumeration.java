// Part of the web UI framework runtime stand-in: what its enumerations of UI element property values (WDVisibility,
// WDTableDesign, ...) have in common. Generated view code names a value as in the view metadata ("header2",
// "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE); valueOf takes both.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PropertyEnumeration implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /** the values of each enumeration */
    private static final Map<Class<?>, List<PropertyEnumeration>> VALUES = new HashMap<Class<?>, List<PropertyEnumeration>>();

    private final String name;

    protected PropertyEnumeration(String name) {
        this.name = name;
        synchronized (VALUES) {
            VALUES.computeIfAbsent(getClass(), k -> new ArrayList<PropertyEnumeration>()).add(this);
        }
    }

    protected static <T extends PropertyEnumeration> T valueOf(Class<T> type, String name) {
        String key = name.replace("_", "");
        synchronized (VALUES) {
            for (PropertyEnumeration v : VALUES.get(type)) {
                if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                    return type.cast(v);
                }
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " " + name);
    }

    public String toString() {
        return name;
    }

    protected Object readResolve() {
        return valueOf(getClass(), name);
    }
}
