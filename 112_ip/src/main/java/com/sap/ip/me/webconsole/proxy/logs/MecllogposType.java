/*
 * Typed record of three string fields, KEYMSG, LINE and TEXT, kept by the AbstractType base in
 * element slots 0, 1 and 2. One static descriptor, filled in by the static block, is shared by
 * every instance that the public constructor builds. Each getter or setter reads or writes the
 * slot with the matching index, and the nested MetaData reads that slot's JcoMetaData. A slot
 * number must therefore change in the descriptor, the accessors and MetaData together.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MECLLOGPOS, with KEYMSG at index 0, LINE at index 1, TEXT at index 2.
 */
public class MecllogposType extends AbstractType
{
	/**
	 * This runs before the static block below, because static initializers run in the order they
	 * appear. mecllogposTypeClass is still null here, so classForName fills it. Its declaration
	 * has no initializer, so that value is kept.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MECLLOGPOS", 3, 0, MecllogposType.mecllogposTypeClass == null ? (MecllogposType.mecllogposTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.MecllogposType")) : MecllogposType.mecllogposTypeClass, 1, "MECLLOGPOS", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// Slot 0 is declared as String.class, which is why the getters can cast. Slots 1 and 2
		// repeat the same settings with their own names.
		AbstractType.descriptorSetElementProperties(desc, 0, "KEYMSG", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "KEYMSG", String.class, null, new String[0][], "KEYMSG", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "LINE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "LINE", String.class, null, new String[0][], "LINE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "TEXT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "TEXT", String.class, null, new String[0][], "TEXT", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913159L);
	static Class mecllogposTypeClass;

	public MecllogposType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Uses a descriptor and operation value chosen by the caller instead of the shared static
	 * ones.
	 */
	protected MecllogposType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getKeymsg()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setKeymsg(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getLine()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setLine(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public String getText()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setText(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so a static field initializer can
	 * call it.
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
		private MecllogposType parent;

		private MetaData(MecllogposType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getKeymsg()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getLine()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getText()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

	}

}
