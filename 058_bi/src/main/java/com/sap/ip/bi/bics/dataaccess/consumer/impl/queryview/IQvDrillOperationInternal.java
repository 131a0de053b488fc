package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;

import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

/**
 *
 * Internal stuff for drillOperations.
 */
public interface IQvDrillOperationInternal extends IQvDrillOperation, IStateDomWriter {

	/**
	 * Returns the axis tuple element of this drill operation within the given result set.
	 */
	IRsAxisTupleElement getAxisTupleElement(IResultSet resultSet);

	/**
	 * Retrieve the level number for a given axis tuple element
	 */
	int calculateDrillLevelForLevelVisibility(IResultSet resultSet, IRsAxisTupleElement axisTupleElement);

	/**
	 * Takes an axis tuple element, while getCondensationMember returns a characteristic member.
	 * The two are not a symmetric getter/setter pair.
	 */
	void setCondensationElement(IRsAxisTupleElement axisTupleElement);
	
	IQvCharacteristicMember getCondensationMember();

    public boolean execute(IResultSetBase resultSet);
}
