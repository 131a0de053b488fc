package com.sap.ip.me.webconsole.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility for multi language support.
 * 
 */

public class ResourceBundleUtil {
 
	ResourceBundle rb;
	
	
    /**
     * The class constructor.
     */
    public ResourceBundleUtil(HttpServletRequest request) {

        // ExtractFrontendLang
        String language = "en";
		String localName = "";
        
		// Frontend Sprache ermitteln
		if ((request != null) && (request.getSession() != null)) {
			// getSession() creates a session if none exists, so building this util always gives
			// the request a session.
			if (request.getSession().getAttribute("LANG") != null) {
				// LANG is lowercased, so "DE" becomes "de"; without LANG the language is "en".
				language = ((String) request.getSession().getAttribute("LANG")).toLowerCase();
			}
		}
        
		Locale locale = new Locale(language, "");

		
		// Looks up the "messages" bundle with the usual ResourceBundle fallback; throws
		// MissingResourceException if none is found.
		rb = ResourceBundle.getBundle("messages", locale);

    }
    
    
    /**
     * returns single resource String
     * 
     * @param key in propertiesfile
     * @return MessageString
     */
    public  String getLocalizedString(String key) {
        // An unknown key throws MissingResourceException.
        return  rb.getString(key);
    }
    
    /**
     * returns parametrized, single resource String
     *
     * <p>
     * use like
     * <code>rbu.getLocalizedFormattedString("key",  {parameter of type Object} ) ;</code>
     * </p>
     * 
     * @param key in propertiesfile
     * @param parameters objects in propertiesfile to fill
     * @return MessageString
     */
    public  String getLocalizedFormattedString(String key, Object[] parameters) {
		// Placeholders are {0}, {1} and so on; a single quote in the pattern starts quoted text,
		// so a literal apostrophe must be written as two.
		return MessageFormat.format(rb.getString(key), parameters);
	}    
}
