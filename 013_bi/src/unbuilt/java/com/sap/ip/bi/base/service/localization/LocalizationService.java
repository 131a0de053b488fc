/*
 * Looks up localized texts in resource bundles named after a class's package plus ".localization".
 * When a bundle or key is missing, it falls back to the localization.properties file beside the
 * class, and caches that file per package. A single static factory is installed through
 * setInstance, registered in ServiceRegistry and guarded by MONITOR_LOCK; getInstance(Locale) asks
 * it for an ILocalization bound to that locale. Each lookup first lets
 * checkForPlatformDependentText swap the key for a platform-suffixed variant, then runs the text
 * through MessageFormat when arguments are given. LocalizableText keeps class, key and arguments
 * and performs the lookup only when format receives a locale.
 */
package com.sap.ip.bi.base.service.localization;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;
import com.sap.ip.bi.base.service.platform.IPlatform;
import com.sap.ip.bi.base.service.platform.PlatformService;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

public abstract class LocalizationService extends CoreService implements ILocalization {

    /**
     * Every read and write of s_singleton takes this lock, so installing, releasing and fetching
     * the factory do not interleave.
     */
    public static final Object MONITOR_LOCK             = new Object();
    protected static ILocalizationServiceFactory s_singleton;

    /**
     * Filled on the first checkForPlatformDependentText call and kept from then on; while
     * PlatformService returns null, each call asks again.
     */
    private static IPlatform platform = null ;


    /**
     * A null argument shuts the current factory down, prints rather than rethrows any Throwable
     * from it, and unregisters it. A non-null argument replaces the stored factory and registers
     * the new one without shutting down the one it replaces.
     */
    protected static final void setInstance(ILocalizationServiceFactory service) {
        synchronized(MONITOR_LOCK) {
            if( service == null ) {
                try {
                    if (s_singleton != null)
                        s_singleton.serviceShutdown();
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
     * Returns null when no factory has been installed or after release.
     */
    public static ILocalization getInstance(Locale locale) {
        synchronized(MONITOR_LOCK) {
            if (s_singleton != null)
                return s_singleton.getLocalization(locale);
            else
                return null;
        }
    }
    public static ILocalizationServiceFactory getInstance() {
        synchronized(MONITOR_LOCK) {
            if (s_singleton != null)
                return s_singleton;
            else
                return null;
        }
    }

    public static void release() {
        setInstance(null);
    }

    private final Locale locale;

    protected LocalizationService(Locale locale) {
        this.locale = locale;
    }
    
    protected static ILocalizationServiceFactory factory;


    @Override
    public Locale getLocale() {
       return this.locale;
    }
    
        
    /**
     * For example, com.a.b.Foo gives base name "com.a.b.localization"; a nested class
     * com.a.Outer$Inner also maps to "com.a.localization", and a class in the default package
     * keeps its full name.
     */
    private static ResourceBundle getBundle(Class classForLocalization, Locale locale){
        String name = classForLocalization.getName();
        if(name.indexOf('.') > -1)
            name = name.substring(0,name.lastIndexOf('.'));
        
        return ResourceBundle.getBundle(name + ".localization", locale);
    }


    @Override
    public String getLocalizedString(Class classForLocalization, String key, Locale locale) {
        String s;
        ResourceBundle bund = null;
        try{
            bund = getBundle(classForLocalization, locale);
            // Only MissingResourceException reaches the fallback; a bad pattern in MessageFormat
            // (in the argument variants) still throws.
            s = bund.getString(checkForPlatformDependentText(bund , key));
            return s;
        }
        catch(MissingResourceException me){
            s = getFallbackLocalization(classForLocalization, key, null, locale);
        }
        return s;
    }

    @Override
    public String getLocalizedString(Class classForLocalization, String key, Object[] arguments, Locale locale) {
        String s;
        ResourceBundle bund = null;
        try{
            bund = getBundle(classForLocalization, locale);
            s = MessageFormat.format(bund.getString(checkForPlatformDependentText(bund,key)), arguments);
            return s;
        }
        catch(MissingResourceException me){
            s = getFallbackLocalization(classForLocalization, key, arguments, locale);
        }
        return s;
    }
    
    /**
     * Uses the service's own locale for the bundle, but passes Locale.ENGLISH to the fallback,
     * where the locale only appears in the missing-resource message text.
     */
    @Override
    public String getLocalizedString(Class classForLocalization, String key) {
        String s;
        ResourceBundle bund = null;
        try{
            bund = getBundle(classForLocalization, this.getLocale());
            s = bund.getString(checkForPlatformDependentText(bund,key));
            return s;
        }
        catch(MissingResourceException me){
            s = getFallbackLocalization(classForLocalization, key, null, Locale.ENGLISH);
        }
        return s;
    }

    @Override
    public String getLocalizedString(Class classForLocalization, String key, Object[] arguments) {
        String s;
        ResourceBundle bund = null;
        try{
            bund = getBundle(classForLocalization, this.getLocale());
            s = MessageFormat.format(bund.getString(checkForPlatformDependentText(bund,key)), arguments);
            return s;
        }
        catch(MissingResourceException me){
            s = getFallbackLocalization(classForLocalization, key, arguments, Locale.ENGLISH);
        }
        return s;
    }
    
    
    /**
     * Non-static, so format runs the enclosing service's lookups, with the locale given to format
     * taking precedence over the service's locale.
     */
    class LocalizableText implements ILocalizableText {
        private final String key;
        private final Class classForLocalization;
        private final Object[] arguments;

        LocalizableText(Class classForLocalization, String key, Object[] arguments) {
            this.classForLocalization = classForLocalization;
            this.key = key;
            this.arguments = arguments;
        }

        @Override
        public String format(Locale loc) throws LocalizationException {
            // Null arguments pick the plain getString path, so quotes and braces in the text stay
            // literal instead of being read as MessageFormat syntax.
            if (arguments == null)
                return getLocalizedString(classForLocalization, key, loc);
            else
                return getLocalizedString(classForLocalization, key, arguments, loc);
        }

        @Override
        public String getId() {
            // Uses Class.toString, for example "class com.a.Foo-title" for key "title".
            return classForLocalization + "-" + key;
        }
    }

    @Override
    public ILocalizableText getLocalizableText(Class classForLocalization, String key) {
        return new LocalizableText(classForLocalization, key, null);
    }

    @Override
    public ILocalizableText getLocalizableText(Class classForLocalization, String key, Object[] arguments) {
        return new LocalizableText(classForLocalization, key, arguments);
    }
    
    /**
     * With suffix "_S" and key "title", returns "title_S" only if the bundle contains it,
     * otherwise "title". A null platform, null suffix or empty suffix always returns the key
     * unchanged.
     */
    public static String checkForPlatformDependentText(ResourceBundle bund , String key){
         if(platform == null) {
             platform = PlatformService.getInstance();
         }
        if( platform != null && platform.getLocalizationKeySuffix() != null && 
                        !platform.getLocalizationKeySuffix().equals(""))
        {
            String platformKey = key + platform.getLocalizationKeySuffix() ;  
            if( bund != null && bund.containsKey(platformKey) ){
                return platformKey ;
            }
            return key ;
        } 
        else {
            return key ; 
        }        
    }

    /**
     * Keyed by package name. A missing or unreadable file is cached as empty Properties, so later
     * misses for that package skip the resource lookup.
     */
    private final static Map<String, Properties> localizationPropertiesCache = new HashMap<String, java.util.Properties>();

    public static String getFallbackLocalization(Class classForLocalization, String key, Object[] arguments, Locale locale) {
        if (arguments == null) {
            arguments = new Object[0];
        }
        // A null key gets a message string instead of a lookup; the locale is dereferenced here,
        // so it must not be null.
        if (key == null) {
            return "MissingResource key for " + classForLocalization + ", key: " + key + ", locale: " +locale.toString();
        } else {
            Properties props = null;
            
            String localizationPackage = classForLocalization.getPackage().getName();
            
            synchronized (localizationPropertiesCache) {
                // Only the cache check runs under the lock; loading happens outside it. Two
                // threads may both load the same package, and the second keeps its own copy for
                // this call while the first stored copy wins in the cache.
                if (localizationPropertiesCache.containsKey(localizationPackage)) {
                    props = localizationPropertiesCache.get(localizationPackage);
                }
            }
            
            if (props == null) {
                InputStream resource = null;
                try {
                    // A relative name resolves against the class's package, matching the package
                    // name used as cache key.
                    resource = classForLocalization.getResourceAsStream("localization.properties");
                } catch (Exception e) {
                    // expected to be resourceMissing in most cases
                }
                props = new Properties();
                if (resource != null) {
                    try {
                        props.load(resource);
                    } catch (IOException e) {
                        // stream problem
                    }
                }
                
                synchronized (localizationPropertiesCache) {
                    if (!localizationPropertiesCache.containsKey(localizationPackage)) {
                        localizationPropertiesCache.put(localizationPackage, props);
                    }
                }
            }
            
            // "-N/A-" marks an absent key, so a property whose value is literally "-N/A-" is also
            // reported as missing.
            String textOrg = props.getProperty(key,"-N/A-");
                                    
            if (textOrg == null || textOrg.equals("-N/A-")) {
                return "MissingResource for " + classForLocalization + ", key: " + key + ", locale: " + locale.toString();
            } else {
                String formattedMessage; 
                // Arguments cannot be null here because they were replaced by an empty array
                // above, so fallback texts always pass through MessageFormat, unlike the bundle
                // path without arguments.
                if (arguments != null) {
                    formattedMessage = MessageFormat.format(textOrg, arguments);
                    return formattedMessage; 
                } else {
                    return textOrg;
                }
            }
        }
    }
}
