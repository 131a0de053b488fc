/*
 * Wraps the single I_COUNT parameter of the ME_DISPLAY_CLIENTLOG call. The static descriptor
 * declares one String element at index 0, the getter and setter reach it through baseTypeData(),
 * and MetaData returns its metadata entry.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of ME_DISPLAY_CLIENTLOG, with I_COUNT at index 0.
 */
public class Me_Display_Clientlog_Input extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_DISPLAY_CLIENTLOG.Input", 1, 0, Me_Display_Clientlog_Input.meDisplayClientlogInputClass == null ? (Me_Display_Clientlog_Input.meDisplayClientlogInputClass = classForName("com.sap.ip.me.webconsole.proxy.logs.Me_Display_Clientlog_Input")) : Me_Display_Clientlog_Input.meDisplayClientlogInputClass, 1, "ME_DISPLAY_CLIENTLOG", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// I_COUNT is typed as String, so a count goes in as text. For example, setI_Count("10")
		// stores the string "10" at index 0, and no numeric check happens here.
		AbstractType.descriptorSetElementProperties(desc, 0, "I_COUNT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "I_COUNT", String.class, null, new String[0][], "I_COUNT", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913176L);
	/**
	 * Has no initializer, so the class object cached while staticDescriptor is built is kept.
	 */
	static Class meDisplayClientlogInputClass;

	public Me_Display_Clientlog_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Display_Clientlog_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getI_Count()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setI_Count(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	/**
	 * Turns the checked exception into an Error so the static descriptor initializer can call it.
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
		private Me_Display_Clientlog_Input parent;

		private MetaData(Me_Display_Clientlog_Input parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getI_Count()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
