/*
 * Wraps the seven string parameters of the WAF_DEVICECONFIG_GET call in a typed object on top of
 * the AbstractType element store. One static descriptor is built when the class loads and maps
 * each index to a name and Java type. Every getter and setter reads or writes that same index
 * through baseTypeData(). The nested MetaData reads the matching entry from baseTypeMetaData().
 * All instances share the descriptor, but each has its own values and MetaData view.
 */
package com.sap.ip.me.webconsole.proxy.getconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of WAF_DEVICECONFIG_GET, with DEPLID at index 0, USERNAME at index 1, APPLNAME at index 2, STATE at index 3, I_DEVICE_NAME at index 4, I_DEVICE_TEMPLATE_NAME at index 5, I_ROLE at index 6.
 */
public class Waf_Deviceconfig_Get_Input extends AbstractType
{
	/**
	 * Must come before the static block, which fills this descriptor in. The 7 is the element
	 * count and has to match the indices 0 to 6 set below. The class object is looked up by name
	 * and also stored in wafDeviceconfigGetInputClass.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "WAF_DEVICECONFIG_GET.Input", 7, 0, Waf_Deviceconfig_Get_Input.wafDeviceconfigGetInputClass == null ? (Waf_Deviceconfig_Get_Input.wafDeviceconfigGetInputClass = classForName("com.sap.ip.me.webconsole.proxy.getconfig.Waf_Deviceconfig_Get_Input")) : Waf_Deviceconfig_Get_Input.wafDeviceconfigGetInputClass, 1, "WAF_DEVICECONFIG_GET", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// The indices bound here are the ones the accessors hard-code, so moving an element means
		// changing its getter, setter and MetaData method together. Every element is String.class,
		// which is what the getters' casts rely on.
		AbstractType.descriptorSetElementProperties(desc, 0, "DEPLID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "DEPLID", String.class, null, new String[0][], "DEPLID", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "USERNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "USERNAME", String.class, null, new String[0][], "USERNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "APPLNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "APPLNAME", String.class, null, new String[0][], "APPLNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "STATE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "STATE", String.class, null, new String[0][], "STATE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "I_DEVICE_NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "I_DEVICE_NAME", String.class, null, new String[0][], "I_DEVICE_NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "I_DEVICE_TEMPLATE_NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "I_DEVICE_TEMPLATE_NAME", String.class, null, new String[0][], "I_DEVICE_TEMPLATE_NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 6, "I_ROLE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "I_ROLE", String.class, null, new String[0][], "I_ROLE", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Built per instance with this as parent, so it always reports on the object that owns it.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913312L);
	/**
	 * Has no initializer, so the value stored here while staticDescriptor is built survives when
	 * this later declaration is reached. An "= null" initializer would clear it again.
	 */
	static Class wafDeviceconfigGetInputClass;

	public Waf_Deviceconfig_Get_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass pass its own descriptor and oper value. On this path staticGenerationInfo is
	 * not passed on.
	 */
	protected Waf_Deviceconfig_Get_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Casts whatever sits at index 0 to String. A non-String value stored there would fail with
	 * ClassCastException.
	 */
	public String getDeplid()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setDeplid(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getUsername()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setUsername(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public String getApplname()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setApplname(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getState()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setState(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getI_Device_Name()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setI_Device_Name(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	public String getI_Device_Template_Name()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setI_Device_Template_Name(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	public String getI_Role()
	{
		return (String)baseTypeData().getElementValue(6);
	}

	public void setI_Role(String elementValue)
	{
		baseTypeData().setElementValue(6, elementValue);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, because this runs inside
	 * static initializers, which cannot throw checked exceptions. A failure here aborts class
	 * initialization.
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
	 * Read-only view in which each getter returns the metadata entry at the same index as the
	 * matching data accessor.
	 */
	public static class MetaData
	{
		private Waf_Deviceconfig_Get_Input parent;

		private MetaData(Waf_Deviceconfig_Get_Input parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getDeplid()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getUsername()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getApplname()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getState()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getI_Device_Name()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getI_Device_Template_Name()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

		public JcoMetaData getI_Role()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(6);
		}

	}

}
