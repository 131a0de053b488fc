package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.web.metadata.IMetadataCommand;
import com.sap.ip.bi.web.metadata.IMetadataGroup;
import com.sap.ip.bi.web.metadata.IMetadataItemParameter;
import com.sap.ip.bi.web.metadata.v070.Localization;

import java.util.HashMap;
import java.util.Map;

/**
 *<b>non public</b><br> 
 * Metadata for a specific feature.
 */
public class MetadataCommand extends MetadataGroupBoundedElement implements IMetadataCommand
{
	/**
	 * the list of all metadata commands, with there name
	 */
	private static HashMap<String, MetadataCommand> s_allMetadata = new HashMap<String, MetadataCommand>();
	private final IMetadataItemParameter[] m_children;

	/**
	 * creates a feature meta data information object
	 * 
	 * @param name
	 *            the (English) name
	 * @param localizationClass
	 *            The (Java) class where the localization is described
	 * @param localizationName
	 *            A reference to the general display string in the localization
	 * @param localizationDescriptionName
	 *            for example, (view)the description
	 * @param group
	 *            metadata group - do not define as null
	 * @param children
	 *            do not define as null
	 */
	public MetadataCommand(String name, Class<Localization> localizationClass, String localizationName, String localizationDescriptionName, IMetadataGroup group,
			IMetadataItemParameter[] children)
	{
		// The super constructor throws on a null name or one longer than 30 characters, so the
		// command is never registered in that case.
		super(name, localizationClass, localizationName, localizationDescriptionName, group);

		// The array is stored as given, so the caller and getChildren share the same instance.
		m_children = children;

		// add to map for later retrieval
		s_allMetadata.put(name, this);
	}

	/**
	 * 
	 * @return all metadata commands by name
	 */
	public static Map<String, MetadataCommand> getAllAsMap()
	{
		// Returns the live static registry, not a copy. A later command with the same name
		// replaces the earlier entry.
		return s_allMetadata;
	}

	public IMetadataItemParameter[] getChildren()
	{
		return m_children;
	}
}
