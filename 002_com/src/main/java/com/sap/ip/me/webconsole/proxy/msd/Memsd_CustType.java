/*
 * Describes one row of the MSD_CUST tables in the GETLIST input and output types, whose static
 * blocks construct an instance of it. The row has seven string columns: three identifying columns,
 * then CUST_INDEX, CUST_ATTRIBUTE, ATTRIBUTE_NAME and ATTRIBUTE_VALUE. A single descriptor is
 * built when the class loads and filled by the static block. Accessors read and write values at
 * the registered indexes through baseTypeData(), and MetaData returns the metadata at the same
 * indexes.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MEMSD_CUST, with NAMESPACE at index 0, NAME at index 1, VERSION at index 2, CUST_INDEX at index 3, CUST_ATTRIBUTE at index 4, ATTRIBUTE_NAME at index 5, ATTRIBUTE_VALUE at index 6.
 */
public class Memsd_CustType extends AbstractType
{
	/**
	 * Declared before the static block because that block reads it during the same class
	 * initialization; the element count of 7 covers indexes 0 through 6.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MEMSD_CUST", 7, 0, Memsd_CustType.memsdCustTypeClass == null ? (Memsd_CustType.memsdCustTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_CustType")) : Memsd_CustType.memsdCustTypeClass, 1, "MEMSD_CUST", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "NAMESPACE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAMESPACE", String.class, null, new String[0][], "NAMESPACE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAME", String.class, null, new String[0][], "NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
		// CUST_INDEX is registered with String.class like the other columns, so any numeric
		// meaning is left to callers.
		AbstractType.descriptorSetElementProperties(desc, 3, "CUST_INDEX", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CUST_INDEX", String.class, null, new String[0][], "CUST_INDEX", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "CUST_ATTRIBUTE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CUST_ATTRIBUTE", String.class, null, new String[0][], "CUST_ATTRIBUTE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "ATTRIBUTE_NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "ATTRIBUTE_NAME", String.class, null, new String[0][], "ATTRIBUTE_NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 6, "ATTRIBUTE_VALUE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "ATTRIBUTE_VALUE", String.class, null, new String[0][], "ATTRIBUTE_VALUE", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Initialized after the superclass constructor returns, so it is still null during super(...).
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912921L);
	/**
	 * This field has no initializer, so it keeps the Class object cached while staticDescriptor
	 * was being created.
	 */
	static Class memsdCustTypeClass;

	/**
	 * Uses the shared static descriptor and generation info, both set before any instance can
	 * exist.
	 */
	public Memsd_CustType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass provide its own descriptor, without GenerationInfo.
	 */
	protected Memsd_CustType(BaseTypeDescriptor descr, int oper)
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

	public String getCust_Index()
	{
		// Returns index 3 cast to String; the index value is not converted to a number here.
		return (String)baseTypeData().getElementValue(3);
	}

	public void setCust_Index(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getCust_Attribute()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setCust_Attribute(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	public String getAttribute_Name()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setAttribute_Name(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	/**
	 * Index 6 is the last column; the index and the cast must match the ATTRIBUTE_VALUE
	 * registration.
	 */
	public String getAttribute_Value()
	{
		return (String)baseTypeData().getElementValue(6);
	}

	public void setAttribute_Value(String elementValue)
	{
		baseTypeData().setElementValue(6, elementValue);
	}

	/**
	 * Rethrows a failed lookup as NoClassDefFoundError, which stops this class from initializing.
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

	/**
	 * Reads metadata through its owning row at the same indexes as the data accessors.
	 */
	public static class MetaData
	{
		private Memsd_CustType parent;

		private MetaData(Memsd_CustType parent)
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

		public JcoMetaData getCust_Index()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getCust_Attribute()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getAttribute_Name()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

		public JcoMetaData getAttribute_Value()
		{
			// Index 6 matches getAttribute_Value and the ATTRIBUTE_VALUE entry registered in the
			// static block.
			return (JcoMetaData)parent.baseTypeMetaData().getElement(6);
		}

	}

}
