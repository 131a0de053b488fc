/*
 * Stores a dependency as name/value pairs in a hashtable and reads single values back by name.
 */
package com.sap.ip.me.core;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A dependency of an installation scenario on an application: name/value
 * lines such as NAMESPACE, NAME and INSTALL_SEQUENCE.
 */
public class MobileSolutionDescriptorApplicationDependency implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Hashtable values = new Hashtable();

    public void addNewTableLine(String name, String value) {
        // A repeated name replaces the earlier value; a null name or value throws, because a
        // Hashtable allows no nulls.
        values.put(name, value);
    }

    /**
     * Returns the value of the named line, or <code>null</code>.
     */
    public String getDependencyValueForName(String name) {
        return (String) values.get(name);
    }
}
