/*
 * Client proxy for the DeviceConfig.PortType interface. Each public method passes a typed input
 * object to the inherited send$ together with the operation name. It then checks that the reply
 * has the expected output class and returns it. The static descriptor lists the operations with
 * their input and output message names and Java classes. The constructor hands that descriptor and
 * the generation info to the superclass, so all instances share them. An application fault raised
 * by send$ is rethrown as a new one, and a reply of an unexpected class becomes an application
 * fault that names the class found.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public class DeviceConfig_PortType extends AbstractProxy
{
	/**
	 * Describes the port type by its URN and an array of operations. Each entry has three rows:
	 * the remote operation name with a Java-style method name, then the input message name and
	 * class, then the output message name and class. The proxy's Class comes from classForName and
	 * is cached in deviceConfigPortTypeClass. That field still holds its default null at this
	 * point, so the lookup runs here once.
	 */
	private static final BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:DeviceConfig.PortType", new String[][][]
		{
			{
				{
					"WAF_DEVICECONFIG_UPD", "waf_Deviceconfig_Upd", "WAF_DEVICECONFIG_UPD"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD.Input", "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Input"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD.Output", "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Output"
				}
			},
			{
				{
					"WAF_DEVICECONFIG_GET", "waf_Deviceconfig_Get", "WAF_DEVICECONFIG_GET"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_GET.Input", "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Input"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_GET.Output", "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Output"
				}
			},
			{
				{
					"MI_READ_CLIENTPROFILE_BY_ID", "mi_Read_Clientprofile_By_Id", "MI_READ_CLIENTPROFILE_BY_ID"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:MI_READ_CLIENTPROFILE_BY_ID.Input", "com.sap.ip.me.webconsole.proxy.deviceconfig.Mi_Read_Clientprofile_By_Id_Input"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:MI_READ_CLIENTPROFILE_BY_ID.Output", "com.sap.ip.me.webconsole.proxy.deviceconfig.Mi_Read_Clientprofile_By_Id_Output"
				}
			},
			{
				{
					"WAF_DEVICECONFIG_UPD_BY_ROLES", "waf_Deviceconfig_Upd_By_Roles", "WAF_DEVICECONFIG_UPD_BY_ROLES"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD_BY_ROLES.Input", "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Input"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD_BY_ROLES.Output", "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Output"
				}
			},
			{
				{
					"ME_START_UPD_BY_ROLES_AS_JOB", "me_Start_Upd_By_Roles_As_Job", "ME_START_UPD_BY_ROLES_AS_JOB"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:ME_START_UPD_BY_ROLES_AS_JOB.Input", "com.sap.ip.me.webconsole.proxy.deviceconfig.Me_Start_Upd_By_Roles_As_Job_Input"
				},
				{
					"urn:sap-com:document:sap:rfc:functions:ME_START_UPD_BY_ROLES_AS_JOB.Output", "com.sap.ip.me.webconsole.proxy.deviceconfig.Me_Start_Upd_By_Roles_As_Job_Output"
				}
			}
		}
	, 1, DeviceConfig_PortType.deviceConfigPortTypeClass == null ? (DeviceConfig_PortType.deviceConfigPortTypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.DeviceConfig_PortType")) : DeviceConfig_PortType.deviceConfigPortTypeClass
	);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912602L);
	/**
	 * Holds the Class stored by the descriptor initializer above. It has no initializer of its
	 * own, so it keeps that value even though it is declared later in the text.
	 */
	static Class deviceConfigPortTypeClass;

	public DeviceConfig_PortType()
	{
		// Both static objects are shared by every instance, so building a proxy does no
		// per-instance descriptor work.
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	public Mi_Read_Clientprofile_By_Id_Output mi_Read_Clientprofile_By_Id(Mi_Read_Clientprofile_By_Id_Input Mi_Read_Clientprofile_By_Id_Input) throws SystemFaultException, ApplicationFaultException
	{
		BaseType result = null;
		try
		{
			// The fresh output object gives send$ an instance of the expected reply type. The URN,
			// the port type name and the operation name must match the MI_READ_CLIENTPROFILE_BY_ID
			// entry in the descriptor table.
			result = send$(Mi_Read_Clientprofile_By_Id_Input, "urn:sap-com:document:sap:rfc:functions", "DeviceConfig.PortType", "MI_READ_CLIENTPROFILE_BY_ID", new Mi_Read_Clientprofile_By_Id_Output());
		}
		catch (ApplicationFaultException appFaultEx)
		{
			// An application fault from the call is replaced by a new one with the message Wrong
			// Exceptiontype, and the original fault is passed as the second argument.
			throw createNewApplicationFaultException$("Wrong Exceptiontype", appFaultEx);
		}
		// A null result passes this check and is returned as null. Any non-null object of another
		// class is rejected; for example, a Waf_Deviceconfig_Upd_Output here would produce a
		// message naming that class.
		if (result != null && !(result instanceof Mi_Read_Clientprofile_By_Id_Output))
		{
			throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
		}
		return (Mi_Read_Clientprofile_By_Id_Output)result;
	}

	/**
	 * Follows the same send, rewrap and type-check sequence as mi_Read_Clientprofile_By_Id, here
	 * for WAF_DEVICECONFIG_UPD.
	 */
	public Waf_Deviceconfig_Upd_Output waf_Deviceconfig_Upd(Waf_Deviceconfig_Upd_Input Waf_Deviceconfig_Upd_Input) throws SystemFaultException, ApplicationFaultException
	{
		BaseType result = null;
		try
		{
			result = send$(Waf_Deviceconfig_Upd_Input, "urn:sap-com:document:sap:rfc:functions", "DeviceConfig.PortType", "WAF_DEVICECONFIG_UPD", new Waf_Deviceconfig_Upd_Output());
		}
		catch (ApplicationFaultException appFaultEx)
		{
			throw createNewApplicationFaultException$("Wrong Exceptiontype", appFaultEx);
		}
		if (result != null && !(result instanceof Waf_Deviceconfig_Upd_Output))
		{
			throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
		}
		return (Waf_Deviceconfig_Upd_Output)result;
	}

	/**
	 * Follows the same sequence for WAF_DEVICECONFIG_UPD_BY_ROLES. The operation string must match
	 * its descriptor entry, or the call is made under a different name.
	 */
	public Waf_Deviceconfig_Upd_By_Roles_Output waf_Deviceconfig_Upd_By_Roles(Waf_Deviceconfig_Upd_By_Roles_Input Waf_Deviceconfig_Upd_By_Roles_Input) throws SystemFaultException, ApplicationFaultException
	{
		BaseType result = null;
		try
		{
			result = send$(Waf_Deviceconfig_Upd_By_Roles_Input, "urn:sap-com:document:sap:rfc:functions", "DeviceConfig.PortType", "WAF_DEVICECONFIG_UPD_BY_ROLES", new Waf_Deviceconfig_Upd_By_Roles_Output());
		}
		catch (ApplicationFaultException appFaultEx)
		{
			throw createNewApplicationFaultException$("Wrong Exceptiontype", appFaultEx);
		}
		if (result != null && !(result instanceof Waf_Deviceconfig_Upd_By_Roles_Output))
		{
			throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
		}
		return (Waf_Deviceconfig_Upd_By_Roles_Output)result;
	}

	/**
	 * Follows the same sequence for ME_START_UPD_BY_ROLES_AS_JOB, with its own output class used
	 * both as the template and in the type check.
	 */
	public Me_Start_Upd_By_Roles_As_Job_Output me_Start_Upd_By_Roles_As_Job(Me_Start_Upd_By_Roles_As_Job_Input Me_Start_Upd_By_Roles_As_Job_Input) throws SystemFaultException, ApplicationFaultException
	{
		BaseType result = null;
		try
		{
			result = send$(Me_Start_Upd_By_Roles_As_Job_Input, "urn:sap-com:document:sap:rfc:functions", "DeviceConfig.PortType", "ME_START_UPD_BY_ROLES_AS_JOB", new Me_Start_Upd_By_Roles_As_Job_Output());
		}
		catch (ApplicationFaultException appFaultEx)
		{
			throw createNewApplicationFaultException$("Wrong Exceptiontype", appFaultEx);
		}
		if (result != null && !(result instanceof Me_Start_Upd_By_Roles_As_Job_Output))
		{
			throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
		}
		return (Me_Start_Upd_By_Roles_As_Job_Output)result;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked. This
	 * lets the lookup run inside static field initializers, where checked exceptions cannot
	 * escape, so a missing class makes class initialization fail.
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

}
