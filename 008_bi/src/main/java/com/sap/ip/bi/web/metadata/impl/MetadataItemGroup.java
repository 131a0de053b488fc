package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.web.metadata.IMetadataItemGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>non public</b><br> 
 * Metadata group for items.
 */
public class MetadataItemGroup extends MetadataGroup implements IMetadataItemGroup
{
	private static HashMap<String, MetadataItemGroup> s_allGroupMetadata = new HashMap<String, MetadataItemGroup>();

	/**
	 * 
	 * @param name
	 *            English name used internally
	 * @param localizationClass
	 *            The class where the localization is described
	 * @param localizationName
	 *            A reference to the general display string in the localization
	 * @param position
	 *            the position of the group
	 * 
	 */
	public MetadataItemGroup(String name, Class localizationClass, String localizationName, int position)
	{
		super(name, localizationClass, localizationName, position);

		// Groups are registered by name, and the latest group constructed with a name replaces any
		// earlier one. The static map has no synchronization.
		if (s_allGroupMetadata.containsKey(name))
		{
			s_allGroupMetadata.remove(name);
		}
		
		s_allGroupMetadata.put(name, this);
	}

	/**
	 * 
	 * @return a map with all the groups from the constant list
	 */
	public static Map<String, MetadataItemGroup> getAllGroupsAsMap()
	{
		// Returns the live registry, not a copy.
		return s_allGroupMetadata;
	}
}
