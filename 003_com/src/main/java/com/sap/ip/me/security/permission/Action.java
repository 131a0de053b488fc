/*
 * An immutable pair of range bounds. A single value is stored as a range whose two ends are equal,
 * and no matching against the bounds happens here.
 */
package com.sap.ip.me.security.permission;

/**
 * A value range that a field of an authorization allows; the values may end
 * with the wildcard <code>*</code>.
 */
public class Action {

    private final String fromValue;

    private final String toValue;

    /**
     * A single value.
     */
    public Action(String value) {
        this(value, value);
    }

    public Action(String fromValue, String toValue) {
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    public String getFromValue() {
        return fromValue;
    }

    public String getToValue() {
        return toValue;
    }
}
