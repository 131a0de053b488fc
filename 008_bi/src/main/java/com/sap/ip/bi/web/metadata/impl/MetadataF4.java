package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.web.metadata.IMetadataF4;

/**
 * <b>non public</b><br> 
 * SDK class representing the metadata for an F4 help.
 */
public class MetadataF4 extends MetadataCaption implements IMetadataF4
{

	/**
	 * creates an F4 meta data information object
	 * 
	 * @param name
	 *            the (English) name
	 * @param localizationClass
	 *            The (Java) class where the localization is described
	 * @param caption
	 *            A reference to the general display string in the localization
	 * @param description
	 *            for example, the description (view)
	 */
	public MetadataF4(String name, Class localizationClass, String caption, String description)
	{
		// As a MetadataF4, the name may have up to 60 characters instead of 30. The 26-character
		// limit on caption and description keys is unchanged.
		super(name, localizationClass, caption, description);
	}
}
