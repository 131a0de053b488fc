/*
 * Typed input of the ME_JSP_SMOMO_F4 function module, with two string elements: PURPOSE at index 0
 * and VALUE at index 1. The static block defines both on a descriptor created once at class load.
 * Each instance keeps its values in the base type data from AbstractType. Getters, setters and the
 * MetaData view all address the values by index, which has to stay aligned with the static block.
 */
package com.sap.ip.me.webconsole.proxy.f4help;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of ME_JSP_SMOMO_F4, with PURPOSE at index 0, VALUE at index 1.
 */
public class Me_Jsp_Smomo_F4_Input extends AbstractType
{
	/**
	 * Static initializers run in text order, so meJspSmomoF4InputClass is still null here. The
	 * class is loaded by name once and stored, and the later declaration, having no initializer,
	 * leaves it in place.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_F4.Input", 2, 0, Me_Jsp_Smomo_F4_Input.meJspSmomoF4InputClass == null ? (Me_Jsp_Smomo_F4_Input.meJspSmomoF4InputClass = classForName("com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Input")) : Me_Jsp_Smomo_F4_Input.meJspSmomoF4InputClass, 1, "ME_JSP_SMOMO_F4", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "PURPOSE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "PURPOSE", String.class, null, new String[0][], "PURPOSE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "VALUE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "VALUE", String.class, null, new String[0][], "VALUE", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Each instance gets its own MetaData bound to itself.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913363L);
	static Class meJspSmomoF4InputClass;

	public Me_Jsp_Smomo_F4_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Jsp_Smomo_F4_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getPurpose()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setPurpose(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getValue()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setValue(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	/**
	 * A ClassNotFoundException becomes NoClassDefFoundError, which needs no throws clause and so
	 * can be raised during static initialization.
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
		private Me_Jsp_Smomo_F4_Input parent;

		private MetaData(Me_Jsp_Smomo_F4_Input parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getPurpose()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getValue()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

	}

}
