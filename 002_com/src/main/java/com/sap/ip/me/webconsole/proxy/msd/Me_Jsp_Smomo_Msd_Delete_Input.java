/*
 * Typed input of ME_JSP_SMOMO_MSD_DELETE, with two string elements: NAME at index 0 and VERSION at
 * index 1. The static block defines them on a descriptor created once when the class loads. Values
 * live in the base type data inherited from AbstractType. The getters and setters, and the
 * MetaData view of each element's JcoMetaData, reach them by index, so a change to an element's
 * index in the static block must be repeated in all of these.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of ME_JSP_SMOMO_MSD_DELETE, with NAME at index 0, VERSION at index 1.
 */
public class Me_Jsp_Smomo_Msd_Delete_Input extends AbstractType
{
	/**
	 * Static fields initialize in text order, so meJspSmomoMsdDeleteInputClass is still null here.
	 * The class is found by name and cached, and its later declaration, lacking an initializer,
	 * does not reset it.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_MSD_DELETE.Input", 2, 0, Me_Jsp_Smomo_Msd_Delete_Input.meJspSmomoMsdDeleteInputClass == null ? (Me_Jsp_Smomo_Msd_Delete_Input.meJspSmomoMsdDeleteInputClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Input")) : Me_Jsp_Smomo_Msd_Delete_Input.meJspSmomoMsdDeleteInputClass, 1, "ME_JSP_SMOMO_MSD_DELETE", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "NAME", String.class, null, new String[0][], "NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913074L);
	static Class meJspSmomoMsdDeleteInputClass;

	public Me_Jsp_Smomo_Msd_Delete_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Jsp_Smomo_Msd_Delete_Input(BaseTypeDescriptor descr, int oper)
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

	public String getVersion()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setVersion(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so it can escape the
	 * static field initializer above.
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
		private Me_Jsp_Smomo_Msd_Delete_Input parent;

		/**
		 * Private, so a MetaData only comes from an instance's own metadata field.
		 */
		private MetaData(Me_Jsp_Smomo_Msd_Delete_Input parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getName()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getVersion()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

	}

}
