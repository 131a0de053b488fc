/*
 * Wraps the single table result of the WAF_DEVICECONFIG_GET call. The static descriptor declares
 * one element whose Java type is a list class. The getter and setter exchange that whole list at
 * index 0, and MetaData returns its metadata entry.
 */
package com.sap.ip.me.webconsole.proxy.getconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;
import com.sap.ip.me.webconsole.proxy.getconfig.util.Memgmt_Assignment_OverviewType_List;

/**
 * Result of WAF_DEVICECONFIG_GET, with E_ASSIGN_OVERVIEW at index 0.
 */
public class Waf_Deviceconfig_Get_Output extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "WAF_DEVICECONFIG_GET.Output", 1, 0, Waf_Deviceconfig_Get_Output.wafDeviceconfigGetOutputClass == null ? (Waf_Deviceconfig_Get_Output.wafDeviceconfigGetOutputClass = classForName("com.sap.ip.me.webconsole.proxy.getconfig.Waf_Deviceconfig_Get_Output")) : Waf_Deviceconfig_Get_Output.wafDeviceconfigGetOutputClass, 1, "WAF_DEVICECONFIG_GET", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// Unlike the scalar String elements elsewhere, this element's Java type is
		// Memgmt_Assignment_OverviewType_List, and it passes a fresh
		// Memgmt_Assignment_OverviewType instance where those elements pass null. That also
		// initializes that class during this one's static setup.
		AbstractType.descriptorSetElementProperties(desc, 0, "E_ASSIGN_OVERVIEW", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "E_ASSIGN_OVERVIEW", Waf_Deviceconfig_Get_Output.memgmtAssignmentOverviewTypeListClass == null ? (Waf_Deviceconfig_Get_Output.memgmtAssignmentOverviewTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.getconfig.util.Memgmt_Assignment_OverviewType_List")) : Waf_Deviceconfig_Get_Output.memgmtAssignmentOverviewTypeListClass, new Memgmt_Assignment_OverviewType(), new String[0][], "E_ASSIGN_OVERVIEW", 0, 0, 0, -1, -1, -1, 99, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913329L);
	static Class wafDeviceconfigGetOutputClass;
	/**
	 * Like wafDeviceconfigGetOutputClass, it has no initializer, so the value cached in the static
	 * block is kept.
	 */
	static Class memgmtAssignmentOverviewTypeListClass;

	public Waf_Deviceconfig_Get_Output()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Waf_Deviceconfig_Get_Output(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Returns the list object itself, not a copy made here. Changes made through it act on the
	 * value stored at index 0.
	 */
	public Memgmt_Assignment_OverviewType_List get_as_listE_Assign_Overview()
	{
		return (Memgmt_Assignment_OverviewType_List)baseTypeData().getElementValue(0);
	}

	public void set_as_listE_Assign_Overview(Memgmt_Assignment_OverviewType_List elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Converts the checked exception into an Error so that static initializers can call it. If it
	 * fails, class initialization fails.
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
		private Waf_Deviceconfig_Get_Output parent;

		private MetaData(Waf_Deviceconfig_Get_Output parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getE_Assign_Overview()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
