/*
 * Looks up client texts in a java.util.ResourceBundle chosen once, at construction, for the
 * language and country that Localization reports. If the bundle cannot be found, or a key is not
 * in it, getString returns the key itself instead of throwing, so callers always get text to show.
 */
package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Localization;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the client in the language and country set in
 * {@link Localization}. A key that the bundle does not hold is returned as
 * its own text.
 */
public class MEResourceBundle {

    private final Locale locale;

    private ResourceBundle bundle;

    /**
     * Loads the bundle of the given location (a resource path like
     * <code>com/sap/ip/me/awtapps/home/mobile_engine</code>).
     */
    public MEResourceBundle(String location) {
        locale = new Locale(Localization.getLanguage(), Localization.getCountry());
        try {
            // getBundle expects a dotted base name, so a/b/mobile_engine is looked up as
            // a.b.mobile_engine.
            bundle = ResourceBundle.getBundle(location.replace('/', '.'), locale);
        } catch (MissingResourceException e) {
            // With a null bundle, every later getString call skips the lookup and returns its key.
            bundle = null;
        }
    }

    public Locale getLocale() {
        return locale;
    }

    public String getString(String key) {
        if (bundle != null) {
            try {
                return bundle.getString(key);
            } catch (MissingResourceException e) {
                // the key itself is shown
            }
        }
        return key;
    }
}
