/*
 * Represents the result of the ME_JSP_SMOMO_LOGS_TRACES call, which has no elements. The
 * descriptor declares a count of zero, and the class offers only construction and an empty
 * MetaData view.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Result of ME_JSP_SMOMO_LOGS_TRACES, with no elements.
 */
public class Me_Jsp_Smomo_Logs_Traces_Output extends AbstractType
{
	/**
	 * With a count of 0, no element properties are set and no static block is needed.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_LOGS_TRACES.Output", 0, 0, Me_Jsp_Smomo_Logs_Traces_Output.meJspSmomoLogsTracesOutputClass == null ? (Me_Jsp_Smomo_Logs_Traces_Output.meJspSmomoLogsTracesOutputClass = classForName("com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Output")) : Me_Jsp_Smomo_Logs_Traces_Output.meJspSmomoLogsTracesOutputClass, 1, "ME_JSP_SMOMO_LOGS_TRACES", 0, 0, 0, null);

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913227L);
	/**
	 * Has no initializer, so the value cached while staticDescriptor is built is kept.
	 */
	static Class meJspSmomoLogsTracesOutputClass;

	public Me_Jsp_Smomo_Logs_Traces_Output()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Jsp_Smomo_Logs_Traces_Output(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError because static initializers cannot
	 * throw checked exceptions.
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
		private Me_Jsp_Smomo_Logs_Traces_Output parent;

		private MetaData(Me_Jsp_Smomo_Logs_Traces_Output parent)
		{
			this.parent = parent;
		}

	}

}
