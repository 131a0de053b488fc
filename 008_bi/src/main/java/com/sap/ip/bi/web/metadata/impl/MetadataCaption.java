package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.metadata.IMdName;
import com.sap.ip.bi.metadata.impl.MdName;

/**
 * <b>non public</b><br>
 * Base class for metadata objects with a name, a caption and a description.
 */
public abstract class MetadataCaption extends MdName
{
	private String m_caption;
	private String m_description;
	private Class m_localizationClass;

	// set when this object takes its name from another metadata object
	private IMdName m_origin;
	private String m_name;

	/**
	 * Name, provider and model come from the origin. The localization class stays null here, so
	 * getLocalized returns any key unchanged.
	 */
	protected MetadataCaption(IMdName origin)
	{
		super(origin.getMdProvider(), origin.getMdModel());
		m_origin = origin;
	}

	/**
	 * if no java localization class is provided, then caption is used as is, (it
	 * can therefore contain the localized text, or english test, if no
	 * localization is wanted/needed
	 * 
	 * @param name
	 *            the (English) name
	 * @param localizationClass
	 *            the (Java) class where the localization is described
	 * @param caption
	 *            a reference to the general display string in the localization,
	 *            or, if no localization is needed, the text itself
	 * @param description
	 *            like (view), reference to the description
	 */
	public MetadataCaption(String name, Class localizationClass, String caption, String description)
	{
		// Objects built from a plain name have no provider or model.
		super(null, null);

		if (name == null) throw new RuntimeException("name == null");

		// F4 names may have up to 60 characters
		if (this instanceof MetadataF4)
		{
			if (name.length() > 60) throw new RuntimeException("name lenght > 60");
		} else
		{
			// All names other than F4 names are limited to 30 characters; a 31-character name
			// throws.
			if (name.length() > 30) throw new RuntimeException("name lenght > 30");
		}

		m_name = name;

		// Without a localization class, caption and description are stored unchecked and may be of
		// any length or null.
		if (localizationClass == null)
		{
			// no localization to be used, so simple usecase
			// since no localization class is given, then the caption text is
			// used as is
			// if someone wants to, he could provide the translation, or English
			// text as default
			m_caption = caption;
			m_description = description;
		} else
		{
			m_localizationClass = localizationClass;

			// With a localization class, caption and description are keys of at most 26
			// characters. A 27-character key throws, and the message names the object.
			if (caption != null)
			{
				if (caption.length() > 26) { throw new RuntimeException("Reference to caption is too long (> 26 characters):"
						+ name); }
				m_caption = shortenLocalizationString(caption);
			}

			if (description != null)
			{
				if (description.length() > 26) { throw new RuntimeException("Reference to description is too long (> 26 characters): "
						+ name); }
				m_description = shortenLocalizationString(description);
			}
		}
	}

	private String shortenLocalizationString(String input)
	{
		if (input != null && input.length() > 26) return input.substring(0, 26);

		return input;
	}

	/**
	 * 
	 * @return the name, taken from the origin object if there is one
	 */
	@Override
	public final String getName()
	{
		// Derived objects always report the origin's current name, and their own m_name stays
		// null.
		if (m_origin != null) return m_origin.getName();

		return m_name;
	}

	/**
	 * 
	 * @return the locale independent name of the object
	 */
	@Override
	public String toString()
	{
		return getName();
	}

	/**
	 * 
	 * @param localization
	 * @param name
	 * @return localized translation for key
	 */
	public final String getLocalized(ILocalization localization, String name)
	{
		// A null key yields a fixed placeholder, never null. The localization argument is only
		// used when a localization class is set.
		if (name != null)
		{
			// without a localization class the key is the text itself
			if (m_localizationClass == null)
			{
				return name;
			} else
			{
				return localization.getLocalizedString(m_localizationClass, name);
			}
		} else
		{
			return "-- no description available --";
		}
	}

	//
	// English localization shared by all captions
	//
	private static ILocalization s_englishLocalization = new EnglishLocalization();

}
