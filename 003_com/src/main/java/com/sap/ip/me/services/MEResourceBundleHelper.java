/*
 * Keeps one shared MEResourceBundle for a fixed bundle path and rebuilds it whenever its locale's
 * language or country stops matching Localization, compared case-insensitively.
 */
package com.sap.ip.me.services;

import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.services.MEResourceBundle;

public class MEResourceBundleHelper {

	private static final String resourceBundleLocation =
		"com/sap/ip/me/awtapps/home/mobile_engine";

	private static MEResourceBundle resourceBundle = null;

	
	public static MEResourceBundle getResourceBundle(){
		// The null test must come first, because shouldResourceBundleBeChanged dereferences
		// resourceBundle.
		if(resourceBundle==null || shouldResourceBundleBeChanged())
			resourceBundle = new MEResourceBundle(resourceBundleLocation);
		return resourceBundle;
	}
	
	private static boolean shouldResourceBundleBeChanged(){
		boolean changeResourceBundle = false;
		if(!resourceBundle.getLocale().getLanguage().equalsIgnoreCase(Localization.getLanguage()) ||
			!resourceBundle.getLocale().getCountry().equalsIgnoreCase(Localization.getCountry()))
			changeResourceBundle = true;
		return changeResourceBundle;
	}
}
