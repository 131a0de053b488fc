package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;

import java.util.Locale;
import java.util.Properties;

/**
 * Reads typed property values from an IPropertiesProvider, with an optional Properties object
 * whose entries are consulted first. Every typed getter goes through getProperty and then converts
 * according to the runtime class of the value (Boolean, String, Integer or Character). It returns
 * the caller's default when the value is absent or cannot be converted. The one-argument getters
 * supply the defaults false, a blank, 0 and null. The two bulk methods return a fresh Properties
 * copy of what the provider returns.
 */
public class GenericPropertiesAccess implements IPropertiesAccess {
	
	private final IPropertiesProvider m_provider;
	
	/**
	 * Optional; when null, only the provider is consulted. Because Properties.getProperty returns
	 * only String values, non-string entries here never override the provider.
	 */
	private Properties m_overloadingProperties;
	
	public GenericPropertiesAccess(IPropertiesProvider provider) {
		m_provider = provider;
	}
	
	public GenericPropertiesAccess(IPropertiesProvider provider, Properties overloadingProperties) {
		m_provider = provider;
		m_overloadingProperties = overloadingProperties;
	}	

	@Override
    public boolean getBooleanValue(String name) {
        return getBooleanValue(name, false);
    }

	@Override
    public boolean getBooleanValue(String name, boolean defaultValue) {
        // A nonempty string is decided by its first character: "X1" and "10" give true, " true"
        // and "0x" give false, and anything else goes to Boolean.parseBoolean, so "TRUE" gives
        // true and "Yes" gives false. An empty string, a Character or any other type falls through
        // to the default.
        Object propertyValue = getProperty(name);
        if (propertyValue != null) {
        	if (propertyValue instanceof Boolean) {
        		return ((Boolean) propertyValue).booleanValue();
        	}
        	
        	if (propertyValue instanceof String) {
        		String stringValue = (String) propertyValue;
        		if (stringValue.length() > 0) {
	        		char first = stringValue.charAt(0);
	    			if (first == 'x' || first == 'X' || first == '1') {
	    				return true;
	    			} else if (first == ' ' || first == '0') {
	    				return false;
	    			} else {
	    				return Boolean.parseBoolean(stringValue);
	    			}
        		}
        	} else if (propertyValue instanceof Integer) {
           		// Any nonzero Integer, negative included, gives true; for example -3 gives true
           		// and 0 gives false.
           		int intValue = ((Integer)propertyValue).intValue();         		
           		if (intValue == 0) {
           			return false;
           		} else {
           			return true;
           		}
        	}
        }
        return defaultValue;
    }

	@Override
    public char getCharacterValue(String name) {
        return getCharacterValue(name, ' ');
    }

	@Override
    public char getCharacterValue(String name, char defaultValue) {
        // Strings yield their first character, so "abc" gives 'a'. An Integer maps to its digit
        // only in the range 0 to 9: 7 gives '7' ('0' + 7), while 10 or -1 give the default. An
        // empty string also gives the default.
        Object propertyValue = getProperty(name);
        if (propertyValue != null) {
        	if (propertyValue instanceof Character) {
        		return ((Character) propertyValue).charValue();
        	}
        	
        	if (propertyValue instanceof Boolean) {
        		boolean value = ((Boolean)propertyValue).booleanValue();
        		if (value) {
        			return 'T';
        		} else {
        			return 'F';
        		}
        	}
        	
        	if (propertyValue instanceof String) {
        		String value = (String)propertyValue;
        		if (value.length() > 0) {
        			return value.charAt(0);
        		}
        	} else if (propertyValue instanceof Integer) {
        		int intValue = ((Integer)propertyValue).intValue();
        		if (intValue >= 0 && intValue <= 9) {
        			return (char) ('0' + intValue);
        		}
        	}
        }
                
        return defaultValue;		

    }

	@Override
    public int getIntegerValue(String name) {
        return getIntegerValue(name, 0);
    }

	@Override
    public int getIntegerValue(String name, int defaultValue) {
        // Integer.parseInt does not trim, so " 42" gives the default while "42" gives 42. A
        // Character '7' gives 7, and 'a' gives the default. Other types such as Long also give the
        // default.
        Object propertyValue = getProperty(name);
        if (propertyValue != null) {
        	if (propertyValue instanceof Integer) {
        		return ((Integer) propertyValue).intValue();
        	}
        	
        	if (propertyValue instanceof Boolean) {
        		boolean value = ((Boolean)propertyValue).booleanValue();
        		if (value) {
        			return 1;
        		} else {
        			return 0;
        		}
        	}
        	
        	if (propertyValue instanceof String) {
        		String value = (String)propertyValue;
        		try {
        			return Integer.parseInt(value);
        		} catch (NumberFormatException e) {
        			// not a number: fall back to the default value
        		}
        	} else if (propertyValue instanceof Character) {
        		Character charValue  = (Character)propertyValue;
        		try {
        			return Integer.parseInt(charValue.toString());
        		} catch (NumberFormatException e) {
        			// not a digit: fall back to the default value
        		}
        	}        
        }    
        return defaultValue;		
    }

	@Override
	public String getStringValue(String name, String defaultValue, Normalize normalize) {
        // Normalization is applied after the default is chosen, so a missing property with default
        // "abc" and UPPER_CASE gives "ABC". A null result stays null.
        String value = getStringValue(name, defaultValue);
        if (value != null) {
        	if (normalize == Normalize.LOWER_CASE) {
        		// Locale.ENGLISH keeps the case mapping independent of the JVM default locale, so
        		// letters such as 'i' map the same way everywhere.
        		value = value.toLowerCase(Locale.ENGLISH);
        	} else if (normalize == Normalize.UPPER_CASE) {
        		value = value.toUpperCase(Locale.ENGLISH);
        	}
        }
        return value;
	}

	@Override
    public String getStringValue(String name) {
        return getStringValue(name, (String) null);
    }

	@Override
    public String getStringValue(String name, String defaultValue) {
		// Non-string values come back through toString, for example Integer 5 gives "5" and
		// Boolean true gives "true".
		Object propertyValue = getProperty(name);
        if (propertyValue != null) {
            if (propertyValue instanceof String) {
                return (String) propertyValue;
            } else {
                return propertyValue.toString();
            }
        }
        return defaultValue;
	}

	@Override
	public Object getProperty(String name) {
		// The overloading entry wins whenever it holds a string for the name. Otherwise the
		// provider's value is returned as is, whatever its type.
		if (m_overloadingProperties != null) {
			String property = m_overloadingProperties.getProperty(name);
			if (property != null) { 
				return property;
			}
		}
		if (m_provider != null) {
			return m_provider.getProperty(name);
		} else {
			return null;
		}
	}
	
	@Override
	public Properties getCachedProperties() {
		// Unlike getProperty, this needs a non-null provider. The copy holds only the provider's
		// entries, not the overloading properties, and changes to it do not reach the provider's
		// object.
		Properties currentCached = m_provider.getCachedProperties();
		Properties cachedProperties = new Properties();
		cachedProperties.putAll(currentCached);
		return cachedProperties;
	}

	@Override
	public Properties getAllProperties(boolean putIntoCache) {
		// Same copying rule as getCachedProperties: the overloading properties are not merged in,
		// and putIntoCache is passed straight to the provider.
		Properties currentCached = m_provider.getAllProperties(putIntoCache);
		Properties cachedProperties = new Properties();
		cachedProperties.putAll(currentCached);
		return cachedProperties;
	}
}
