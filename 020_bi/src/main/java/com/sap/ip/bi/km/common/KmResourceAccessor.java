package com.sap.ip.bi.km.common;

import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.util.Locale;

/**
 * Manage and access the resource for BI KM.
 */
public class KmResourceAccessor {

    /**
     * Creates a resource exception.
     * 
     * @param resourceId
     *            the key that identifies the message in the resource
     * @param parameters
     *            parameters that are inserted into the message
     * @return the resource exception
     */
    public static KmResourceException createResourceException(String resourceId, Object[] parameters) {
        // The message is resolved when the exception is created, always in English.
        return new KmResourceException(localize(resourceId, parameters));
    }

    /**
     * Creates a resource exception.
     * 
     * @param resourceId
     *            the key that identifies the message in the resource
     * @param parameters
     *            parameters that are inserted into the message
     * @param cause
     *            an exception that caused the resource exception
     * @return the resource exception
     */
    public static KmResourceException createResourceException(String resourceId, Object[] parameters, Exception cause) {
        return new KmResourceException(localize(resourceId, parameters), cause);
    }

    /**
     * Returns the message belonging to the specified key.
     * 
     * @param key
     *            the key that identifies the message in the resource
     * @return the message belonging to the key
     */
    public static String localize(String key) {
        // Always looks up messages with Locale.ENGLISH, whatever the caller's locale. This class
        // serves as the anchor for the resource lookup.
        return LocalizationService.getInstance(Locale.ENGLISH).getLocalizedString(KmResourceAccessor.class, key);
    }

    /**
     * Returns the message belonging to the specified key and formatting it with
     * the specified arguments.
     * 
     * @param key
     *            the key that identifies the message in the resource
     * @param arguments
     *            parameters that are inserted into the message
     * @return the message belonging to the key
     */
    public static String localize(String key, Object[] arguments) {
        return LocalizationService.getInstance(Locale.ENGLISH).getLocalizedString(KmResourceAccessor.class, key, arguments);
    }

    /**
     * Returns the message belonging to the specified key and formatting it with
     * the specified argument.
     * 
     * @param key
     *            the key that identifies the message in the resource
     * @param arg1
     *            the argument that is inserted into the message
     * @return the message belonging to the key
     */
    public static String localize(String key, String arg1) {
        // The fixed-arity overloads wrap their arguments in order. For example, localize(k, "a",
        // "b") is the same as localize(k, new Object[] { "a", "b" }).
        return localize(key, new Object[] { arg1 });
    }

    /**
     * Returns the message belonging to the specified key and formatting it with
     * the specified arguments.
     * 
     * @param key
     *            the key that identifies the message in the resource
     * @param arg1
     *            the first argument that is inserted into the message
     * @param arg2
     *            the second argument that is inserted into the message
     * @return the message belonging to the key
     */
    public static String localize(String key, String arg1, String arg2) {
        return localize(key, new Object[] { arg1, arg2 });
    }

    /**
     * Returns the message belonging to the specified key and formatting it with
     * the specified arguments.
     * 
     * @param key
     *            the key that identifies the message in the resource
     * @param arg1
     *            the first argument that is inserted into the message
     * @param arg2
     *            the second argument that is inserted into the message
     * @param arg3
     *            the third argument that is inserted into the message
     * @return the message belonging to the key
     */
    public static String localize(String key, String arg1, String arg2, String arg3) {
        return localize(key, new Object[] { arg1, arg2, arg3 });
    }

}
