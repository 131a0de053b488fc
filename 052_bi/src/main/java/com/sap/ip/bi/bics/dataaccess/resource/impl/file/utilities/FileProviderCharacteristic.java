package com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A characteristic with one field per presentation. It is master data when no referenced
 * characteristic is set, and an attribute of that characteristic when one is.
 */
public class FileProviderCharacteristic implements ICharacteristic, IObject
{
	/**
	 * Fields are keyed by presentation name. The TreeMap keeps getPresentations and toString in
	 * name order.
	 */
	private final Map<String, IField> m_fields = new TreeMap<String, IField>();
	private List<Presentation> m_presentations;
	private List<FileProviderCharacteristic> m_attributes;
	private String m_referencedCharacteristic;

	private final String m_name;
	private final String m_text;

	/**
	 * Constructor for master data.
	 * @param name
	 * 		String with the unique name.
	 * @param text
	 * 		String with the text (can be null).
	 */
	public FileProviderCharacteristic(final String name, final String text)
	{
		m_name = name;
		m_text = text;
	}

	/**
	 * Constructor for attributes.
	 * @param referencedCharacteristicName
	 * 		String with the unique name of the referenced characteristic.
	 * @param name
	 * 		String with the unique name.
	 * @param text
	 * 		String with the text (can be null).
	 */
	public FileProviderCharacteristic(final String referencedCharacteristicName, final String name, final String text)
	{
		// A non-null referenced name is what marks this characteristic as an attribute.
		m_referencedCharacteristic = referencedCharacteristicName;
		m_name = name;
		m_text = text;
	}

	/**
	 * The list is created on the first add, so hasAttributes and getAttributes report no
	 * attributes (false and null) until then. Duplicates are not checked.
	 */
	public void addAttributes(final FileProviderCharacteristic attr)
	{
		if (m_attributes == null)
		{
			m_attributes = new ArrayList<FileProviderCharacteristic>();
		}

		m_attributes.add(attr);
	}

	/**
	 * This Method is used to receive the characteristic's referenced characteristic's name.
	 * @return
	 * 		The name of the characteristic referenced by this characteristic (which makes this characteristic an attribute of the reference characteristic).
	 */
	public String getReferencedField()
	{
		return m_referencedCharacteristic;
	}

	/**
	 * Adds a field for the given presentation unless one is already registered.
	 * @param type
	 * 		{@link Presentation}
	 * @param field
	 * 		The field to add.
	 * @return
	 * 		True if the field was added, false if the presentation already had a field.
	 */
	public boolean addField(final Presentation type, final IField field)
	{
		// The first field registered for a presentation wins; later ones are rejected.
		if (m_fields.get(type.getName()) != null)
		{
			return false;
		}
		else
		{
			m_fields.put(type.getName(), field);
			return true;
		}
	}

	public IField getKeyField()
	{
		return m_fields.get(Presentation.KEY.getName());
	}

	public IField getPresentationField(final Presentation presentation)
	{
		return m_fields.get(presentation.getName());
	}

	public boolean hasAttributes()
	{
		return m_attributes != null;
	}

	public List<FileProviderCharacteristic> getAttributes()
	{
		return m_attributes;
	}

	/**
	 * The list is built once and cached, so fields added after the first call do not appear in it.
	 */
	public List<Presentation> getPresentations()
	{
		if (m_presentations != null)
		{
			return m_presentations;
		}

		m_presentations = new ArrayList<Presentation>();
		final Iterator<String> it = m_fields.keySet().iterator();

		while (it.hasNext())
		{
			// Each stored key must map back to a Presentation through Presentation.get.
			m_presentations.add(Presentation.get(it.next()));
		}

		return m_presentations;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#getName()
	 */
	public String getName()
	{
		return m_name;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#getText()
	 */
	public String getText()
	{
		return m_text;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	@Override
	public String toString()
	{
		final BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(FileProviderCharacteristic.class);
		buffer.append(m_name);
		buffer.append(" -- ");
		buffer.append(m_text);
		buffer.append("\n");

		if (m_referencedCharacteristic != null)
		{
			buffer.append("Reference characteristic: ");
			buffer.append(m_referencedCharacteristic);
			buffer.append("\n");
		}

		buffer.append("Fields:\n");
		// Presentations are printed in the TreeMap's name order.
		final Iterator<String> presentations = m_fields.keySet().iterator();

		while (presentations.hasNext())
		{
			final Presentation presentation = Presentation.get(presentations.next());
			final IField field = m_fields.get(presentation.getName());

			buffer.append(presentation);
			buffer.append(field.toString());
			buffer.append("\n");
		}

		if (m_attributes != null)
		{
			buffer.append("\nAttributes:\n");
			FileProviderCharacteristic current;

			for (int i = 0; i < m_attributes.size(); i++)
			{
				current = m_attributes.get(i);
				// Attributes print their own fields and references recursively.
				buffer.append(current.toString());
			}
		}

		return buffer.resolveAndRelease();
	}
}
