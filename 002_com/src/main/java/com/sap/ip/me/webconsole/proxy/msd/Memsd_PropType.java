/*
 * Wraps a five-field record of strings for the proxy framework. Class loading builds one shared
 * BaseTypeDescriptor that names the fields in order. The typed accessors then use the inherited
 * baseTypeData() at those positions. The nested MetaData reaches baseTypeMetaData() at the same
 * positions to return each field's JcoMetaData, so adding or reordering a field means changing the
 * descriptor block, the accessors and MetaData together.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MEMSD_PROP, with NAMESPACE at index 0, NAME at index 1, VERSION at index 2, PROPERTY_TYPE at index 3, VALUE at index 4.
 */
public class Memsd_PropType extends AbstractType
{
	/**
	 * On first use classForName supplies the Class object for the descriptor, which is then cached
	 * in memsdPropTypeClass; the 5 equals the five element definitions that the static block adds.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MEMSD_PROP", 5, 0, Memsd_PropType.memsdPropTypeClass == null ? (Memsd_PropType.memsdPropTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType")) : Memsd_PropType.memsdPropTypeClass, 1, "MEMSD_PROP", 0, 0, 0, null);
	/**
	 * Must stay below staticDescriptor, because static initializers run in textual order and this
	 * block reads the already built descriptor to define elements 0 to 4.
	 */
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "NAMESPACE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAMESPACE", String.class, null, new String[0][], "NAMESPACE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAME", String.class, null, new String[0][], "NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "PROPERTY_TYPE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "PROPERTY_TYPE", String.class, null, new String[0][], "PROPERTY_TYPE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "VALUE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "VALUE", String.class, null, new String[0][], "VALUE", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Each instance owns one MetaData that holds a back reference to it, so metadata() never
	 * allocates.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912955L);
	/**
	 * Left without an initializer, so the Class assigned during descriptor creation survives the
	 * rest of class initialization.
	 */
	static Class memsdPropTypeClass;

	public Memsd_PropType()
	{
		// Always binds the shared static descriptor; subclasses can supply a different one through
		// the protected constructor.
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Memsd_PropType(BaseTypeDescriptor descr, int oper)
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

	public String getProperty_Type()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setProperty_Type(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getValue()
	{
		// Casts to String, the type given for index 4 when the descriptor was set up.
		return (String)baseTypeData().getElementValue(4);
	}

	public void setValue(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, which a static
	 * initializer is allowed to throw.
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
		private Memsd_PropType parent;

		private MetaData(Memsd_PropType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getNamespace()
		{
			// Reads position 0 of the parent's metadata, the same position getNamespace uses for
			// the value.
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

		public JcoMetaData getProperty_Type()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getValue()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

	}

}
