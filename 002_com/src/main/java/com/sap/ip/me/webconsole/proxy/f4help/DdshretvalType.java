/*
 * Typed proxy for the DDSHRETVAL RFC structure, with two string elements, FIELDNAME and FIELDVAL.
 * A static descriptor, built once when the class loads, declares each element at an index.
 * Instances store their values in the base type data inherited from AbstractType. The getters,
 * setters and MetaData accessors reach the values by those same indexes, so an index changed in
 * the static block must change in all three.
 */
package com.sap.ip.me.webconsole.proxy.f4help;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure DDSHRETVAL, with FIELDNAME at index 0, FIELDVAL at index 1.
 */
public class DdshretvalType extends AbstractType
{
	/**
	 * Static fields initialize in text order. ddshretvalTypeClass, declared below without an
	 * initializer, is still null here, so the class is looked up by name and cached, and nothing
	 * later resets it.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "DDSHRETVAL", 2, 0, DdshretvalType.ddshretvalTypeClass == null ? (DdshretvalType.ddshretvalTypeClass = classForName("com.sap.ip.me.webconsole.proxy.f4help.DdshretvalType")) : DdshretvalType.ddshretvalTypeClass, 1, "DDSHRETVAL", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "FIELDNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "FIELDNAME", String.class, null, new String[0][], "FIELDNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "FIELDVAL", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "FIELDVAL", String.class, null, new String[0][], "FIELDVAL", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913346L);
	static Class ddshretvalTypeClass;

	public DdshretvalType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected DdshretvalType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getFieldname()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	public void setFieldname(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getFieldval()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setFieldval(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so the lookup can run
	 * inside a static field initializer.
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
	 * Exposes the parent's per-element JcoMetaData by the same indexes as the value accessors.
	 */
	public static class MetaData
	{
		private DdshretvalType parent;

		private MetaData(DdshretvalType parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getFieldname()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getFieldval()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

	}

}
