/*
 * Looks the bundle up once, for the default locale, when built. Both getString calls throw
 * MissingResourceException for a missing key, and the constructor throws it for a missing bundle.
 */
package pios.emulator.ui;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A language resource bundle of the emulator, loaded from the class path.
 */
public class PResourceBundle
{
	private ResourceBundle bundle;

	public PResourceBundle(String baseName)
	{
		bundle = ResourceBundle.getBundle(baseName);
	}

	public String getString(String key)
	{
		return bundle.getString(key);
	}

	/**
	 * Returns the text of the key with the arguments put into its {0}, {1}, ... places.
	 */
	public String getString(String key, Object[] args)
	{
		// MessageFormat treats single quotes as escapes, so a text used here needs a doubled
		// apostrophe to show one.
		return MessageFormat.format(bundle.getString(key), args);
	}
}
