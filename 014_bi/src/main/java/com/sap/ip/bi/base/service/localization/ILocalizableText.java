package com.sap.ip.bi.base.service.localization;

import java.util.Locale;

/**
 * This interface is a handle for a localizable text. That handle can be
 * "formatted" with locale object. The idea is to store handles in a deeper
 * software level in order to publish then in the last second, when rendering
 * the final UI.
 * 
 * 
 */
public interface ILocalizableText {


	/**
	 * returns the unique identifier for this localizable text
	 * 
	 * @return the identifier of the text represented by this object
	 */
	public String getId();
	
	/**
	 * gets the text in the given locale
	 * 
	 * @param loc
	 * @return the text for the given locale
	 * @throws LocalizationException
	 */
	public String format(Locale loc) throws LocalizationException;

}
