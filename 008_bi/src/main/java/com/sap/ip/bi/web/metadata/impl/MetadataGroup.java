package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.web.metadata.IMetadataGroup;
import com.sap.ip.bi.web.metadata.v070.Localization;

/**
 * <b>non public</b><br> 
 * Metadata group with a position.
 */
public class MetadataGroup extends MetadataCaption implements IMetadataGroup
{
	private final int m_position;

	/**
	 * @param localizationName
	 *            used as caption and as description; used as is if there is
	 *            no localization class
	 * @param position
	 *            the position of the group
	 */
	public MetadataGroup(String name, Class<Localization> localizationClass, String localizationName, int position)
	{
		// One key serves as both caption and description. Both fall under the 26-character key
		// limit when a localization class is given.
		super(name, localizationClass, localizationName, localizationName);
		m_position = position;
	}

	public int getPosition()
	{
		return m_position;
	}
}
