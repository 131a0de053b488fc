/*
 * Gives typed access to a flat record of four string fields on top of the proxy framework's
 * AbstractType. A single BaseTypeDescriptor, built when the class loads, names each field and
 * fixes its position. Every getter and setter reads or writes the inherited baseTypeData() at that
 * position. The nested MetaData object returns each field's JcoMetaData from baseTypeMetaData() at
 * the same positions, so the descriptor block, the accessors and MetaData must change together.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MEMSD_CUST_INTERFACE, with CUST_INDEX at index 0, CUST_ATTRIBUTE at index 1, ATTRIBUTE_NAME at index 2, ATTRIBUTE_VALUE at index 3.
 */
public class Memsd_Cust_InterfaceType extends AbstractType
{
	/**
	 * The descriptor needs this class's Class object, so the ternary loads it once through
	 * classForName and caches it in memsdCustInterfaceTypeClass; the 4 here equals the number of
	 * element definitions in the static block below.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MEMSD_CUST_INTERFACE", 4, 0, Memsd_Cust_InterfaceType.memsdCustInterfaceTypeClass == null ? (Memsd_Cust_InterfaceType.memsdCustInterfaceTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceType")) : Memsd_Cust_InterfaceType.memsdCustInterfaceTypeClass, 1, "MEMSD_CUST_INTERFACE", 0, 0, 0, null);
	/**
	 * Must stay below the staticDescriptor declaration, because static initializers run in textual
	 * order and this block fills in elements 0 to 3 of the descriptor that is already built.
	 */
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "CUST_INDEX", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CUST_INDEX", String.class, null, new String[0][], "CUST_INDEX", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "CUST_ATTRIBUTE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CUST_ATTRIBUTE", String.class, null, new String[0][], "CUST_ATTRIBUTE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "ATTRIBUTE_NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "ATTRIBUTE_NAME", String.class, null, new String[0][], "ATTRIBUTE_NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "ATTRIBUTE_VALUE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "ATTRIBUTE_VALUE", String.class, null, new String[0][], "ATTRIBUTE_VALUE", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Created once per instance with a back reference, so metadata() returns the same object every
	 * time and its getters read this instance's metadata.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912938L);
	/**
	 * Has no initializer, so the Class stored here while staticDescriptor is being initialized is
	 * not reset later during class initialization.
	 */
	static Class memsdCustInterfaceTypeClass;

	/**
	 * Binds the shared static descriptor and generation info; the protected constructor lets a
	 * subclass pass its own descriptor instead.
	 */
	public Memsd_Cust_InterfaceType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Memsd_Cust_InterfaceType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getCust_Index()
	{
		// The cast to String matches the String.class declared for index 0 in the static block.
		return (String)baseTypeData().getElementValue(0);
	}

	public void setCust_Index(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getCust_Attribute()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setCust_Attribute(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public String getAttribute_Name()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setAttribute_Name(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getAttribute_Value()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setAttribute_Value(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, because the static field initializer
	 * that calls this method cannot throw a checked exception.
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
		private Memsd_Cust_InterfaceType parent;

		private MetaData(Memsd_Cust_InterfaceType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getCust_Index()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getCust_Attribute()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getAttribute_Name()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getAttribute_Value()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

	}

}
