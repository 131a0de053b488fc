/*
 * Defines three localized visibility constants that register themselves by name in a shared map,
 * so get turns a stored name back into the same instance and getAllConstants lists them all.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

/**
 * Visibility of an object
 * 
 */
public class Visibility extends Constant {

    public static final Visibility HIDDEN = new Visibility("HIDDEN", //$NON-NLS-1$
            SharedText._HIDDEN);

    public static final Visibility CONDITIONAL = new Visibility("CONDITIONAL", //$NON-NLS-1$
            SharedText._COND_VISIBILITY);

    public static final Visibility VISIBLE = new Visibility("VISIBLE", //$NON-NLS-1$
            SharedText._0259_VISIBLE);

    /**
     * Private constructor
     * 
     * @param constant
     *            the constant
     * @param keyForLocalization
     *            the key to get the text to be localized
     */
    private Visibility(String constant, String keyForLocalization) {
        super(constant, SharedText.class, keyForLocalization);
        // The map is created here because the constants are built during static initialization;
        // giving instances an initializer at its declaration below them would reset it after they
        // registered.
        if (instances == null) {
            instances = new TreeMap();
        }
        instances.put(constant, this);
    }

    public static Visibility get(String constant) {
        // Unknown names return null.
        return (Visibility) instances.get(constant);
    }

    public static Visibility[] getAllConstants() {
        // TreeMap orders by name, so the array is CONDITIONAL, HIDDEN, VISIBLE.
        return (Visibility[]) instances.values().toArray(new Visibility[0]);
    }

    private static Map instances;
}
