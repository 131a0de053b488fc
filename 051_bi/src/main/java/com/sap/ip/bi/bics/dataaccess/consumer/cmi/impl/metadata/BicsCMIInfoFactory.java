/*
 * Maps class info names to the BICS CMI class info types and builds the top-level model info from
 * a selector. BicsCMIDataAccessModelInfo passes an instance of this factory to its base
 * constructor, and the names it creates class infos under are the strings matched here.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.dictionary.runtime.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelClassInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.InfoFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

/**
 * Factory class for the creation of CMI meta data.
 *
 * This class is used by CMI at top level of the BICS model only to obtain the
 * model Info.
 */
public class BicsCMIInfoFactory extends InfoFactory
{
	/**
	 * Constructor
	 */
	BicsCMIInfoFactory()
	{
	}

	/**
	 * The name is ignored. The context must be an ISelector, or the cast throws
	 * ClassCastException.
	 */
	@Override
	protected BaseModelInfo createModelInfo(String name, Object creationContext)
	{
		/* this must be an DataAccess */
		return new BicsCMIDataAccessModelInfo((ISelector)creationContext);
	}

	/**
	 * Dispatch is by exact, case-sensitive name. structureType and createStructureProperties are
	 * not used, and each branch passes the creation context on to the class info constructor.
	 */
	@Override
	protected BaseModelClassInfo createModelClassInfo(String name, BaseModelInfo modelInfo,
			IStructure structureType, boolean createStructureProperties, Object creationContext)
	{
		if ("DataAccess".equals(name))
		{
			return new BicsCMIDataAccessInfo(name, modelInfo, creationContext);
		}
		else if ("VariableProcessor".equals(name))
		{
			return new BicsCMIVariableProcessorInfo(name, modelInfo, creationContext);
		}
		
		else if ("Characteristic".equals(name))
		{
			return new BicsCMICharacteristicInfo(name, modelInfo, creationContext);
		}
		else if ("CharacteristicMember".equals(name))
		{
			return new BicsCMICharacteristicMemberInfo(name, modelInfo, creationContext);
		}
		else if ("Axis".equals(name))
		{
			return new BicsCMIAxisInfo(name, modelInfo, creationContext);
		}
		else if ("ResultSet".equals(name))
		{
			return new BicsCMIResultSetInfo(name, modelInfo, creationContext);
		}
		else if ("ResultSetFlatTable".equals(name))
		{
			return new BicsCMIResultSetFlatTableInfo(name, modelInfo, creationContext);
		}
		else if ("ResultSetFlatTableCell".equals(name))
		{
			return new BicsCMIResultSetFlatTableCellInfo(name, modelInfo, creationContext);
		}
		else if ("ResultSetTableRowColumnDescription".equals(name))
		{
			return new BicsCMIResultSetFlatTableColumnDescriptionInfo(name, modelInfo, creationContext);
		}
		
		else if ("ResultSetTableRow".equals(name))
		{
			return new BicsCMIResultSetFlatTableRowInfo(name, modelInfo, creationContext);
		}
		// Any name not listed, including null, gets null rather than an exception.
		return null;
		
	}
}
