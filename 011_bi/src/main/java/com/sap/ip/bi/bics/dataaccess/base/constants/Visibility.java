/*
 * Defines three visibility levels as string-keyed constants, each carrying a SharedText key for
 * its localized text. The private constructor registers each instance in a map created on the
 * first registration. get maps a name back to its instance, and getAllConstants lists them
 * alphabetically: CONDITIONAL, HIDDEN, VISIBLE.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

public class Visibility extends Constant
{
    public static final Visibility HIDDEN = new Visibility("HIDDEN", SharedText._HIDDEN);
    public static final Visibility CONDITIONAL = new Visibility("CONDITIONAL", SharedText._COND_VISIBILITY);
    public static final Visibility VISIBLE = new Visibility("VISIBLE", SharedText._0259_VISIBLE);
    /**
     * Declared after the constants without an initializer, so it keeps what the constructors put
     * into it.
     */
    private static Map<String, Visibility> instances;

    private Visibility(final String constant, final String keyForLocalization)
    {
        super(constant, SharedText.class, keyForLocalization);
        if (Visibility.instances == null) {
            Visibility.instances = new TreeMap<String, Visibility>();
        }
        Visibility.instances.put(constant, this);
    }

    public static Visibility get(final String name)
    {
        return Visibility.instances.get(name);
    }

    public static Visibility[] getAllConstants()
    {
        return Visibility.instances.values().toArray(new Visibility[0]);
    }
}
