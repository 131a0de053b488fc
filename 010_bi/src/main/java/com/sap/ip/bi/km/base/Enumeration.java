package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.io.Serializable;
import java.util.Locale;

/**
 * A base class for enumeration types.<br>
 * Enumeration objects are singletons.<br>
 * This has to be asserted by the creation of subclasses. Direct creation of new instances
 * of that class is not possible as the constructor is protected.<br>
 */
public abstract class Enumeration implements IWithId, Serializable, Cloneable {

    protected int id = 0;

    protected Enumeration(int id) {
        this.id = id;
    }

    /**
     * {@inheritDoc}
     */
    public final int getId() {
        return id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object other) {
        // Identity comparison relies on instances being singletons; two objects with the same id
        // are not equal.
        return this == other;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return Integer.toString(id);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Returns the same object so that cloning cannot break the one-instance-per-value rule.
        return this;
    }

    public String getDescription(ILocalization localization) {
        String className = getClass().getName();
        // Builds the key from the simple class name and id; DocumentClass with id 1 gives
        // "DocumentClass.1".
        className = className.substring(className.lastIndexOf('.') + 1);
        // Without a localization, the simple class name is returned instead.
        if (localization != null)
            return localization.getLocalizedString(Enumeration.class, className + "." + String.valueOf(id));
        else
            return className;
    }

    /* default localization with english locale */
    public String getDescription() {
        ILocalization localization = LocalizationService.getInstance(Locale.ENGLISH);
        return getDescription(localization);
    }

    @Override
    public int hashCode() {
        // An id-based hash stays consistent with identity equals, because equal objects are always
        // the same object.
        return id;
    }

}
