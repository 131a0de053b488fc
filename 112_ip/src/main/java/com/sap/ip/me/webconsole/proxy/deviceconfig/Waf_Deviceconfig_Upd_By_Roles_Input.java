/*
 * Input record for WAF_DEVICECONFIG_UPD_BY_ROLES that carries no elements. Its descriptor is built
 * with a count of 0 and no static block, so the class offers only construction and a MetaData view
 * without getters.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of WAF_DEVICECONFIG_UPD_BY_ROLES, with no elements.
 */
public class Waf_Deviceconfig_Upd_By_Roles_Input extends AbstractType
{
	/**
	 * The class object is resolved once and cached in wafDeviceconfigUpdByRolesInputClass. That
	 * field has no initializer, so it keeps the value.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "WAF_DEVICECONFIG_UPD_BY_ROLES.Input", 0, 0, Waf_Deviceconfig_Upd_By_Roles_Input.wafDeviceconfigUpdByRolesInputClass == null ? (Waf_Deviceconfig_Upd_By_Roles_Input.wafDeviceconfigUpdByRolesInputClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Input")) : Waf_Deviceconfig_Upd_By_Roles_Input.wafDeviceconfigUpdByRolesInputClass, 1, "WAF_DEVICECONFIG_UPD_BY_ROLES", 0, 0, 0, null);

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912819L);
	static Class wafDeviceconfigUpdByRolesInputClass;

	public Waf_Deviceconfig_Upd_By_Roles_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Waf_Deviceconfig_Upd_By_Roles_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError so that it can be raised from a static
	 * field initializer. Only the message is carried over.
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
		private Waf_Deviceconfig_Upd_By_Roles_Input parent;

		private MetaData(Waf_Deviceconfig_Upd_By_Roles_Input parent)
		{
			this.parent = parent;
		}

	}

}
