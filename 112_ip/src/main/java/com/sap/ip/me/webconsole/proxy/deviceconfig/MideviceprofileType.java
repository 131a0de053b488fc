/*
 * Holds one MIDEVICEPROFILE record as three indexed string slots in the framework's base-type
 * data. The descriptor is built once at class load and filled in by a static block. Typed
 * accessors read and write the slots by index, and the nested MetaData view returns each slot's
 * metadata by the same index. Changing which index a field uses therefore means editing the
 * registration, the accessor pair and the MetaData getter together.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MIDEVICEPROFILE, with DEPLID at index 0, ATTRIBUTE_NAME at index 1, ATTRIBUTE_VALUE at index 2.
 */
public class MideviceprofileType extends AbstractType
{
	/**
	 * The count of 3 matches the indices 0 to 2 registered below. The class is resolved by name
	 * only while mideviceprofileTypeClass is null.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MIDEVICEPROFILE", 3, 0, MideviceprofileType.mideviceprofileTypeClass == null ? (MideviceprofileType.mideviceprofileTypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.MideviceprofileType")) : MideviceprofileType.mideviceprofileTypeClass, 1, "MIDEVICEPROFILE", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "DEPLID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "DEPLID", String.class, null, new String[0][], "DEPLID", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "ATTRIBUTE_NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "ATTRIBUTE_NAME", String.class, null, new String[0][], "ATTRIBUTE_NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "ATTRIBUTE_VALUE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "ATTRIBUTE_VALUE", String.class, null, new String[0][], "ATTRIBUTE_VALUE", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Each instance gets its own MetaData view, with a back-reference to that instance.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912751L);
	static Class mideviceprofileTypeClass;

	public MideviceprofileType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected MideviceprofileType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getDeplid()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setDeplid(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Uses index 1. If this index were swapped with getAttribute_Value's index 2, name and value
	 * would be silently exchanged, since both are strings and no check would catch it.
	 */
	public String getAttribute_Name()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setAttribute_Name(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public String getAttribute_Value()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setAttribute_Value(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError so that the lookup can be used in
	 * a static field initializer. Only the original message is kept.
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
		private MideviceprofileType parent;

		private MetaData(MideviceprofileType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getDeplid()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getAttribute_Name()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getAttribute_Value()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

	}

}
