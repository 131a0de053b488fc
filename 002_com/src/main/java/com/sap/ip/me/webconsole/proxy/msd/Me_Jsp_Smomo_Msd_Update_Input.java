/*
 * Carries the parameters sent to ME_JSP_SMOMO_MSD_UPDATE: nine single string values and one table.
 * At class load, a shared descriptor is created with ten elements, and the static block registers
 * each one by index. The string elements use String.class with no row instance, while SETUPFILES
 * names a list class and a row-type instance. Typed getters and setters read and write the
 * instance's values through baseTypeData() at the registered indexes. MetaData returns the
 * metadata entry for the same index, so all three places must agree on numbering.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of ME_JSP_SMOMO_MSD_UPDATE, with NAMESPACE at index 0, NAME at index 1, VERSION at index 2, APPLTYPE at index 3, RUNTIME at index 4, CLIENT_BUILDNUMBER at index 5, ROLEDEFAULT at index 6, HOMEPAGE_VISIBLE at index 7, TEXT at index 8, SETUPFILES at index 9.
 */
public class Me_Jsp_Smomo_Msd_Update_Input extends AbstractType
{
	/**
	 * The element count of 10 must cover indexes 0 through 9. This field has to be assigned before
	 * the static block, which reads it.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_MSD_UPDATE.Input", 10, 0, Me_Jsp_Smomo_Msd_Update_Input.meJspSmomoMsdUpdateInputClass == null ? (Me_Jsp_Smomo_Msd_Update_Input.meJspSmomoMsdUpdateInputClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Input")) : Me_Jsp_Smomo_Msd_Update_Input.meJspSmomoMsdUpdateInputClass, 1, "ME_JSP_SMOMO_MSD_UPDATE", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// Every string element is registered the same way, with String.class and a null row
		// instance; only the name and index change from one call to the next.
		AbstractType.descriptorSetElementProperties(desc, 0, "NAMESPACE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "NAMESPACE", String.class, null, new String[0][], "NAMESPACE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "NAME", String.class, null, new String[0][], "NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "APPLTYPE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "APPLTYPE", String.class, null, new String[0][], "APPLTYPE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "RUNTIME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "RUNTIME", String.class, null, new String[0][], "RUNTIME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "CLIENT_BUILDNUMBER", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "CLIENT_BUILDNUMBER", String.class, null, new String[0][], "CLIENT_BUILDNUMBER", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 6, "ROLEDEFAULT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "ROLEDEFAULT", String.class, null, new String[0][], "ROLEDEFAULT", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 7, "HOMEPAGE_VISIBLE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "HOMEPAGE_VISIBLE", String.class, null, new String[0][], "HOMEPAGE_VISIBLE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 8, "TEXT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", true, 0, 1, false, null, "TEXT", String.class, null, new String[0][], "TEXT", 0, 0, 0, -1, -1, -1, 0, 0, null);
		// SETUPFILES is the only list element. Its list class is loaded once into
		// memsdCustInterfaceTypeListClass, and the Memsd_Cust_InterfaceType instance initializes
		// that row class now.
		AbstractType.descriptorSetElementProperties(desc, 9, "SETUPFILES", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "SETUPFILES", Me_Jsp_Smomo_Msd_Update_Input.memsdCustInterfaceTypeListClass == null ? (Me_Jsp_Smomo_Msd_Update_Input.memsdCustInterfaceTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceTypeList")) : Me_Jsp_Smomo_Msd_Update_Input.memsdCustInterfaceTypeListClass, new Memsd_Cust_InterfaceType(), new String[0][], "SETUPFILES", 0, 0, 0, -1, -1, -1, 99, 0, null);
	}

	/**
	 * This initializer runs after the superclass constructor, so metadata() returns null if it is
	 * reached during super(...).
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325913040L);
	static Class meJspSmomoMsdUpdateInputClass;
	/**
	 * This field has no initializer, so the class reference the static block stored here is not
	 * overwritten when initialization reaches this line.
	 */
	static Class memsdCustInterfaceTypeListClass;

	/**
	 * The descriptor and generation info used here are complete once class initialization has
	 * finished, which precedes every constructor call.
	 */
	public Me_Jsp_Smomo_Msd_Update_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Gives subclasses a way to use a different descriptor; no GenerationInfo is passed on this
	 * path.
	 */
	protected Me_Jsp_Smomo_Msd_Update_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getNamespace()
	{
		// Returns the element at index 0 cast to String; an element that was never set comes back
		// as null.
		return (String)baseTypeData().getElementValue(0);
	}

	public void setNamespace(String elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public String getName()
	{
		return (String)baseTypeData().getElementValue(1);
	}

	public void setName(String elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public String getVersion()
	{
		return (String)baseTypeData().getElementValue(2);
	}

	public void setVersion(String elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public String getAppltype()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setAppltype(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	public String getRuntime()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setRuntime(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	/**
	 * Reads index 5, which the static block registered as CLIENT_BUILDNUMBER; the value is held as
	 * a String and is not parsed here.
	 */
	public String getClient_Buildnumber()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setClient_Buildnumber(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	public String getRoledefault()
	{
		return (String)baseTypeData().getElementValue(6);
	}

	public void setRoledefault(String elementValue)
	{
		baseTypeData().setElementValue(6, elementValue);
	}

	/**
	 * HOMEPAGE_VISIBLE is held as a String, not a boolean; any interpretation is left to the
	 * caller.
	 */
	public String getHomepage_Visible()
	{
		return (String)baseTypeData().getElementValue(7);
	}

	public void setHomepage_Visible(String elementValue)
	{
		baseTypeData().setElementValue(7, elementValue);
	}

	public String getText()
	{
		return (String)baseTypeData().getElementValue(8);
	}

	public void setText(String elementValue)
	{
		baseTypeData().setElementValue(8, elementValue);
	}

	public Memsd_Cust_InterfaceTypeList getSetupfiles()
	{
		// Returns index 9 cast to the list class registered for SETUPFILES.
		return (Memsd_Cust_InterfaceTypeList)baseTypeData().getElementValue(9);
	}

	public void setSetupfiles(Memsd_Cust_InterfaceTypeList elementValue)
	{
		baseTypeData().setElementValue(9, elementValue);
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing list or own class aborts
	 * static initialization.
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
		private Me_Jsp_Smomo_Msd_Update_Input parent;

		private MetaData(Me_Jsp_Smomo_Msd_Update_Input parent)
		{
			this.parent = parent;
		}

		/**
		 * Each MetaData getter mirrors the data accessor with the same name and uses the same
		 * index.
		 */
		public JcoMetaData getNamespace()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getName()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getVersion()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getAppltype()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getRuntime()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getClient_Buildnumber()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

		public JcoMetaData getRoledefault()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(6);
		}

		public JcoMetaData getHomepage_Visible()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(7);
		}

		public JcoMetaData getText()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(8);
		}

		public JcoMetaData getSetupfiles()
		{
			// Index 9 is the SETUPFILES list entry, the highest index in the descriptor.
			return (JcoMetaData)parent.baseTypeMetaData().getElement(9);
		}

	}

}
