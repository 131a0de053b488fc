/*
 * Reads typed configuration values by name, first from an optional override map and then from an
 * IPropertiesProvider, and converts whatever object comes back into a boolean, char, int, double
 * or String. Instances are built through createGenericPropertiesAccess, which gets the object from
 * the object factory for a session and then calls setupGenericPropertiesAccess; typed getters used
 * before setup find no source and return their defaults. Every typed getter goes through
 * getProperty, and the RSAdminParameter overloads just pass the parameter's name on. A value that
 * cannot be converted falls back to the caller's default.
 */
package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class GenericPropertiesAccess implements IPropertiesAccessBase {

    /**
     * The object comes from the object factory rather than a constructor call, so it is cast to
     * the interface, not to this class; setup runs before returning, so the provider and overrides
     * are in place when the caller first reads a value.
     */
    public static IPropertiesAccessBase createGenericPropertiesAccess(
            ISessionAnchor sessionAnchor,
            IPropertiesProvider provider,
            Map<Object,Object> overloadingProperties) {
        IPropertiesAccessBase obj =
            (IPropertiesAccessBase)ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, GenericPropertiesAccess.class);
        obj.setupGenericPropertiesAccess(provider,overloadingProperties);
        return obj;
    }
    
    /**
     * Both sources are stored by reference, and either may be null, in which case getProperty
     * skips it.
     */
    public void setupGenericPropertiesAccess(IPropertiesProvider provider, Map<Object, Object> overloadingProperties) {
        this.provider = provider;
        this.overloadingProperties = overloadingProperties;
    }
    
    public boolean getBooleanValue(String propertyName) {
        return getBooleanValue(propertyName, false);
    }
    /**
     * Accepts Boolean, String and Integer values. A string decides by its first character: x, X, 1
     * or T give true, and a space, 0 or F give false. Anything else goes to Boolean.parseBoolean,
     * so "true" in any case is true while "t" or "yes" is false. An empty string, any other type
     * or a missing property yields defaultValue.
     */
    public boolean getBooleanValue(String propertyName, boolean defaultValue) {
        Object propertyValue = getProperty(propertyName);

        if (propertyValue != null) {
            if (propertyValue instanceof Boolean) {
                return (Boolean) propertyValue;
            } else if (propertyValue instanceof String) {
                String stringValue = (String) propertyValue;
                if (stringValue.length() > 0) {
                    char first = stringValue.charAt(0);
                    if (first == 'x' || first == 'X' || first == '1' || first == 'T') {
                        return true;
                    } else if (first == ' ' || first == '0' || first == 'F') {
                        return false;
                    } else {
                        return Boolean.parseBoolean(stringValue);
                    }
                }
            } else if (propertyValue instanceof Integer) {
                // Any non-zero Integer, negative values included, counts as true.
                int intValue = (Integer) propertyValue;
                if (intValue == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        // default value if can't be derived from property value
        return defaultValue;
    }

    public char getCharacterValue(String propertyName) {
        // A blank character is the default when none is given.
        return getCharacterValue(propertyName,' ');
    }
    /**
     * Booleans map to 'T' and 'F', the letters getBooleanValue reads back as true and false; a
     * non-empty string gives its first character, and an empty one gives the default.
     */
    public char getCharacterValue(String propertyName, char defaultValue) {
        Object propertyValue = getProperty(propertyName);

        if (propertyValue != null) {
            if (propertyValue instanceof Character) {
                return (Character) propertyValue;
            } else if (propertyValue instanceof Boolean) {
                boolean value = (Boolean)propertyValue;
                if (value)
                    return 'T';
                else
                    return 'F';
            } else if (propertyValue instanceof String) {
                String value = (String)propertyValue;
                if (value.length() > 0)
                    return value.charAt(0);
                
            } else if (propertyValue instanceof Integer) {
                int intValue = (Integer) propertyValue;
                // Only single digits convert, by offset from '0': 7 becomes '7', while 10 or -1
                // fall through to the default.
                if (intValue >= 0 && intValue <= 9)
                    return (char)('0'+intValue);
            }
        } 
        
        // default value if can't be derived from property value
        return defaultValue;
    }

    public int getIntegerValue(String propertyName) {
        return getIntegerValue(propertyName, 0);
    }
    /**
     * Handles Integer, Boolean (1 or 0), String and Character; other types such as Double give
     * defaultValue.
     */
    public int getIntegerValue(String propertyName, int defaultValue) {
        Object propertyValue = getProperty(propertyName);

        if (propertyValue != null) {
            if (propertyValue instanceof Integer) {
                return (Integer) propertyValue;
            } else if (propertyValue instanceof Boolean) {
                boolean value = (Boolean)propertyValue;
                if (value) 
                    return 1;
                else
                    return 0;                
            } else if (propertyValue instanceof String) {
                String value = (String)propertyValue;
                try {
                    // parseInt does not trim or accept decimals, so " 12" and "12.0" return
                    // defaultValue, while "-12" gives -12.
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            } else if (propertyValue instanceof Character) {
                Character charValue = (Character) propertyValue;
                try {
                    // A digit character such as '5' gives 5; a letter fails parsing and yields the
                    // default.
                    return Integer.parseInt(charValue.toString());
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        
        // default value if can't be derived from property value
        return defaultValue;
    }

    public double getDoubleValue(String propertyName) {
        return getDoubleValue(propertyName, 0);
    }
    
    /**
     * Only Double, Boolean, String and Character are converted; an Integer or Float value is not a
     * Double and so returns defaultValue.
     */
    public double getDoubleValue(String propertyName, double defaultValue) {
        Object propertyValue = getProperty(propertyName);

        if (propertyValue != null) {
            if (propertyValue instanceof Double) {
                return (Double) propertyValue;
            } else if (propertyValue instanceof Boolean) {
                boolean value = (Boolean)propertyValue;
                if (value) 
                    return 1;
                else
                    return 0;                
            } else if (propertyValue instanceof String) {
                String value = (String)propertyValue;
                try {
                    // parseDouble ignores surrounding whitespace and accepts forms such as "1e3"
                    // or "NaN"; unparsable text returns defaultValue.
                    return Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            } else if (propertyValue instanceof Character) {
                Character charValue = (Character) propertyValue;
                try {
                    return Double.parseDouble(charValue.toString());
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        
        // default value if can't be derived from property value
        return defaultValue;
    }

    /**
     * Case mapping runs after the default is applied, so a non-null default is mapped too, and a
     * null result is returned as is. Locale.ENGLISH keeps the result independent of the platform's
     * default locale. Any other normalize value leaves the text unchanged.
     */
    public String getStringValue(String propertyName, String defaultValue, IPropertiesAccess.Normalize normalize) {
        String value = getStringValue(propertyName,defaultValue);
        if (value != null) {
            if (normalize == IPropertiesAccess.Normalize.LOWER_CASE) {
                value = value.toLowerCase(Locale.ENGLISH);
            } else if (normalize == IPropertiesAccess.Normalize.UPPER_CASE) {
                value = value.toUpperCase(Locale.ENGLISH);
            }
        }
        return value;
    }
    public String getStringValue(String propertyName) {
        return getStringValue(propertyName, (String)null);
    }
    /**
     * Non-String values become text through toString, so a Boolean gives "true" or "false"; only a
     * missing property gives defaultValue.
     */
    public String getStringValue(String propertyName, String defaultValue) {
        Object propertyValue = getProperty(propertyName);

        if (propertyValue != null) {
            if (propertyValue instanceof String)
                return (String)propertyValue;
            else
                return propertyValue.toString();
        }
        return defaultValue;

    }

    /**
     * Overrides win: a non-null override entry is returned without asking the provider, and a key
     * mapped to null falls through to the provider. Override values are read as String.
     */
    public Object getProperty(String propertyName) {
        if (overloadingProperties != null) {
            String property = (String) overloadingProperties.get(propertyName);
            if (property != null) {
                return property;
            }
        }
        if (provider != null)
            return provider.getProperty(propertyName);
        else
            return null;
    }
    
    /**
     * Returns a fresh Properties filled from the provider's cache, so callers changing the result
     * do not alter the provider's own object; a null cache gives an empty set. Override entries
     * are not included.
     */
    public Properties getCachedProperties() {
        Properties currentCached = provider.getCachedProperties();
        Properties cachedProperties = new Properties();
        if (currentCached != null)
            cachedProperties.putAll(currentCached);
        return cachedProperties;
    }
    
    /**
     * Copies the result the same way as getCachedProperties; putIntoCache is passed to the
     * provider unchanged.
     */
    public Properties getAllProperties(boolean putIntoCache) {
        Properties currentCached = provider.getAllProperties(putIntoCache);
        Properties cachedProperties = new Properties();
        if (currentCached != null)
            cachedProperties.putAll(currentCached);
        return cachedProperties;
    }
    
    /**
     * The RSAdminParameter overloads resolve the parameter to its name and delegate, so they share
     * every conversion rule above.
     */
    public String getStringValue(RSAdminParameter property, String defaultValue) {
        return getStringValue(property.getName(), defaultValue);
    }

    public String getStringValue(RSAdminParameter property) {
        return getStringValue(property.getName());
    }

    public String getStringValue(RSAdminParameter property, String defaultValue, IPropertiesAccess.Normalize normalize) {
        return getStringValue(property.getName(), defaultValue, normalize);
    }

    public int getIntegerValue(RSAdminParameter property, int defaultValue) {
        return getIntegerValue(property.getName(), defaultValue);
    }

    public int getIntegerValue(RSAdminParameter property) {
        return getIntegerValue(property.getName());        
    }

    public double getDoubleValue(RSAdminParameter property, double defaultValue) {
        return getDoubleValue(property.getName(), defaultValue);
    }

    public double getDoubleValue(RSAdminParameter property) {
        return getDoubleValue(property.getName());
    }

    public boolean getBooleanValue(RSAdminParameter property, boolean defaultValue) {
        return getBooleanValue(property.getName(), defaultValue);
    }

    public boolean getBooleanValue(RSAdminParameter property) {
        return getBooleanValue(property.getName());
    }

    public char getCharacterValue(RSAdminParameter property, char defaultValue) {
        return getCharacterValue(property.getName(), defaultValue);
    }

    public char getCharacterValue(RSAdminParameter property) {
        return getCharacterValue(property.getName());
    }

 
    /**
     * Source for names not found among the overrides; when null, every such lookup misses.
     */
    private IPropertiesProvider provider;
    /**
     * Per-instance overrides checked before the provider; their values are read as String.
     */
    private Map<Object,Object> overloadingProperties;
}
