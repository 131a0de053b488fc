/*
 * Wraps one BWAFINSLOG structure row of six text fields. A static descriptor maps indices 0 to 5
 * to names, all typed as String. Paired getters and setters read and write those indices through
 * baseTypeData(), and the nested MetaData returns the per-index metadata entries. Every instance
 * shares the descriptor but keeps its own values.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure BWAFINSLOG, with DEPLID at index 0, USERNAME at index 1, SENDDATE at index 2, SENDTIME at index 3, LINE at index 4, TEXT at index 5.
 */
public class BwafinslogType extends AbstractType
{
	/**
	 * The 6 is the element count and must match the indices 0 to 5 bound in the static block that
	 * follows. That block depends on this field already being set.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "BWAFINSLOG", 6, 0, BwafinslogType.bwafinslogTypeClass == null ? (BwafinslogType.bwafinslogTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.BwafinslogType")) : BwafinslogType.bwafinslogTypeClass, 1, "BWAFINSLOG", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// Every element, including SENDDATE, SENDTIME and LINE, is typed String.class. Callers
		// therefore pass and receive plain text, and any parsing into dates, times or numbers
		// happens outside this class.
		AbstractType.descriptorSetElementProperties(desc, 0, "DEPLID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "DEPLID", String.class, null, new String[0][], "DEPLID", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "USERNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "USERNAME", String.class, null, new String[0][], "USERNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "SENDDATE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "SENDDATE", String.class, null, new String[0][], "SENDDATE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "SENDTIME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "SENDTIME", String.class, null, new String[0][], "SENDTIME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "LINE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "LINE", String.class, null, new String[0][], "LINE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "TEXT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "TEXT", String.class, null, new String[0][], "TEXT", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913125L);
	/**
	 * Has no initializer, so the class object cached while staticDescriptor is built is not
	 * overwritten when this declaration is reached.
	 */
	static Class bwafinslogTypeClass;

	public BwafinslogType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass pass its own descriptor and oper value. This path does not pass
	 * staticGenerationInfo.
	 */
	protected BwafinslogType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getDeplid()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setDeplid(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getUsername()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setUsername(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	/**
	 * Returns the stored text as is. No date conversion or format check is done here.
	 */
	public String getSenddate()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setSenddate(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getSendtime()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setSendtime(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getLine()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setLine(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	public String getText()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setText(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError because checked exceptions cannot
	 * escape static field initializers. A failure here aborts loading of this class.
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

	/**
	 * Each getter looks up the parent's metadata again on every call, using the same index as the
	 * matching data accessor.
	 */
	public static class MetaData
	{
		private BwafinslogType parent;

		private MetaData(BwafinslogType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getDeplid()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getUsername()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getSenddate()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getSendtime()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getLine()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getText()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

	}

}
