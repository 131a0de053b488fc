/*
 * Holds the reply of the MI_READ_CLIENTPROFILE_BY_ID call as a framework type with one element,
 * DEVICEPROFILE, kept at index 0 of the base data. The static descriptor is built first, and the
 * static block then registers that element's properties on it. The getter, the setter and the
 * MetaData accessor all address index 0. They must change together if elements are ever added or
 * reordered.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

public class Mi_Read_Clientprofile_By_Id_Output extends AbstractType
{
	/**
	 * The embedded XML records the call as synchronous. The numeric arguments are passed to the
	 * framework as they stand. The class is resolved through classForName and cached in
	 * miReadClientprofileByIdOutputClass, which is still null here.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "MI_READ_CLIENTPROFILE_BY_ID.Output", 1, 0, Mi_Read_Clientprofile_By_Id_Output.miReadClientprofileByIdOutputClass == null ? (Mi_Read_Clientprofile_By_Id_Output.miReadClientprofileByIdOutputClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Mi_Read_Clientprofile_By_Id_Output")) : Mi_Read_Clientprofile_By_Id_Output.miReadClientprofileByIdOutputClass, 1, "MI_READ_CLIENTPROFILE_BY_ID", 0, 0, 0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640</ifr:release><ifr:package>ME_CORE</ifr:package><ifr:akhNode>ABA0000121</ifr:akhNode><ifr:released>external</ifr:released><ifr:outbound>false</ifr:outbound><ifr:synchronous>true</ifr:synchronous><ifr:asynchronous>false</ifr:asynchronous><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition /></ifr:container>");
	static
	{
		// Must run after staticDescriptor is assigned, which the textual order guarantees. Element
		// 0 is typed as MideviceprofileTypeList with a MideviceprofileType as item prototype. The
		// XML marks it as a non-optional inout table of MIDEVICEPROFILE structures.
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "DEVICEPROFILE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "DEVICEPROFILE", Mi_Read_Clientprofile_By_Id_Output.mideviceprofileTypeListClass == null ? (Mi_Read_Clientprofile_By_Id_Output.mideviceprofileTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.MideviceprofileTypeList")) : Mi_Read_Clientprofile_By_Id_Output.mideviceprofileTypeListClass, new MideviceprofileType(), new String[0][], "DEVICEPROFILE", 0, 0, 0, -1, -1, -1, 99, 0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:parameter name=\"DEVICEPROFILE\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:direction>inout</ifr:direction><ifr:class>tables</ifr:class><ifr:type>structure</ifr:type><ifr:optional>false</ifr:optional><ifr:basedOnDictionaryReference>true</ifr:basedOnDictionaryReference></ifr:properties><ifr:definition><ifr:complexType name=\"MIDEVICEPROFILE\" type=\"structure\" xlink:role=\"type\" xlink:href=\"/Content?NAMESPACE=urn:sap-com:document:sap:types&amp;TYPE=type&amp;NAME=MIDEVICEPROFILE\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" /></ifr:definition></ifr:parameter>");
	}

	/**
	 * Each instance gets its own MetaData bound to this object, so its accessors read this
	 * instance's metadata.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912632L);
	static Class miReadClientprofileByIdOutputClass;
	static Class mideviceprofileTypeListClass;

	public Mi_Read_Clientprofile_By_Id_Output()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a caller supply its own descriptor and operation value instead of the shared static
	 * descriptor.
	 */
	protected Mi_Read_Clientprofile_By_Id_Output(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public MideviceprofileTypeList getDeviceprofile()
	{
		// Casts the stored value, so a non-null value of another class would throw
		// ClassCastException. A null value is returned as null.
		return (MideviceprofileTypeList)baseTypeData().getElementValue(0);
	}

	public void setDeviceprofile(MideviceprofileTypeList elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Works the same way as the port type's wrapper and serves the static initializers above,
	 * where a checked exception could not be thrown.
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
	 * Read-only access to per-element metadata, reached through metadata(). Its index must match
	 * the one used by the data getter and setter.
	 */
	public static class MetaData
	{
		private Mi_Read_Clientprofile_By_Id_Output parent;

		private MetaData(Mi_Read_Clientprofile_By_Id_Output parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getDeviceprofile()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
