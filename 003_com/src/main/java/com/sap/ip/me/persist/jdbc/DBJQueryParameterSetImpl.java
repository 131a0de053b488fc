/*
 * Copies the first paramCount parameters and their default values at construction. Values can then
 * be set by tag and read back by parameter identity.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.query.JQueryParameterSet;

/**
 * The values of the parameters of a JDBC query for one execution.
 */
final class DBJQueryParameterSetImpl implements JQueryParameterSet {

    private final DBJQueryParameterImpl[] params;

    private final Object[] values;

    /**
     * The params array may be longer than paramCount; only its leading entries are used, and each
     * one starts at its own default.
     */
    DBJQueryParameterSetImpl(DBJQueryParameterImpl[] params, int paramCount) {
        this.params = new DBJQueryParameterImpl[paramCount];
        this.values = new Object[paramCount];
        for (int i = 0; i < paramCount; i++) {
            this.params[i] = params[i];
            this.values[i] = params[i].getDefaultValue();
        }
    }

    public void setParameterValue(Object tag, Object value) {
        boolean found = false;
        for (int i = 0; i < params.length; i++) {
            // There is no break, so every parameter carrying the tag gets the value, and one tag
            // can fill several parameters.
            if (params[i].hasTag(tag)) {
                values[i] = value;
                found = true;
            }
        }
        if (!found) {
            // An unknown tag fails here instead of being silently ignored.
            throw new IllegalArgumentException("No parameter with tag " + tag);
        }
    }

    /**
     * Returns the value of the parameter in this set.
     */
    Object getParameter(DBJQueryParameterImpl param) {
        for (int i = 0; i < params.length; i++) {
            // Matched by reference. A parameter that is not in this set falls back to its own
            // default below.
            if (params[i] == param) {
                return values[i];
            }
        }
        return param.getDefaultValue();
    }
}
