/*
 * Typed output of ME_JSP_SMOMO_MSD_DELETE, with one element, ERROR_MESSAGES at index 0, typed
 * Bapiret2TypeList and set up with a Bapiret2Type instance. The descriptor is created and the
 * element defined once when the class loads. Each instance keeps the list in base type data
 * inherited from AbstractType, and the getter, setter and MetaData view address it by index 0.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Result of ME_JSP_SMOMO_MSD_DELETE, with ERROR_MESSAGES at index 0.
 */
public class Me_Jsp_Smomo_Msd_Delete_Output extends AbstractType
{
	/**
	 * meJspSmomoMsdDeleteOutputClass is declared below without an initializer, so it is null here.
	 * It gets the class looked up by name, which then stays cached.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_MSD_DELETE.Output", 1, 0, Me_Jsp_Smomo_Msd_Delete_Output.meJspSmomoMsdDeleteOutputClass == null ? (Me_Jsp_Smomo_Msd_Delete_Output.meJspSmomoMsdDeleteOutputClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Output")) : Me_Jsp_Smomo_Msd_Delete_Output.meJspSmomoMsdDeleteOutputClass, 1, "ME_JSP_SMOMO_MSD_DELETE", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// Loading this class also initializes Bapiret2Type, since a new instance of it is built
		// here. Bapiret2TypeList is loaded by name into bapiret2TypeListClass, which is still null
		// at this point for the same text-order reason.
		AbstractType.descriptorSetElementProperties(desc, 0, "ERROR_MESSAGES", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "ERROR_MESSAGES", Me_Jsp_Smomo_Msd_Delete_Output.bapiret2TypeListClass == null ? (Me_Jsp_Smomo_Msd_Delete_Output.bapiret2TypeListClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Bapiret2TypeList")) : Me_Jsp_Smomo_Msd_Delete_Output.bapiret2TypeListClass, new Bapiret2Type(), new String[0][], "ERROR_MESSAGES", 0, 0, 0, -1, -1, -1, 99, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913091L);
	static Class meJspSmomoMsdDeleteOutputClass;
	static Class bapiret2TypeListClass;

	public Me_Jsp_Smomo_Msd_Delete_Output()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Jsp_Smomo_Msd_Delete_Output(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public Bapiret2TypeList getError_Messages()
	{
		return (Bapiret2TypeList)baseTypeData().getElementValue(0);
	}

	public void setError_Messages(Bapiret2TypeList elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Missing classes become NoClassDefFoundError, so the lookups can run in static initializers.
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
		private Me_Jsp_Smomo_Msd_Delete_Output parent;

		private MetaData(Me_Jsp_Smomo_Msd_Delete_Output parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getError_Messages()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
