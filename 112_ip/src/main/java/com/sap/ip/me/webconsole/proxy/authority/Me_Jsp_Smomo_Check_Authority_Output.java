/*
 * Generated proxy type for the result of ME_JSP_SMOMO_CHECK_AUTHORITY, holding its single
 * AUTHORIZED element as a String in the inherited base type data. The static block registers that
 * element on the shared descriptor at index 0. getAuthorized, setAuthorized and
 * MetaData.getAuthorized all address it at that index.
 */
package com.sap.ip.me.webconsole.proxy.authority;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Result of ME_JSP_SMOMO_CHECK_AUTHORITY, with AUTHORIZED at index 0.
 */
public class Me_Jsp_Smomo_Check_Authority_Output extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_CHECK_AUTHORITY.Output", 1, 0, Me_Jsp_Smomo_Check_Authority_Output.meJspSmomoCheckAuthorityOutputClass == null ? (Me_Jsp_Smomo_Check_Authority_Output.meJspSmomoCheckAuthorityOutputClass = classForName("com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_Output")) : Me_Jsp_Smomo_Check_Authority_Output.meJspSmomoCheckAuthorityOutputClass, 1, "ME_JSP_SMOMO_CHECK_AUTHORITY", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// Index 0 and String.class here must match the index and cast used by getAuthorized and
		// setAuthorized.
		AbstractType.descriptorSetElementProperties(desc, 0, "AUTHORIZED", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "AUTHORIZED", String.class, null, new String[0][], "AUTHORIZED", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913397L);
	/**
	 * Set during staticDescriptor's initializer; an initializer on this declaration would reset it
	 * to null afterwards.
	 */
	static Class meJspSmomoCheckAuthorityOutputClass;

	public Me_Jsp_Smomo_Check_Authority_Output()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Jsp_Smomo_Check_Authority_Output(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getAuthorized()
	{
		// Returns the stored element as the base type data holds it; a value there that is not a
		// String would fail this cast.
		return (String)baseTypeData().getElementValue(0);
	}

	public void setAuthorized(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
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
		private Me_Jsp_Smomo_Check_Authority_Output parent;

		private MetaData(Me_Jsp_Smomo_Check_Authority_Output parent)
		{
			this.parent = parent;
		}

		/**
		 * Looks up the metadata on each call rather than holding it; the MetaData object itself is
		 * created once per instance.
		 */
		public JcoMetaData getAuthorized()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
