/*
 * A BWAFDEPL structure type in the getconfig package that registers no elements, unlike the
 * deviceconfig class of the same name. Its descriptor count is 0, it has no static block, and it
 * has no field accessors or metadata getters. The two classes are distinct types, so one cannot be
 * passed where the other is expected.
 */
package com.sap.ip.me.webconsole.proxy.getconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure BWAFDEPL, with no elements.
 */
public class BwafdeplType extends AbstractType
{
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "BWAFDEPL", 0, 0, BwafdeplType.bwafdeplTypeClass == null ? (BwafdeplType.bwafdeplTypeClass = classForName("com.sap.ip.me.webconsole.proxy.getconfig.BwafdeplType")) : BwafdeplType.bwafdeplTypeClass, 1, "BWAFDEPL", 0, 0, 0, null);

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913278L);
	static Class bwafdeplTypeClass;

	public BwafdeplType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected BwafdeplType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Wraps the checked lookup failure in NoClassDefFoundError so that it can run in a static
	 * field initializer.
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
		private BwafdeplType parent;

		private MetaData(BwafdeplType parent)
		{
			this.parent = parent;
		}

	}

}
