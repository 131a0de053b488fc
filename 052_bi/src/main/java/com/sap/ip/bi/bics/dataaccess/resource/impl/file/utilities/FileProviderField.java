/*
 * Immutable description of one column of a file-backed provider, holding a name, a text and a
 * value type set once in the constructor. It reports length 0 and no alternative name. toString
 * renders "name -- valueType -- text".
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public final class FileProviderField implements IField
{
	private final ValueType m_valueType;
	private final String m_name;
	private final String m_text;

	public FileProviderField(final String name, final String text, final ValueType valueType)
	{
		m_name = name;
		m_text = text;
		m_valueType = valueType;
	}

	public ValueType getValueType()
	{
		return m_valueType;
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
	 * @see com.sap.ip.bi.base.application.base.IObject#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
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
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IField#getFieldLength()
	 */
	public int getFieldLength()
	{
		// Fixed at 0 whatever the column holds.
		return 0;
	}

	@Override
	public String toString()
	{
		// The builder comes from a shared factory; resolveAndRelease at the end both yields the
		// string and returns the builder.
		final BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(FileProviderField.class);
		buffer.append(m_name);
		buffer.append(" -- ");
		// The value type is dereferenced here, so a field built with a null type cannot be
		// printed.
		buffer.append(m_valueType.toString());
		buffer.append(" -- ");
		buffer.append(m_text);

		return buffer.resolveAndRelease();
	}
}
