/*
 * Carries the four table parameters sent to the ME_JSP_SMOMO_MSD_GETLIST function. When the class
 * loads, it builds one descriptor that every instance shares. The static block then registers each
 * table under a fixed index, together with its list class and an instance of its row type. Getters
 * and setters read and write each instance's own values through baseTypeData() at those indexes.
 * The nested MetaData reads per-table metadata from baseTypeMetaData() at the same indexes, so an
 * index must match in all three places.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of ME_JSP_SMOMO_MSD_GETLIST, with MSD_LIST at index 0, MSD_PROP at index 1, MSD_TEXT at index 2, MSD_CUST at index 3.
 */
public class Me_Jsp_Smomo_Msd_Getlist_Input extends AbstractType
{
	/**
	 * This field must be assigned before the static block below runs, because static initializers
	 * execute in textual order and the block reads it. The class argument is resolved through
	 * classForName and cached in meJspSmomoMsdGetlistInputClass.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_MSD_GETLIST.Input", 4, 0, Me_Jsp_Smomo_Msd_Getlist_Input.meJspSmomoMsdGetlistInputClass == null ? (Me_Jsp_Smomo_Msd_Getlist_Input.meJspSmomoMsdGetlistInputClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Input")) : Me_Jsp_Smomo_Msd_Getlist_Input.meJspSmomoMsdGetlistInputClass, 1, "ME_JSP_SMOMO_MSD_GETLIST", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// The list class is loaded only while its cache field is still null. Building the row-type
		// instance here initializes that row class as part of this class's initialization.
		AbstractType.descriptorSetElementProperties(desc, 0, "MSD_LIST", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "MSD_LIST", Me_Jsp_Smomo_Msd_Getlist_Input.memsdTypeListClass == null ? (Me_Jsp_Smomo_Msd_Getlist_Input.memsdTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.msd.MemsdTypeList")) : Me_Jsp_Smomo_Msd_Getlist_Input.memsdTypeListClass, new MemsdType(), new String[0][], "MSD_LIST", 0, 0, 0, -1, -1, -1, 99, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "MSD_PROP", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "MSD_PROP", Me_Jsp_Smomo_Msd_Getlist_Input.memsdPropTypeListClass == null ? (Me_Jsp_Smomo_Msd_Getlist_Input.memsdPropTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_PropTypeList")) : Me_Jsp_Smomo_Msd_Getlist_Input.memsdPropTypeListClass, new Memsd_PropType(), new String[0][], "MSD_PROP", 0, 0, 0, -1, -1, -1, 99, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "MSD_TEXT", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "MSD_TEXT", Me_Jsp_Smomo_Msd_Getlist_Input.memsdTextTypeListClass == null ? (Me_Jsp_Smomo_Msd_Getlist_Input.memsdTextTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_TextTypeList")) : Me_Jsp_Smomo_Msd_Getlist_Input.memsdTextTypeListClass, new Memsd_TextType(), new String[0][], "MSD_TEXT", 0, 0, 0, -1, -1, -1, 99, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "MSD_CUST", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "MSD_CUST", Me_Jsp_Smomo_Msd_Getlist_Input.memsdCustTypeListClass == null ? (Me_Jsp_Smomo_Msd_Getlist_Input.memsdCustTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_CustTypeList")) : Me_Jsp_Smomo_Msd_Getlist_Input.memsdCustTypeListClass, new Memsd_CustType(), new String[0][], "MSD_CUST", 0, 0, 0, -1, -1, -1, 99, 0, null);
	}

	/**
	 * Instance field initializers run after the superclass constructor returns, so metadata()
	 * yields null if it is reached from inside that constructor.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912989L);
	/**
	 * These cache fields have no initializer, so the values the static block stored in them
	 * survive. Adding "= null" would reset them when initialization reaches these lines, which
	 * come after the block.
	 */
	static Class meJspSmomoMsdGetlistInputClass;
	static Class memsdTypeListClass;
	static Class memsdPropTypeListClass;
	static Class memsdTextTypeListClass;
	static Class memsdCustTypeListClass;

	/**
	 * The shared descriptor and generation info are both set during class initialization, which
	 * finishes before any constructor body runs.
	 */
	public Me_Jsp_Smomo_Msd_Getlist_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * Lets a subclass pass its own descriptor and operation value; no GenerationInfo is supplied
	 * on this path.
	 */
	protected Me_Jsp_Smomo_Msd_Getlist_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public MemsdTypeList getMsd_List()
	{
		// Returns whatever is held at index 0, cast to the list class registered for MSD_LIST; it
		// can be null if nothing was stored.
		return (MemsdTypeList)baseTypeData().getElementValue(0);
	}

	public void setMsd_List(MemsdTypeList elementValue)
	{
		baseTypeData().setElementValue(0, elementValue);
	}

	public Memsd_PropTypeList getMsd_Prop()
	{
		return (Memsd_PropTypeList)baseTypeData().getElementValue(1);
	}

	public void setMsd_Prop(Memsd_PropTypeList elementValue)
	{
		baseTypeData().setElementValue(1, elementValue);
	}

	public Memsd_TextTypeList getMsd_Text()
	{
		return (Memsd_TextTypeList)baseTypeData().getElementValue(2);
	}

	public void setMsd_Text(Memsd_TextTypeList elementValue)
	{
		baseTypeData().setElementValue(2, elementValue);
	}

	public Memsd_CustTypeList getMsd_Cust()
	{
		return (Memsd_CustTypeList)baseTypeData().getElementValue(3);
	}

	public void setMsd_Cust(Memsd_CustTypeList elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	/**
	 * Converts the checked ClassNotFoundException into an Error so the static initializers can
	 * call this; a missing class makes the whole class fail to initialize.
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
		private Me_Jsp_Smomo_Msd_Getlist_Input parent;

		private MetaData(Me_Jsp_Smomo_Msd_Getlist_Input parent)
		{
			this.parent = parent;
		}

		public JcoMetaData getMsd_List()
		{
			// Reads through the owning instance, so each MetaData reflects the descriptor its
			// parent was built with.
			return (JcoMetaData)parent.baseTypeMetaData().getElement(0);
		}

		public JcoMetaData getMsd_Prop()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(1);
		}

		public JcoMetaData getMsd_Text()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(2);
		}

		public JcoMetaData getMsd_Cust()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

	}

}
