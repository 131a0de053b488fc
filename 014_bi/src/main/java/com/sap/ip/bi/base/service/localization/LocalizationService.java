/*
 * Resolves a class's texts from a "localization" resource bundle in that class's package, caching
 * bundles by package and locale. When the bundle or the key is missing it falls back to a
 * per-package cached localization.properties. Each key is tried first with a platform suffix from
 * PlatformService and then plain. One ILocalizationServiceFactory is held statically: setInstance
 * stores it and registers it in ServiceRegistry, and getInstance(Locale) asks it for a per-locale
 * ILocalization. LocalizableText handles delay the lookup until format(Locale) is called.
 */
package com.sap.ip.bi.base.service.localization;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;
import com.sap.ip.bi.base.service.platform.IPlatform;
import com.sap.ip.bi.base.service.platform.PlatformService;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Localization service backed by resource bundles, with a properties file fallback.
 */
public abstract class LocalizationService extends CoreService implements ILocalization {

    /**
     * Guards s_singleton in setInstance and in both getInstance methods.
     */
    public static final Object MONITOR_LOCK = new Object();
    protected static ILocalizationServiceFactory s_singleton;

    /**
     * Fetched on first use by createPlatformDependentKey and reused; if PlatformService returns
     * null, it is asked again on the next call.
     */
    private static IPlatform platform = null;
    private final Locale locale;
    protected static ILocalizationServiceFactory factory;

    /**
     * null shuts the current factory down, clears it and unregisters it; any Throwable from
     * serviceShutdown is printed so the reset still happens. A non-null factory is stored and
     * registered. ServiceRegistry rejects duplicates and unknown names, so setting twice without a
     * release in between, or releasing when nothing is registered, throws RuntimeException.
     */
    protected final static void setInstance(ILocalizationServiceFactory service) {
        synchronized (MONITOR_LOCK) {
            if (service == null) {
                try {
                    if (s_singleton != null) {
                        s_singleton.serviceShutdown();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                s_singleton = null;
                ServiceRegistry.removeServiceInstance(ILocalizationServiceFactory.class);
            } else {
                s_singleton = service;
                ServiceRegistry.addServiceInstance(ILocalizationServiceFactory.class, s_singleton);
            }
        }
    }

    /**
     * Returns null until a factory has been set.
     */
    public static ILocalization getInstance(Locale locale) {
        synchronized (MONITOR_LOCK) {
            if (s_singleton != null) {
                return s_singleton.getLocalization(locale);
            }
            return null;
        }
    }

    public static ILocalizationServiceFactory getInstance() {
        synchronized (MONITOR_LOCK) {
            if (s_singleton != null) {
                return s_singleton;
            }
            return null;
        }
    }

    public static void release() {
        setInstance(null);
    }

    /**
     * Keyed by package name followed directly by the locale text; no method removes entries.
     */
    private static Hashtable<String, ResourceBundle> localizationBundlesCache = new Hashtable<>(1000);
    /**
     * Keyed by package name alone, because the properties file is not locale-specific; a plain
     * HashMap, so every access holds BUNDLE_LOCK_PROPS.
     */
    private static final Map<String, Properties> localizationPropertiesCache = new HashMap<>(1000);

    /**
     * Constructor with a given locale
     * 
     * @param locale
     *            the locale
     */
    protected LocalizationService(Locale locale) {
        super();
        this.locale = locale;
    }

    /**
     * Returns the locale for this instance
     * 
     * @return the locale for this instance
     */
    public Locale getLocale() {
        return locale;
    }

    private static Object BUNDLE_LOCK = new Object();

    private static Object BUNDLE_LOCK_PROPS = new Object();

    /**
     * Dropping the simple class name turns com.a.b.Foo into base name com.a.b.localization, so all
     * classes of a package share one bundle. A default-package class keeps its full name. The lock
     * is not held while loading, so two threads may both load; only the first result is cached.
     */
    private static ResourceBundle getBundle(Class classForLocalization, Locale locale) {
        String name = classForLocalization.getName();
        BiStringBuilder sbName = BiStringBuilderFactory.getNextAvailableNoMemoryCheck(LocalizationService.class);
        if (name.indexOf('.') > -1) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        sbName.append(name);
        ResourceBundle bundle = null;
        sbName.append(locale);
        String bndlekey = sbName.resolveAndRelease();

        synchronized (BUNDLE_LOCK) {
            if (localizationBundlesCache.containsKey(bndlekey)) {
                return localizationBundlesCache.get(bndlekey);
            }
        }

        // Throws MissingResourceException when no bundle exists; the callers then use
        // getFallbackLocalization.
        bundle = ResourceBundle.getBundle(name + "." + DEFAULT_BUNDLE, locale, classForLocalization.getClassLoader());
        synchronized (BUNDLE_LOCK) {
            if (!localizationBundlesCache.containsKey(bndlekey)) {
                localizationBundlesCache.put(bndlekey, bundle);
            }
        }
        return bundle;
    }

    /**
     * Retrieves the string which is defined by the key and the locale.
     * 
     * @return the string
     */
    public String getLocalizedString(Class classForLocalization, String key, Locale loc) {
        // ResourceBundle.getString also throws MissingResourceException for an absent key, so a
        // missing key reaches the properties fallback with the same locale.
        ResourceBundle bund = null;
        try {
            bund = getBundle(classForLocalization, loc);
            return readTextFromBundle(key, bund);
        } catch (MissingResourceException me) {
            return getFallbackLocalization(classForLocalization, key, null, loc);
        }
    }

    /**
     * Retrieves the string which is defined by the key and the locale.
     * 
     * @return the string
     */
    public String getLocalizedString(Class classForLocalization, String key, Object[] arguments, Locale loc) {
        ResourceBundle bund = null;
        try {
            bund = getBundle(classForLocalization, loc);
            // MessageFormat fills {0}, {1} and so on, e.g. "Found {0} rows" with {5} gives "Found
            // 5 rows", and it treats single quotes as quoting.
            return MessageFormat.format(readTextFromBundle(key, bund), arguments);
        } catch (MissingResourceException me) {
            return getFallbackLocalization(classForLocalization, key, arguments, loc);
        }
    }

    /**
     * Retrieves the string which is defined by the key.
     * 
     * @return the string
     */
    public String getLocalizedString(Class classForLocalization, String key) {
        ResourceBundle bund = null;
        try {
            bund = getBundle(classForLocalization, getLocale());
            return readTextFromBundle(key, bund);
        } catch (MissingResourceException me) {
            // The bundle uses this instance's locale, but the fallback gets Locale.ENGLISH; there
            // the locale only appears in the MissingResource message.
            return getFallbackLocalization(classForLocalization, key, null, Locale.ENGLISH);
        }
    }

    /**
     * Retrieves the string which is defined by the key.
     * 
     * @return the string
     */
    public String getLocalizedString(Class classForLocalization, String key, Object[] arguments) {
        ResourceBundle bund = null;
        try {
            bund = getBundle(classForLocalization, getLocale());
            return MessageFormat.format(readTextFromBundle(key, bund), arguments);
        } catch (MissingResourceException me) {
            return getFallbackLocalization(classForLocalization, key, arguments, Locale.ENGLISH);
        }
    }

    /**
     * Uses the platform-suffixed key if the bundle contains it, otherwise the plain key.
     */
    private String readTextFromBundle(String key, ResourceBundle bund) {
        return bund.getString(checkForPlatformDependentText(bund, key));
    }

    /**
     * An inner class, so format uses the enclosing instance's lookups; the text is resolved again
     * on each format call.
     */
    class LocalizableText implements ILocalizableText {

        private final String key;
        private final Class classForLocalization;
        private final Object[] arguments;

        LocalizableText(Class classForLocalization, String key, Object[] arguments) {
            super();
            this.classForLocalization = classForLocalization;
            this.key = key;
            this.arguments = arguments;
        }

        /**
         * {@inheritDoc}
         */
        public String format(Locale loc) throws LocalizationException {
            // A null array skips MessageFormat, so the braces and quotes stay literal; an empty
            // array still goes through MessageFormat.
            if (arguments == null) {
                return getLocalizedString(classForLocalization, key, loc);
            }
            return getLocalizedString(classForLocalization, key, arguments,
                    loc);
        }

        /**
         * {@inheritDoc}
         */
        public String getId() {
            // Built from Class.toString, e.g. "class com.a.b.Foo-title".
            return classForLocalization + "-" + key;
        }
    }

    /**
     * {@inheritDoc}
     */
    public ILocalizableText getLocalizableText(Class classForLocalization, String key) {
        return new LocalizableText(classForLocalization, key, null);
    }

    /**
     * {@inheritDoc}
     */
    public ILocalizableText getLocalizableText(Class classForLocalization, String key,
            Object[] arguments) {
        return new LocalizableText(classForLocalization, key, arguments);
    }

    /**
     * Key "title" with suffix "_X" gives "title_X"; a null or empty suffix, or no platform, leaves
     * the key unchanged.
     */
    private static String createPlatformDependentKey(String key) {
        if (platform == null) {
            platform = PlatformService.getInstance();
        }
        if (platform != null) {
            if (platform.getLocalizationKeySuffix() != null
                    && !platform.getLocalizationKeySuffix().equals("")) {
                String platformKey = key + platform.getLocalizationKeySuffix();
                return platformKey;
            } else {
                return key;
            }
        }
        return key;
    }

    public static String checkForPlatformDependentText(ResourceBundle bund, String key) {
        String platformKey = createPlatformDependentKey(key);
        if (bund != null && bund.containsKey(platformKey)) {

            return platformKey;
        } else {
            return key;
        }
    }

    /**
     * Returns a MissingResource message, not an exception, when no text is found.
     */
    public static String getFallbackLocalization(Class classForLocalization,
            String key, Object[] arguments, Locale locale) {

        // The fallback text therefore always goes through MessageFormat, even when the caller gave
        // no arguments.
        if (arguments == null) {
            arguments = new Object[] {};
        }

        if (key == null) {
            return "MissingResource key for " + classForLocalization + ", key: " + key + ", locale: " + locale.toString();
        }

        // let's try properties
        Properties textOrgs = null;
        String localizationPackage = classForLocalization.getPackage()
                .getName();
        // The load runs under the lock, so each package's file is read at most once.
        synchronized (BUNDLE_LOCK_PROPS) {
            if (localizationPropertiesCache.containsKey(localizationPackage)) {
                textOrgs = localizationPropertiesCache.get(localizationPackage);
            }

            if (textOrgs == null) {
                InputStream resource = null;
                try {
                    // resolved relative to the package of classForLocalization
                    resource = classForLocalization.getResourceAsStream(DEFAULT_BUNDLE + ".properties");
                }
                catch (Exception e) {
                    // ignore
                }
                // A missing or unreadable file is cached as empty Properties and is not looked up
                // again.
                textOrgs = new Properties();
                if (resource != null) {
                    try {
                        textOrgs.load(resource);
                    } catch (IOException e) {
                    }
                }
                if (!localizationPropertiesCache
                        .containsKey(localizationPackage)) {
                    localizationPropertiesCache.put(localizationPackage, textOrgs);
                }
            }
        }

        String platformDependentKey = createPlatformDependentKey(key);
        // The platform key is tried first, then the plain key; a stored value equal to "-N/A-"
        // also counts as missing.
        String textOrg = textOrgs.getProperty(platformDependentKey, "-N/A-");
        if (textOrg == null || textOrg.equals("-N/A-")) {
            textOrg = textOrgs.getProperty(key, "-N/A-");
        }
        // e.g. "MissingResource for class com.a.b.Foo, key: title, locale: en".
        if (textOrg == null || textOrg.equals("-N/A-")) {
            return "MissingResource for " + classForLocalization + ", key: "
                    + key + ", locale: " + locale.toString();
        }
        if (arguments != null) {
            String formattedMessage = MessageFormat.format(textOrg, arguments);
            return formattedMessage;
        } else {
            return textOrg;
        }
    }
}
