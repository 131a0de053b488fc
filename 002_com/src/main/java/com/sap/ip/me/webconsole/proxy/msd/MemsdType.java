/*
 * Describes one row of the tables carried as MSD_LIST by the GETLIST input and output types, whose
 * static blocks each construct an instance of it. The row is nine string columns: three
 * identifying columns followed by creation and modification audit columns. A shared descriptor is
 * created at class load, and the static block registers the columns by index. Getters and setters
 * move values through baseTypeData() at those indexes. MetaData exposes the per-column metadata at
 * the same positions.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Structure MEMSD, with NAMESPACE at index 0, NAME at index 1, VERSION at index 2, CREATED_BY at index 3, CREATE_DATE at index 4, CREATE_TIME at index 5, MODIFIED_BY at index 6, MODIFY_DATE at index 7, MODIFY_TIME at index 8.
 */
public class MemsdType extends AbstractType
{
	/**
	 * The element count of 9 matches the nine indexes registered below. The class argument comes
	 * from the cached memsdTypeClass, which is loaded through classForName only while it is null.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(1, "urn:sap-com:document:sap:rfc:functions", "MEMSD", 9, 0, MemsdType.memsdTypeClass == null ? (MemsdType.memsdTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.MemsdType")) : MemsdType.memsdTypeClass, 1, "MEMSD", 0, 0, 0, null);
	static
	{
		BaseTypeDescriptor desc = staticDescriptor;
		// Every column is registered with String.class and no row instance, so dates and times are
		// carried as strings with no conversion in this class.
		AbstractType.descriptorSetElementProperties(desc, 0, "NAMESPACE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAMESPACE", String.class, null, new String[0][], "NAMESPACE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 1, "NAME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "NAME", String.class, null, new String[0][], "NAME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 2, "VERSION", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "VERSION", String.class, null, new String[0][], "VERSION", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 3, "CREATED_BY", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CREATED_BY", String.class, null, new String[0][], "CREATED_BY", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 4, "CREATE_DATE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CREATE_DATE", String.class, null, new String[0][], "CREATE_DATE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 5, "CREATE_TIME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "CREATE_TIME", String.class, null, new String[0][], "CREATE_TIME", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 6, "MODIFIED_BY", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MODIFIED_BY", String.class, null, new String[0][], "MODIFIED_BY", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 7, "MODIFY_DATE", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MODIFY_DATE", String.class, null, new String[0][], "MODIFY_DATE", 0, 0, 0, -1, -1, -1, 0, 0, null);
		AbstractType.descriptorSetElementProperties(desc, 8, "MODIFY_TIME", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, 1, false, null, "MODIFY_TIME", String.class, null, new String[0][], "MODIFY_TIME", 0, 0, 0, -1, -1, -1, 0, 0, null);
	}

	/**
	 * Assigned after super(...) returns, so metadata() is null if called from inside the
	 * superclass constructor.
	 */
	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912904L);
	/**
	 * This field has no initializer, so it keeps the value assigned during the descriptor's
	 * creation above.
	 */
	static Class memsdTypeClass;

	/**
	 * The static descriptor and generation info are complete once class initialization ends, which
	 * always precedes this constructor.
	 */
	public MemsdType()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	/**
	 * A subclass may pass its own descriptor here; this path supplies no GenerationInfo.
	 */
	protected MemsdType(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	public String getNamespace()
	{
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

	public String getCreated_By()
	{
		return (String)baseTypeData().getElementValue(3);
	}

	public void setCreated_By(String elementValue)
	{
		baseTypeData().setElementValue(3, elementValue);
	}

	/**
	 * CREATE_DATE is returned exactly as stored, as a String; nothing here checks or parses its
	 * format.
	 */
	public String getCreate_Date()
	{
		return (String)baseTypeData().getElementValue(4);
	}

	public void setCreate_Date(String elementValue)
	{
		baseTypeData().setElementValue(4, elementValue);
	}

	public String getCreate_Time()
	{
		return (String)baseTypeData().getElementValue(5);
	}

	public void setCreate_Time(String elementValue)
	{
		baseTypeData().setElementValue(5, elementValue);
	}

	public String getModified_By()
	{
		return (String)baseTypeData().getElementValue(6);
	}

	public void setModified_By(String elementValue)
	{
		baseTypeData().setElementValue(6, elementValue);
	}

	public String getModify_Date()
	{
		return (String)baseTypeData().getElementValue(7);
	}

	public void setModify_Date(String elementValue)
	{
		baseTypeData().setElementValue(7, elementValue);
	}

	/**
	 * Index 8 is the last column; the index and the cast must match the MODIFY_TIME registration
	 * in the static block.
	 */
	public String getModify_Time()
	{
		return (String)baseTypeData().getElementValue(8);
	}

	public void setModify_Time(String elementValue)
	{
		baseTypeData().setElementValue(8, elementValue);
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so it can be thrown from static
	 * initialization.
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
	 * Each MetaData holds its owning row and reads metadata through it, so entries follow the
	 * descriptor that row was built with.
	 */
	public static class MetaData
	{
		private MemsdType parent;

		private MetaData(MemsdType parent)
		{
			this.parent = parent;
		}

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

		public JcoMetaData getCreated_By()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(3);
		}

		public JcoMetaData getCreate_Date()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(4);
		}

		public JcoMetaData getCreate_Time()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(5);
		}

		public JcoMetaData getModified_By()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(6);
		}

		public JcoMetaData getModify_Date()
		{
			return (JcoMetaData)parent.baseTypeMetaData().getElement(7);
		}

		public JcoMetaData getModify_Time()
		{
			// Uses index 8, in step with getModify_Time and the MODIFY_TIME registration.
			return (JcoMetaData)parent.baseTypeMetaData().getElement(8);
		}

	}

}
