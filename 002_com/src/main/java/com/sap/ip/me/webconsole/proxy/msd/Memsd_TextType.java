/*
 * Presents a five-field string record to the proxy framework as typed Java accessors. A static
 * BaseTypeDescriptor, created once at class load, fixes each field's name and index. Getters and
 * setters go straight to the inherited baseTypeData() at that index. MetaData, one per instance,
 * looks up the matching JcoMetaData in baseTypeMetaData() at the same index. The index used by a
 * field's data accessor and by its metadata getter must always agree with the static block.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MEMSD_TEXT, with NAMESPACE at index 0, NAME at index 1, VERSION at index 2, LANGUAGE at index 3, TEXT at index 4.
 */
public class Memsd_TextType extends AbstractType
{
	/**
	 * classForName fills memsdTextTypeClass the first time the descriptor is created, and later
	 * reads reuse it; the 5 matches the five element definitions set up just below.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MEMSD_TEXT", 5, 0, Memsd_TextType.memsdTextTypeClass == null ? (Memsd_TextType.memsdTextTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType")) : Memsd_TextType.memsdTextTypeClass, 1, "MEMSD_TEXT", 0, 0, 0, null);
	/**
	 * This block relies on staticDescriptor being assigned first, which holds because static
	 * initializers run in the order they are written.
	 */
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "NAMESPACE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAMESPACE", String.class, null, new String[0][], "NAMESPACE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAME", String.class, null, new String[0][], "NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "LANGUAGE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "LANGUAGE", String.class, null, new String[0][], "LANGUAGE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "TEXT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "TEXT", String.class, null, new String[0][], "TEXT", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Holds a back reference, so each MetaData reports on the instance that created it.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912972L);
	/**
	 * Needs no initializer; giving it one would reset the cached Class after the descriptor has
	 * already been built.
	 */
	static Class memsdTextTypeClass;

	public Memsd_TextType()
	{
		// Binds the shared static descriptor and generation info; the protected constructor exists
		// for subclasses with their own descriptor.
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Memsd_TextType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getNamespace()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setNamespace(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getName()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setName(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public String getVersion()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setVersion(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getLanguage()
	{
		// Casts to String, matching the String.class declared for index 3 in the static block.
		return (String)baseTypeData().getElementValue(3);
	}

	public void setLanguage(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getText()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setText(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	/**
	 * Used from a static field initializer, which cannot throw checked exceptions, so the lookup
	 * failure is rethrown as NoClassDefFoundError.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public static class MetaData
	{
		private Memsd_TextType parent;

		private MetaData(Memsd_TextType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getNamespace()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getName()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getVersion()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getLanguage()
		{
			// Index 3 here must match the index getLanguage and setLanguage use for the value.
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getText()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

	}

}
