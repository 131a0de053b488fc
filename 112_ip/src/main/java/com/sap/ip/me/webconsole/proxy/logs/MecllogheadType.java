/*
 * Wraps one MECLLOGHEAD structure row, which Me_Display_Clientlog_Output uses as the row type of
 * its T_HEAD list. A static descriptor maps indices 0 to 7 to eight names, all typed String.
 * Paired getters and setters read and write those indices through baseTypeData(), and the nested
 * MetaData returns the matching metadata entries. All rows share the descriptor, while each row
 * keeps its own values.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MECLLOGHEAD, with DEPLID at index 0, USERNAME at index 1, DATUM at index 2, ZEIT at index 3, COMPONENT at index 4, KEYMSG at index 5, MSGTYPE at index 6, MSGCNT at index 7.
 */
public class MecllogheadType extends AbstractType
{
	/**
	 * The 8 is the element count and must equal the number of indices bound below, 0 to 7. The
	 * static block depends on this field already being assigned.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MECLLOGHEAD", 8, 0, MecllogheadType.mecllogheadTypeClass == null ? (MecllogheadType.mecllogheadTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.MecllogheadType")) : MecllogheadType.mecllogheadTypeClass, 1, "MECLLOGHEAD", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// The indices set here are hard-coded in every getter, setter and MetaData method below,
		// so they must move together. All elements are String.class, including DATUM, ZEIT and
		// MSGCNT.
		AbstractType.descriptorSetElementProperties(desc, 0, "DEPLID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "DEPLID", String.class, null, new String[0][], "DEPLID", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "USERNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "USERNAME", String.class, null, new String[0][], "USERNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "DATUM", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "DATUM", String.class, null, new String[0][], "DATUM", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "ZEIT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "ZEIT", String.class, null, new String[0][], "ZEIT", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "COMPONENT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "COMPONENT", String.class, null, new String[0][], "COMPONENT", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "KEYMSG", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "KEYMSG", String.class, null, new String[0][], "KEYMSG", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 6, "MSGTYPE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MSGTYPE", String.class, null, new String[0][], "MSGTYPE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 7, "MSGCNT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MSGCNT", String.class, null, new String[0][], "MSGCNT", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Created per row with this as parent, so metadata lookups always go through the owning row.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913142L);
	/**
	 * Has no initializer, so the class object cached while staticDescriptor is built is not reset
	 * when this declaration is reached.
	 */
	static Class mecllogheadTypeClass;

	public MecllogheadType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass supply its own descriptor and oper value. staticGenerationInfo is not passed
	 * on this path.
	 */
	protected MecllogheadType(BaseTypeDescriptor descr, int oper)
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
	 * Returns the stored text unchanged. Any conversion to a date is up to the caller.
	 */
	public String getDatum()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setDatum(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getZeit()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setZeit(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getComponent()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setComponent(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	public String getKeymsg()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setKeymsg(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	public String getMsgtype()
	{
		return (String)baseTypeData().getElementValue(6);
	}

	public void setMsgtype(String elementValue)
	{
		baseTypeData().setElementValue(6, elementValue);
	}

	/**
	 * MSGCNT comes back as text, for example "3" rather than the int 3, so callers must parse it
	 * themselves.
	 */
	public String getMsgcnt()
	{
		return (String)baseTypeData().getElementValue(7);
	}

	public void setMsgcnt(String elementValue)
	{
		baseTypeData().setElementValue(7, elementValue);
	}

	/**
	 * Converts the checked exception into an Error so static initializers can call it. A failure
	 * aborts loading of the class.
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
	 * Each getter looks up parent.baseTypeMetaData() again on every call and returns the entry at
	 * the same index as the matching data accessor.
	 */
	public static class MetaData
	{
		private MecllogheadType parent;

		private MetaData(MecllogheadType parent)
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

		public JcoMetaData getDatum()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getZeit()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getComponent()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getKeymsg()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

		public JcoMetaData getMsgtype()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(6);
		}

		public JcoMetaData getMsgcnt()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(7);
		}

	}

}
