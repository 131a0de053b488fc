/*
 * Builds a container by reflection from component values, as the cloneWithModifiedContent methods
 * of the Cct classes use it, adjusting each value to its constructor parameter type and reporting
 * every failure as IllegalArgumentException.
 */
package com.sap.dictionary.runtime.container;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;

/**
 * Helpers for the value containers of core component types.
 */
public final class DdCctUtil {

    private DdCctUtil() {}

    /**
     * Builds a container of the class from its component values in component order, through
     * the constructor that takes all components. A null value of a primitive component becomes
     * its default (false); a number becomes the number class of its component.
     */
    public static Object makeContainer(Class containerClass, Object[] values) {
        for (Constructor ctor : containerClass.getConstructors()) {
            Class[] types = ctor.getParameterTypes();
            // Constructors are matched by parameter count alone; the first match is used, and if
            // creating through it fails, no other constructor is tried.
            if (types.length != values.length) continue;
            // Adjusts a copy, leaving the caller's array unchanged; null becomes false because
            // reflection cannot pass null to a primitive boolean, and an Integer 5 for a
            // BigDecimal parameter becomes new BigDecimal("5").
            Object[] args = values.clone();
            for (int i = 0; i < types.length; i++)
                if (args[i] == null && types[i] == boolean.class)
                    args[i] = Boolean.FALSE;
                else if (args[i] instanceof Number && types[i] == BigDecimal.class && !(args[i] instanceof BigDecimal))
                    args[i] = new BigDecimal(args[i].toString());
                else if (args[i] instanceof Number && types[i] == Double.class)
                    args[i] = Double.valueOf(((Number) args[i]).doubleValue());
            try {
                return ctor.newInstance(args);
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + containerClass.getName(), e);
            }
        }
        throw new IllegalArgumentException("no constructor of " + containerClass.getName() + " with " + values.length + " components");
    }
}
