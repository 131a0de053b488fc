/*
 * Defines three zero-suppression targets as string-keyed constants: zero and null together, zero
 * only, or null only. The constructor creates the map on first use and registers each instance
 * while holding the map's lock. get and getAllConstants take the same lock before reading.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class ZeroSuppressionTarget extends Constant
{
    public static final ZeroSuppressionTarget ZERO_AND_NULL = new ZeroSuppressionTarget("ZERO_AND_NULL");
    public static final ZeroSuppressionTarget ZERO = new ZeroSuppressionTarget("ZERO");
    public static final ZeroSuppressionTarget NULL = new ZeroSuppressionTarget("NULL");
    private static Map<String, ZeroSuppressionTarget> instances;

    ZeroSuppressionTarget(final String constant)
    {
        super(constant);
        // The null check runs outside any lock, because there is no map object to synchronize on
        // until the first constructor creates it.
        if (ZeroSuppressionTarget.instances == null) {
            ZeroSuppressionTarget.instances = new TreeMap<String, ZeroSuppressionTarget>();
        }
        synchronized (ZeroSuppressionTarget.instances) {
            ZeroSuppressionTarget.instances.put(constant, this);
        }
    }

    public static ZeroSuppressionTarget get(final String name)
    {
        synchronized (ZeroSuppressionTarget.instances) {
            return ZeroSuppressionTarget.instances.get(name);
        }
    }

    public static ZeroSuppressionTarget[] getAllConstants()
    {
        synchronized (ZeroSuppressionTarget.instances) {
            // Returns a new array in alphabetical order: NULL, ZERO, ZERO_AND_NULL.
            return ZeroSuppressionTarget.instances.values().toArray(new ZeroSuppressionTarget[0]);
        }
    }
}
