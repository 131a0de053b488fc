/*
 * Adds an immutable name to the id kept by Enumeration, shows both in toString and offers a
 * description lookup by locale.
 */
package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.util.Locale;

/**
 * A base class for enumeration types together with a name attribute.<br>
 */
public abstract class EnumerationWithName extends Enumeration implements IWithIdAndName {

    private final String name;

    protected EnumerationWithName(int id, String name) {
        super(id);
        this.name = name;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // For example DocumentClass.META prints as "0:MetaData".
        return Integer.toString(getId()) + ':' + getName();
    }

    /**
     * The key is the simple runtime class name, a dot and the id, for example "Mimetype.2". It is
     * resolved against the given class, not Enumeration.class.
     */
    protected String getDescription(Class classForLocalization, Locale locale) {
        String className = getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return LocalizationService.getInstance(locale).getLocalizedString(classForLocalization,
                className + "." + String.valueOf(id));
    }

}
