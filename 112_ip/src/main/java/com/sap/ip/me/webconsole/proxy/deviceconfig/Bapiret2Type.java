/*
 * Generated proxy type for the BAPIRET2 structure, exposing only its MESSAGE element, stored as a
 * String at index 0 of the inherited base type data. The descriptor is built once at class
 * initialization, and then the static block registers MESSAGE on it. The accessors and MetaData
 * read and write that same index.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure BAPIRET2, with MESSAGE at index 0.
 */
public class Bapiret2Type extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "BAPIRET2", 1, 0, Bapiret2Type.bapiret2TypeClass == null ? (Bapiret2Type.bapiret2TypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2Type")) : Bapiret2Type.bapiret2TypeClass, 1, "BAPIRET2", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "MESSAGE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MESSAGE", String.class, null, new String[0][], "MESSAGE", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Each instance gets its own MetaData bound to it, so metadata() answers for this object's
	 * base type metadata.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912717L);
	static Class bapiret2TypeClass;

	public Bapiret2Type()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Bapiret2Type(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getMessage()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setMessage(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			// Converts a missing class into an unchecked error so the lookup can run inside the
			// staticDescriptor initializer.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public static class MetaData
	{
		private Bapiret2Type parent;

		private MetaData(Bapiret2Type parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getMessage()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

	}

}
