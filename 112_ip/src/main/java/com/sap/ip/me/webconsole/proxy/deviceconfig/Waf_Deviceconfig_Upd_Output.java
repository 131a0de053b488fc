/*
 * Result of WAF_DEVICECONFIG_UPD holding one list element, ERROR_MESSAGES, typed as
 * Bapiret2TypeList with Bapiret2Type rows. The static block registers the list with a fresh
 * Bapiret2Type as row prototype, so initializing this class also initializes Bapiret2Type.
 * getError_Messages and setError_Messages move the whole list through slot 0, and MetaData exposes
 * the list's metadata at that index.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Result of WAF_DEVICECONFIG_UPD, with ERROR_MESSAGES at index 0.
 */
public class Waf_Deviceconfig_Upd_Output extends AbstractType
{
	/**
	 * The count of 1 matches the single list registration below. The class object is cached in
	 * wafDeviceconfigUpdOutputClass.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "WAF_DEVICECONFIG_UPD.Output", 1, 0, Waf_Deviceconfig_Upd_Output.wafDeviceconfigUpdOutputClass == null ? (Waf_Deviceconfig_Upd_Output.wafDeviceconfigUpdOutputClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Output")) : Waf_Deviceconfig_Upd_Output.wafDeviceconfigUpdOutputClass, 1, "WAF_DEVICECONFIG_UPD", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// The list class is resolved by name once and cached in bapiret2TypeListClass. That field
		// has no initializer, so it keeps the value after the static block.
		AbstractType.descriptorSetElementProperties(desc, 0, "ERROR_MESSAGES", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "ERROR_MESSAGES", Waf_Deviceconfig_Upd_Output.bapiret2TypeListClass == null ? (Waf_Deviceconfig_Upd_Output.bapiret2TypeListClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2TypeList")) : Waf_Deviceconfig_Upd_Output.bapiret2TypeListClass, new Bapiret2Type(), new String[0][], "ERROR_MESSAGES", 0, 0, 0, -1, -1, -1, 99, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912802L);
	static Class wafDeviceconfigUpdOutputClass;
	static Class bapiret2TypeListClass;

	public Waf_Deviceconfig_Upd_Output()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Waf_Deviceconfig_Upd_Output(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Returns slot 0 cast to Bapiret2TypeList. Anything stored through setError_Messages satisfies
	 * the cast.
	 */
	public Bapiret2TypeList getError_Messages()
	{
		return (Bapiret2TypeList)baseTypeData().getElementValue(0);
	}

	public void setError_Messages(Bapiret2TypeList elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError for use during static initialization. Only
	 * the message is carried over.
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
		private Waf_Deviceconfig_Upd_Output parent;

		private MetaData(Waf_Deviceconfig_Upd_Output parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getError_Messages()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
