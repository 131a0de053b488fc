package com.sap.ip.basecomps.util;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Static helpers for reading configuration Properties and building objects from them.
 */
public class Util {

    /**
     * Returns sub-Properties with a special group-name prefix-key from a given
     * properties file.
     *
     * Example: if you have a properties file with the following: n1.class=c1,
     * n2.class=c2, n3.class=c3 then you get from getProperties(p, "n2")
     * Properties with the key class and value c2.
     *
     * @param p    the properties file for the filter
     * @param name the prefix-key of which entries should be returned
     *
     * @return Properties-file with the relativ values of name.
     */
    public static Properties getProperties(Properties p, String name) {
        // Only keys held directly in p are scanned; entries that exist only in p's defaults are
        // skipped. Every key must be a String, or the cast throws ClassCastException.
        Enumeration e = p.keys();

        Properties result = new Properties();

        // The trailing dot keeps "n2" from matching keys such as "n20.class".
        if (!name.endsWith(".")) {
            name = name + ".";
        }
        int len = name.length();

        while (e.hasMoreElements()) {
            String key = (String)e.nextElement();
            if (key.startsWith(name)) {
                result.put(key.substring(len), p.getProperty(key));
            }
        }
        return result;
    }

    /**
     * Returns a boolean value for given string value.
     *
     * String s is interpreted <code>true</code> if it is not null "on" or
     * "true" (ignoring case) or a number different from 0 otherwise
     * <code>false</code>
     *
     * @param s the given string
     *
     * @return boolean the boolean value.
     */
    public static boolean getSwitch(String s) {
        return getSwitch(s, false);
    }

    /**
     * Returns a boolean value for given string value and given defaultValue if
     * null.
     *
     * String s is interpreted <code>true</code> if it is not null "on" or
     * "true" (ignoring case) or a number different from 0 otherwise
     * <code>false</code>
     *
     * @return boolean the boolean value or defaultValue if s is null.
     */
    public static boolean getSwitch(String s, boolean defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        // "ON", "True" and any nonzero integer such as "-1" give true. "0", "yes" and unparseable
        // text give false, whatever defaultValue is.
        s = s.toLowerCase();
        if (s.equals("on") || s.equals("true")) {
            return true;
        }
        try {
            return (Integer.parseInt(s) != 0);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This method creates an object for given properties file.
     *
     * @param p Properties to create object from.
     *
     * @return the object  or null if creation failes.
     */
    public static Object createObject(Properties p) {
        return createObject(p, null);
    }

    /**
     * This method creates an object for given properties file using a given
     * class loader to load the class.
     *
     * @param p Properties to create object from.
     * @param classloader Class loader to load the class or null if the system
     *      class loader should be used.
     *
     * @return the object  or null if creation failes.
     */
    public static Object createObject(Properties p, ClassLoader classloader) {
        // Without a "class" entry, nothing is loaded and the result is null.
        String name = p.getProperty("class");
        if (name == null) {
            return null;
        }

        Class cls;

        try {
            if (classloader == null) {
                cls = Class.forName(name);
            }
            else {
                cls = classloader.loadClass(name);
            }
            // try to call public <name>(Properties, ClassLoader) constructor
            try {
                Constructor constr = cls.getConstructor(
                    new Class[] {
                        (propertiesClass == null ? (propertiesClass = classForName("java.util.Properties")) : propertiesClass),
                        (classLoaderClass == null ? (classLoaderClass = classForName("java.lang.ClassLoader")) : classLoaderClass)
                    });
                return constr.newInstance(new Object[] {p, classloader});
            }
            catch (NoSuchMethodException e1) {
                // ok, there is no <name>(Properties, ClassLoader)
            }
            // try to call public <name>(Properties) constructor
            try {
                Constructor constr = cls.getConstructor(
                    new Class[] { (propertiesClass == null ? (propertiesClass = classForName("java.util.Properties")) : propertiesClass) });
                return constr.newInstance(new Object[] {p});
            }
            catch (NoSuchMethodException e2) {
                // ok, there is no <name>(Properties)
            }
            // try to call public <name>() constructor
            try {
                return cls.newInstance();
            }
            catch (Exception e3) {
                // ok, there is no <name>()
            }
            // None of the three constructor forms produced an object.
            return null;
        } catch (Exception e) {
            // else return null - no object created
            return null;
        }
    }

    /**
     * These are filled lazily on first use by createObject().
     */
    private static Class propertiesClass, classLoaderClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
