/*
 * Input record for ME_START_UPD_BY_ROLES_AS_JOB that carries no elements. Its descriptor is built
 * with a count of 0 and no static block registers anything, so it has no typed accessors and its
 * MetaData view has no getters.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Input of ME_START_UPD_BY_ROLES_AS_JOB, with no elements.
 */
public class Me_Start_Upd_By_Roles_As_Job_Input extends AbstractType
{
	/**
	 * The class object is looked up by name once and cached in meStartUpdByRolesAsJobInputClass.
	 * That field has no initializer, so it keeps the value.
	 */
	private static final BaseTypeDescriptor staticDescriptor = AbstractType.createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_START_UPD_BY_ROLES_AS_JOB.Input", 0, 0, Me_Start_Upd_By_Roles_As_Job_Input.meStartUpdByRolesAsJobInputClass == null ? (Me_Start_Upd_By_Roles_As_Job_Input.meStartUpdByRolesAsJobInputClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Me_Start_Upd_By_Roles_As_Job_Input")) : Me_Start_Upd_By_Roles_As_Job_Input.meStartUpdByRolesAsJobInputClass, 1, "ME_START_UPD_BY_ROLES_AS_JOB", 0, 0, 0, null);

	private MetaData metadata = new MetaData(this);
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076325912853L);
	static Class meStartUpdByRolesAsJobInputClass;

	public Me_Start_Upd_By_Roles_As_Job_Input()
	{
		super(staticDescriptor, staticGenerationInfo, 1);
	}

	protected Me_Start_Upd_By_Roles_As_Job_Input(BaseTypeDescriptor descr, int oper)
	{
		super(descr, oper);
	}

	public MetaData metadata()
	{
		return metadata;
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError so that the lookup can run inside a static
	 * field initializer. Only the message of the original exception is carried over.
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
		private Me_Start_Upd_By_Roles_As_Job_Input parent;

		private MetaData(Me_Start_Upd_By_Roles_As_Job_Input parent)
		{
			this.parent = parent;
		}

	}

}
