/*
 * Holds one MEMGMT_ASSIGNMENT_OVERVIEW record as eleven string slots in the framework's base-type
 * data. It carries the eight fields of the deviceconfig BwafdeplType plus DEVICE_NAME, MAP_TYPE_ID
 * and MAP_VALUE, and these extra fields shift the shared ones. For example, USERNAME is at index 2
 * here but at 1 in that record, and CHANGETIM is at 10 rather than 7. The descriptor is built once
 * at class load and filled in by a static block, and both the typed accessors and the MetaData
 * view address slots by these indices.
 */
package com.sap.ip.me.webconsole.proxy.getconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MEMGMT_ASSIGNMENT_OVERVIEW, with DEPLID at index 0, DEVICE_NAME at index 1, USERNAME at index 2, APPLNAME at index 3, VERSION at index 4, STATE at index 5, PROTECTED at index 6, MAP_TYPE_ID at index 7, MAP_VALUE at index 8, CHANGEDAT at index 9, CHANGETIM at index 10.
 */
public class Memgmt_Assignment_OverviewType extends AbstractType
{
	/**
	 * The count of 11 must match the indices 0 to 10 registered below. The class is looked up by
	 * name only while memgmtAssignmentOverviewTypeClass is null.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MEMGMT_ASSIGNMENT_OVERVIEW", 11, 0, Memgmt_Assignment_OverviewType.memgmtAssignmentOverviewTypeClass == null ? (Memgmt_Assignment_OverviewType.memgmtAssignmentOverviewTypeClass = classForName("com.sap.ip.me.webconsole.proxy.getconfig.Memgmt_Assignment_OverviewType")) : Memgmt_Assignment_OverviewType.memgmtAssignmentOverviewTypeClass, 1, "MEMGMT_ASSIGNMENT_OVERVIEW", 0, 0, 0, null);
	/**
	 * Registration follows index order, and every accessor pair relies on these indices. Inserting
	 * a field in the middle means renumbering every later registration, accessor and MetaData
	 * getter.
	 */
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "DEPLID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "DEPLID", String.class, null, new String[0][], "DEPLID", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "DEVICE_NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "DEVICE_NAME", String.class, null, new String[0][], "DEVICE_NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "USERNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "USERNAME", String.class, null, new String[0][], "USERNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "APPLNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "APPLNAME", String.class, null, new String[0][], "APPLNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "STATE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "STATE", String.class, null, new String[0][], "STATE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 6, "PROTECTED", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "PROTECTED", String.class, null, new String[0][], "PROTECTED", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 7, "MAP_TYPE_ID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MAP_TYPE_ID", String.class, null, new String[0][], "MAP_TYPE_ID", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 8, "MAP_VALUE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MAP_VALUE", String.class, null, new String[0][], "MAP_VALUE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 9, "CHANGEDAT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CHANGEDAT", String.class, null, new String[0][], "CHANGEDAT", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 10, "CHANGETIM", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CHANGETIM", String.class, null, new String[0][], "CHANGETIM", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Each instance gets its own MetaData view, with a back-reference to that instance.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913295L);
	/**
	 * Has no initializer, so the class object cached while staticDescriptor was being built is
	 * kept.
	 */
	static Class memgmtAssignmentOverviewTypeClass;

	/**
	 * Uses the shared descriptor and generation info, so every instance made this way has the
	 * eleven-element layout.
	 */
	public Memgmt_Assignment_OverviewType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass supply its own descriptor and operation value.
	 */
	protected Memgmt_Assignment_OverviewType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Returns the stored Object cast to String. Anything stored through the setters satisfies the
	 * cast, because they accept only String.
	 */
	public String getDeplid()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setDeplid(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Uses index 1. Copying a deviceconfig BwafdeplType into this record by index would put its
	 * USERNAME here, so fields have to be copied by name.
	 */
	public String getDevice_Name()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setDevice_Name(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public String getUsername()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setUsername(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getApplname()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setApplname(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getVersion()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setVersion(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	public String getState()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setState(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	public String getProtected()
	{
		return (String)baseTypeData().getElementValue(6);
	}

	public void setProtected(String elementValue)
	{
		baseTypeData().setElementValue(6, elementValue);
	}

	/**
	 * Index 7 holds MAP_TYPE_ID here, while the same index holds CHANGETIM in the deviceconfig
	 * BwafdeplType.
	 */
	public String getMap_Type_Id()
	{
		return (String)baseTypeData().getElementValue(7);
	}

	public void setMap_Type_Id(String elementValue)
	{
		baseTypeData().setElementValue(7, elementValue);
	}

	public String getMap_Value()
	{
		return (String)baseTypeData().getElementValue(8);
	}

	public void setMap_Value(String elementValue)
	{
		baseTypeData().setElementValue(8, elementValue);
	}

	public String getChangedat()
	{
		return (String)baseTypeData().getElementValue(9);
	}

	public void setChangedat(String elementValue)
	{
		baseTypeData().setElementValue(9, elementValue);
	}

	/**
	 * Uses index 10, the last slot. Any index of 11 or more lies past the count of 11 given to the
	 * descriptor.
	 */
	public String getChangetim()
	{
		return (String)baseTypeData().getElementValue(10);
	}

	public void setChangetim(String elementValue)
	{
		baseTypeData().setElementValue(10, elementValue);
	}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError because the lookup runs inside a
	 * static field initializer. The original exception is reduced to its message.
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
	 * Returns element metadata by field name, with each getter using the same index as the
	 * matching value accessor. For example, getMap_Value here and on the record both use 8.
	 */
	public static class MetaData
	{
		private Memgmt_Assignment_OverviewType parent;

		private MetaData(Memgmt_Assignment_OverviewType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getDeplid()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getDevice_Name()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getUsername()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getApplname()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getVersion()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getState()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

		public JcoMetaData getProtected()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(6);
		}

		public JcoMetaData getMap_Type_Id()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(7);
		}

		public JcoMetaData getMap_Value()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(8);
		}

		public JcoMetaData getChangedat()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(9);
		}

		public JcoMetaData getChangetim()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(10);
		}

	}

}
