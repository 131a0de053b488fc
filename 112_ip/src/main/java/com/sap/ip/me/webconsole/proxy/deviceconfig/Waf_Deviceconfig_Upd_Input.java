/*
 * Input for WAF_DEVICECONFIG_UPD with two list elements, ADD and DELETE, each typed as
 * BwafdeplTypeList with rows shaped by the deviceconfig BwafdeplType. The static block registers
 * both lists and passes a new BwafdeplType as the row prototype, so initializing this class also
 * initializes BwafdeplType. The accessor pairs move whole lists in and out of slots 0 and 1, and
 * MetaData returns the list metadata at the same indices.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of WAF_DEVICECONFIG_UPD, with ADD at index 0, DELETE at index 1.
 */
public class Waf_Deviceconfig_Upd_Input extends AbstractType
{
	/**
	 * The count of 2 matches the two list registrations below.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "WAF_DEVICECONFIG_UPD.Input", 2, 0, Waf_Deviceconfig_Upd_Input.wafDeviceconfigUpdInputClass == null ? (Waf_Deviceconfig_Upd_Input.wafDeviceconfigUpdInputClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Input")) : Waf_Deviceconfig_Upd_Input.wafDeviceconfigUpdInputClass, 1, "WAF_DEVICECONFIG_UPD", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// The list class is resolved by name and stored in bwafdeplTypeListClass. The DELETE
		// registration that follows finds the field already set, so Class.forName runs only once
		// for both lists.
		AbstractType.descriptorSetElementProperties(desc, 0, "ADD", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "ADD", Waf_Deviceconfig_Upd_Input.bwafdeplTypeListClass == null ? (Waf_Deviceconfig_Upd_Input.bwafdeplTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplTypeList")) : Waf_Deviceconfig_Upd_Input.bwafdeplTypeListClass, new BwafdeplType(), new String[0][], "ADD", 0, 0, 0, -1, -1, -1, 99, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "DELETE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "DELETE", Waf_Deviceconfig_Upd_Input.bwafdeplTypeListClass == null ? (Waf_Deviceconfig_Upd_Input.bwafdeplTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplTypeList")) : Waf_Deviceconfig_Upd_Input.bwafdeplTypeListClass, new BwafdeplType(), new String[0][], "DELETE", 0, 0, 0, -1, -1, -1, 99, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912785L);
	static Class wafDeviceconfigUpdInputClass;
	/**
	 * Shared by both list registrations. It has no initializer, so the class cached during the
	 * static block survives.
	 */
	static Class bwafdeplTypeListClass;

	public Waf_Deviceconfig_Upd_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Waf_Deviceconfig_Upd_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Returns the list held in slot 0 cast to BwafdeplTypeList. setAdd is the typed way to store
	 * it, so values set through this class always satisfy the cast.
	 */
	public BwafdeplTypeList getAdd()
	{
		return (BwafdeplTypeList)baseTypeData().getElementValue(0);
	}

	public void setAdd(BwafdeplTypeList elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public BwafdeplTypeList getDelete()
	{
		return (BwafdeplTypeList)baseTypeData().getElementValue(1);
	}

	/**
	 * Replaces whatever slot 1 holds with the given list. The ADD list in slot 0 is not touched.
	 */
	public void setDelete(BwafdeplTypeList elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError so that it can be thrown during
	 * static initialization. Only the message is kept.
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
		private Waf_Deviceconfig_Upd_Input parent;

		private MetaData(Waf_Deviceconfig_Upd_Input parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getAdd()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getDelete()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

	}

}
