/*
 * Input for MI_READ_CLIENTPROFILE_BY_ID that holds a single string element, DEVICEID, in slot 0.
 * The descriptor is created with one element and the static block registers it. getDeviceid and
 * setDeviceid read and write that slot, and MetaData.getDeviceid returns its metadata from the
 * same index.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of MI_READ_CLIENTPROFILE_BY_ID, with DEVICEID at index 0.
 */
public class Mi_Read_Clientprofile_By_Id_Input extends AbstractType
{
	/**
	 * The count of 1 passed here matches the single registration in the static block. The class
	 * object is cached in miReadClientprofileByIdInputClass after the first lookup.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "MI_READ_CLIENTPROFILE_BY_ID.Input", 1, 0, Mi_Read_Clientprofile_By_Id_Input.miReadClientprofileByIdInputClass == null ? (Mi_Read_Clientprofile_By_Id_Input.miReadClientprofileByIdInputClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Mi_Read_Clientprofile_By_Id_Input")) : Mi_Read_Clientprofile_By_Id_Input.miReadClientprofileByIdInputClass, 1, "MI_READ_CLIENTPROFILE_BY_ID", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "DEVICEID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "DEVICEID", String.class, null, new String[0][], "DEVICEID", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912768L);
	static Class miReadClientprofileByIdInputClass;

	public Mi_Read_Clientprofile_By_Id_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Mi_Read_Clientprofile_By_Id_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Returns index 0 cast to String, which is the type setDeviceid stores.
	 */
	public String getDeviceid()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setDeviceid(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Turns a missing class into NoClassDefFoundError so that it can be thrown from a static field
	 * initializer. The original exception is reduced to its message.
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
		private Mi_Read_Clientprofile_By_Id_Input parent;

		private MetaData(Mi_Read_Clientprofile_By_Id_Input parent)
		{
			this.parent = parent;
		}

		/**
		 * Uses index 0, the same index as the value accessor.
		 */
		public JcoMetaData getDeviceid()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
