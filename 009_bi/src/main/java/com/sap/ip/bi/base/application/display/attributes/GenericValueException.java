package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * <p>Determines the type of exception in a value.</p>
 */
public class GenericValueException extends Constant {
    
    private static Map<String, GenericValueException> s_instances;
    
    private final boolean m_isValid;

    /**
     * The constructor is package-private, so classes in this package can add instances. Each one
     * is registered, and a repeated name replaces the earlier entry.
     */
    GenericValueException(String constant, boolean validValue) {
        super(constant);
        // The map is created on first construction, so registration never depends on where
        // s_instances is declared.
        if (s_instances == null) {
            // A TreeMap sorts by name, so getAllConstants yields INVALID, NORMAL, NULL, ZERO.
            s_instances = new TreeMap<String, GenericValueException>();
        }
        s_instances.put(constant, this);
        m_isValid = validValue;
    }
    
    public static GenericValueException get(final String name) {
        return s_instances.get(name);
    }

    /**
     * Returns true if this exception type still denotes a valid value.
     */
    public boolean isValidValue() {
        return m_isValid;
    }
    
    public static GenericValueException[] getAllConstants() {
        // A new array is built on every call.
        return s_instances.values().toArray(new GenericValueException[0]);
    }
    
    // INSTANCES

    /**
     * <p>Default: data has no special designation.</p>
     */
    public static final GenericValueException NORMAL = new GenericValueException("NORMAL", true);

    /**
     * <p>Data is null: the value does not exist for this cell.</p>
     */
    public static final GenericValueException NULL = new GenericValueException("NULL", true);

    /**
     * <p>Data is zero.</p>
     */
    public static final GenericValueException ZERO = new GenericValueException("ZERO", true);

    /**
     * <p>Data is defined but not valid.</p>
     */
    public static final GenericValueException INVALID = new GenericValueException("INVALID", false);

}
