/*
 * Wraps the two table results of the ME_DISPLAY_CLIENTLOG call. The static descriptor binds T_HEAD
 * at index 0 to MecllogheadTypeList with MecllogheadType rows, and T_ITEM at index 1 to
 * MecllogposTypeList with MecllogposType rows. The getters and setters pass whole list objects in
 * and out of those indices, and MetaData returns their metadata entries.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Result of ME_DISPLAY_CLIENTLOG, with T_HEAD at index 0, T_ITEM at index 1.
 */
public class Me_Display_Clientlog_Output extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_DISPLAY_CLIENTLOG.Output", 2, 0, Me_Display_Clientlog_Output.meDisplayClientlogOutputClass == null ? (Me_Display_Clientlog_Output.meDisplayClientlogOutputClass = classForName("com.sap.ip.me.webconsole.proxy.logs.Me_Display_Clientlog_Output")) : Me_Display_Clientlog_Output.meDisplayClientlogOutputClass, 1, "ME_DISPLAY_CLIENTLOG", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// The list class is resolved by name and cached. The new MecllogheadType passed here
		// initializes that class during this one's static setup, so a failure there also makes
		// this class fail to load.
		AbstractType.descriptorSetElementProperties(desc, 0, "T_HEAD", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "T_HEAD", Me_Display_Clientlog_Output.mecllogheadTypeListClass == null ? (Me_Display_Clientlog_Output.mecllogheadTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.logs.MecllogheadTypeList")) : Me_Display_Clientlog_Output.mecllogheadTypeListClass, new MecllogheadType(), new String[0][], "T_HEAD", 0, 0, 0, -1, -1, -1, 99, 0, null);
		// Same pattern as T_HEAD, but at index 1 with MecllogposType rows. The 2 passed as the
		// element count above covers exactly these two indices.
		AbstractType.descriptorSetElementProperties(desc, 1, "T_ITEM", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "T_ITEM", Me_Display_Clientlog_Output.mecllogposTypeListClass == null ? (Me_Display_Clientlog_Output.mecllogposTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.logs.MecllogposTypeList")) : Me_Display_Clientlog_Output.mecllogposTypeListClass, new MecllogposType(), new String[0][], "T_ITEM", 0, 0, 0, -1, -1, -1, 99, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913193L);
	static Class meDisplayClientlogOutputClass;
	/**
	 * Neither list-class field has an initializer, so the values cached in the static block stay
	 * in place.
	 */
	static Class mecllogheadTypeListClass;
	static Class mecllogposTypeListClass;

	public Me_Display_Clientlog_Output()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Display_Clientlog_Output(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Returns the stored list object, not a copy made here.
	 */
	public MecllogheadTypeList getT_Head()
	{
		return (MecllogheadTypeList)baseTypeData().getElementValue(0);
	}

	public void setT_Head(MecllogheadTypeList elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public MecllogposTypeList getT_Item()
	{
		return (MecllogposTypeList)baseTypeData().getElementValue(1);
	}

	public void setT_Item(MecllogposTypeList elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	/**
	 * Wraps ClassNotFoundException in an Error because static initializers cannot throw checked
	 * exceptions.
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
		private Me_Display_Clientlog_Output parent;

		private MetaData(Me_Display_Clientlog_Output parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getT_Head()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getT_Item()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

	}

}
