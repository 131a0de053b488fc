package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.web.metadata.IMetadataGroup;
import com.sap.ip.bi.web.metadata.IMetadataGroupBoundedElement;

/**
 * <b>non public</b><br> 
 * Metadata element that belongs to a metadata group.
 */
public class MetadataGroupBoundedElement extends MetadataCaption implements IMetadataGroupBoundedElement
{
	private int m_position = 0;
	private IMetadataGroup m_group = null;
	
	// set when position and group are taken from another element
	private IMetadataGroupBoundedElement m_origin;
	/**
	 * Position and group are read from the origin. While an origin is set, setPosition writes a
	 * field that getPosition never returns.
	 */
	protected MetadataGroupBoundedElement(IMetadataGroupBoundedElement origin)
	{
		super(origin);
		
		m_origin = origin;
	}
	/**
	 * Create metadata group bounded element
	 * 
	 * @param localizationName
	 *            if null, then description is used as is
	 * @param localizationDescriptionName
	 *            description is used as is
	 * @param group
	 *            the metadata group in which this bound item lies
	 */
	public MetadataGroupBoundedElement(String name, Class localizationClass, String localizationName, String localizationDescriptionName, IMetadataGroup group)
	{
		// The position stays 0 until setPosition is called.
		super(name, localizationClass, localizationName, localizationDescriptionName);
		m_group = group;

	}

	public final int getPosition()
	{
		if (m_origin != null) return m_origin.getPosition();

		return m_position;
	}

	public final IMetadataGroup getGroup()
	{
		if (m_origin != null) return m_origin.getGroup();

		return m_group;
	}

	public void setPosition(int position)
	{
		m_position = position;
	}
}
