/*
 * Holds one BWAFDEPL record as eight string slots inside the proxy framework's base-type data,
 * each at a fixed index. The descriptor is built once when the class loads, and a static block
 * registers every element on it, so all instances share one layout. Each typed getter and setter
 * reads or writes its own slot through baseTypeData(), and the nested MetaData view returns the
 * element metadata stored at the same index. Waf_Deviceconfig_Upd_Input passes a fresh instance of
 * this type as the row prototype for its ADD and DELETE lists.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure BWAFDEPL, with DEPLID at index 0, USERNAME at index 1, APPLNAME at index 2, VERSION at index 3, STATE at index 4, PROTECTED at index 5, CHANGEDAT at index 6, CHANGETIM at index 7.
 */
public class BwafdeplType extends AbstractType
{
	/**
	 * The descriptor is created before the static block below runs, so the block always finds it.
	 * The class argument is looked up by name only while bwafdeplTypeClass is still null, and the
	 * result is cached there. The count passed here is 8, which matches the indices 0 to 7 filled
	 * in below, so adding a field means raising this count as well.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "BWAFDEPL", 8, 0, BwafdeplType.bwafdeplTypeClass == null ? (BwafdeplType.bwafdeplTypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplType")) : BwafdeplType.bwafdeplTypeClass, 1, "BWAFDEPL", 0, 0, 0, null);
	/**
	 * Registers the elements in index order, and every accessor and MetaData getter depends on
	 * those indices. If a registration moves to another index while the accessors keep their old
	 * numbers, the getters read the wrong field without any error.
	 */
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		AbstractType.descriptorSetElementProperties(desc, 0, "DEPLID", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "DEPLID", String.class, null, new String[0][], "DEPLID", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "USERNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "USERNAME", String.class, null, new String[0][], "USERNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "APPLNAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "APPLNAME", String.class, null, new String[0][], "APPLNAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "STATE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "STATE", String.class, null, new String[0][], "STATE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "PROTECTED", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "PROTECTED", String.class, null, new String[0][], "PROTECTED", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 6, "CHANGEDAT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CHANGEDAT", String.class, null, new String[0][], "CHANGEDAT", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 7, "CHANGETIM", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CHANGETIM", String.class, null, new String[0][], "CHANGETIM", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Each instance gets its own MetaData view, which holds a back-reference so that its getters
	 * read this object's metadata.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912734L);
	/**
	 * This field has no initializer, so the class object stored in it while staticDescriptor was
	 * being built is kept and not reset when class initialization reaches this declaration.
	 */
	static Class bwafdeplTypeClass;

	/**
	 * Uses the shared descriptor and generation info, so every instance made this way has the
	 * eight-element layout.
	 */
	public BwafdeplType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass supply its own descriptor and operation value instead of the shared ones.
	 */
	protected BwafdeplType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Returns the stored Object cast to String. Anything stored through the setters satisfies the
	 * cast, because they accept only String.
	 */
	public String getDeplid()
	{
		return (String)baseTypeData().getElementValue(0);
	}

	/**
	 * Each setter writes only its own index, so a record can be filled field by field in any
	 * order.
	 */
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

	public String getApplname()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setApplname(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getVersion()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setVersion(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getState()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setState(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	public String getProtected()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setProtected(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	public String getChangedat()
	{
		return (String)baseTypeData().getElementValue(6);
	}

	public void setChangedat(String elementValue)
	{
		baseTypeData().setElementValue(6, elementValue);
	}

	public String getChangetim()
	{
		return (String)baseTypeData().getElementValue(7);
	}

	public void setChangetim(String elementValue)
	{
		baseTypeData().setElementValue(7, elementValue);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, because this
	 * method is called from a static field initializer. The new error carries only the message of
	 * the original exception, not the exception itself as its cause.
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
	 * Exposes element metadata by field name, and each getter uses the same index as the matching
	 * value accessor. For example, getState here and getState on the record both use index 4.
	 */
	public static class MetaData
	{
		private BwafdeplType parent;

		private MetaData(BwafdeplType parent)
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

		public JcoMetaData getApplname()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getVersion()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getState()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getProtected()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

		public JcoMetaData getChangedat()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(6);
		}

		public JcoMetaData getChangetim()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(7);
		}

	}

}
