/*
 * Generated proxy type for the input of ME_JSP_SMOMO_CHECK_AUTHORITY, which has no elements. The
 * descriptor is built with no static block to register elements, and the nested MetaData has no
 * accessors. The class is loaded through classForName, which turns a missing class into a
 * NoClassDefFoundError.
 */
package com.sap.ip.me.webconsole.proxy.authority;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of ME_JSP_SMOMO_CHECK_AUTHORITY, with no elements.
 */
public class Me_Jsp_Smomo_Check_Authority_Input extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_CHECK_AUTHORITY.Input", 0, 0, Me_Jsp_Smomo_Check_Authority_Input.meJspSmomoCheckAuthorityInputClass == null ? (Me_Jsp_Smomo_Check_Authority_Input.meJspSmomoCheckAuthorityInputClass = classForName("com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_Input")) : Me_Jsp_Smomo_Check_Authority_Input.meJspSmomoCheckAuthorityInputClass, 1, "ME_JSP_SMOMO_CHECK_AUTHORITY", 0, 0, 0, null);

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913380L);
	/**
	 * Assigned while staticDescriptor initializes; having no initializer keeps that value from
	 * being reset to null afterwards.
	 */
	static Class meJspSmomoCheckAuthorityInputClass;

	public Me_Jsp_Smomo_Check_Authority_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass pass its own descriptor and oper value instead of the static ones.
	 */
	protected Me_Jsp_Smomo_Check_Authority_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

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
		private Me_Jsp_Smomo_Check_Authority_Input parent;

		private MetaData(Me_Jsp_Smomo_Check_Authority_Input parent)
		{
			this.parent = parent;
		}

	}

}
