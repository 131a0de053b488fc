/*
 * Typed fault of ME_JSP_SMOMO_MSD_DELETE, carrying two strings: NAME at index 0 and TEXT at index
 * 1. The descriptor is created and its elements defined once, at class load, by the field
 * initializer and the static block that follows it. Instances hold their values in base type data
 * inherited from AbstractType. The accessors and the nested MetaData address elements only by
 * index, so getName, setName and MetaData.getName must all use the index given to NAME in the
 * static block, and likewise for TEXT.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Fault of ME_JSP_SMOMO_MSD_DELETE: the name and the text of the exception the function module raised, with NAME at index 0, TEXT at index 1.
 */
public class Me_Jsp_Smomo_Msd_Delete_Fault extends AbstractType
{
	/**
	 * This runs before the later declaration of meJspSmomoMsdDeleteFaultClass, which has no
	 * initializer. The field is therefore null here; it receives the class looked up by name and
	 * keeps it.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_MSD_DELETE.Fault", 2, 0, Me_Jsp_Smomo_Msd_Delete_Fault.meJspSmomoMsdDeleteFaultClass == null ? (Me_Jsp_Smomo_Msd_Delete_Fault.meJspSmomoMsdDeleteFaultClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Fault")) : Me_Jsp_Smomo_Msd_Delete_Fault.meJspSmomoMsdDeleteFaultClass, 1, "ME_JSP_SMOMO_MSD_DELETE", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "NAME", String.class, null, new String[0][], "NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "TEXT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "TEXT", String.class, null, new String[0][], "TEXT", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Per-instance MetaData view bound to this object.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913108L);
	static Class meJspSmomoMsdDeleteFaultClass;

	public Me_Jsp_Smomo_Msd_Delete_Fault()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Jsp_Smomo_Msd_Delete_Fault(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getName()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setName(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getText()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setText(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	/**
	 * A missing class becomes NoClassDefFoundError, an Error that a static initializer may throw
	 * without a throws clause.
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
		private Me_Jsp_Smomo_Msd_Delete_Fault parent;

		private MetaData(Me_Jsp_Smomo_Msd_Delete_Fault parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getName()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getText()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

	}

}
