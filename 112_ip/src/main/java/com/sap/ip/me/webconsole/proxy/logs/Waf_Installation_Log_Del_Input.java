/*
 * Empty input record of the WAF_INSTALLATION_LOG_DEL call. Its static descriptor declares no
 * elements, so an instance carries only the shared descriptor and generation info that it hands to
 * the AbstractType base. The class object is looked up once through classForName, which reports a
 * missing class as NoClassDefFoundError. MetaData only keeps a link back to its record, because
 * there are no elements to describe.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of WAF_INSTALLATION_LOG_DEL, with no elements.
 */
public class Waf_Installation_Log_Del_Input extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "WAF_INSTALLATION_LOG_DEL.Input", 0, 0, Waf_Installation_Log_Del_Input.wafInstallationLogDelInputClass == null ? (Waf_Installation_Log_Del_Input.wafInstallationLogDelInputClass = classForName("com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Input")) : Waf_Installation_Log_Del_Input.wafInstallationLogDelInputClass, 1, "WAF_INSTALLATION_LOG_DEL", 0, 0, 0, null);

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913244L);
	static Class wafInstallationLogDelInputClass;

	public Waf_Installation_Log_Del_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Uses a descriptor and operation value chosen by the caller instead of the static ones.
	 */
	protected Waf_Installation_Log_Del_Input(BaseTypeDescriptor descr, int oper)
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
		private Waf_Installation_Log_Del_Input parent;

		private MetaData(Waf_Installation_Log_Del_Input parent)
		{
			this.parent = parent;
		}

	}

}
