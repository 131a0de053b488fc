/*
 * Represents one dimension position of a tuple and lazily builds its member wrapper, choosing a
 * structure member when the characteristic at that position of the query view axis is a structure.
 * The hierarchy methods read the level number, children cardinality and drilled-down flag from
 * that member's cursor, falling back to leaf and collapsed defaults when a cursor column cannot be
 * read.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvCharacteristicMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvStructureMember;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;

import java.sql.SQLException;

class BIProviderRsAxisTupleElement 
		implements IProviderRsAxisTupleElement,
		IProviderRsAxisTupleElementHierarchySupport
{
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderRsAxisTupleElement.class);

	private final BIProviderResultSet.ResultSetInfo rsInfo;

	private final int axisIndex;
	private final int tupleIndex;
	private final int elementIndex;

	/**
	 * Created on first getCharacteristicMember call and reused afterwards.
	 */
	private IProviderQvCharacteristicMember member = null;


	BIProviderRsAxisTupleElement(BIProviderResultSet.ResultSetInfo aResultSetInfo, int anAxisIndex, int aTupleIndex, int anElementIndex)
	{
		rsInfo = aResultSetInfo;
		axisIndex = anAxisIndex;
		tupleIndex = aTupleIndex;
		elementIndex = anElementIndex;
	}

	public IProviderQvCharacteristicMember getCharacteristicMember()
	{
		try {
			traceLocation.entering("getCharacteristicMember()");

			if (member == null) {
				// The characteristic is looked up on each first access through the query view axis
				// at the converted index; elementIndex is used as the position in that axis's
				// characteristic list.
				if (getCharacteristic() instanceof IProviderQvStructure) {
					member = new BIProviderQvStructureMember(rsInfo, axisIndex, tupleIndex, elementIndex);
				}
				else {
					member = new BIProviderQvCharacteristicMember(rsInfo, axisIndex, tupleIndex, elementIndex);					
				}
			}

			return member;
		}
		finally {
			traceLocation.exiting();
		}
	}

	public int getDisplayLevel()
	{
		try {
			traceLocation.entering("getDisplayLevel()");

			try {
				BIProviderQvCharacteristicMember member = (BIProviderQvCharacteristicMember)getCharacteristicMember();

				// Reads the level number from the member's cursor; a read failure is rethrown as
				// BIRuntimeException.
				return member.getCursor().getInt(IBICursorColumn.LEVEL_NUMBER.toString());				
			}
			catch (final SQLException e) {
				throw new BIRuntimeException(e);
			}
		}
		finally {
			traceLocation.exiting();
		}
	}

	public Hierarchy.DrillState getDrillState()
	{
		try {
			traceLocation.entering("getDrillState()");

			BIProviderQvCharacteristicMember member = (BIProviderQvCharacteristicMember)getCharacteristicMember();
			// Leaf is tested first, so a node with no children reports LEAF even if its
			// drilled-down flag is true.
			if (isLeafNode(member)) {
				return Hierarchy.DrillState.LEAF;
			}
			else if (isExpandedNode(member)) {
				return Hierarchy.DrillState.EXPANDED;
			}
			else {
				return Hierarchy.DrillState.COLLAPSED;
			}			 
		}
		finally {
			traceLocation.exiting();
		}
	}

	private IProviderQvCharacteristic getCharacteristic()
	{
		try {
			traceLocation.entering("getCharacteristic()");

			// The stored index is in data-set order; convertAxisIdx swaps 0 and 1 when axes are
			// reversed, which maps it to the query view axis.
			IProviderQvCharacteristic characteristic = (IProviderQvCharacteristic)rsInfo.info.write.queryView.getAxis(rsInfo.convertAxisIdx(axisIndex))
					.getCharacteristics().get(elementIndex);

			return characteristic;
		}
		finally {
			traceLocation.exiting();
		}
	}

	private boolean isLeafNode(BIProviderQvCharacteristicMember aMember)
	{
		// Defaults to "0" so that a failed column read is treated as no children.
		String aVal = "0";
		try {
			aVal = aMember.getCursor().getString(IBICursorColumn.CHILDREN_CARDINALITY.toString());
		} catch (SQLException e) {
			//if no such cursor column, just assume "0" = no children = leaf node
		}

		// A value such as "0" counts as a leaf, while "3" does not.
		return aVal.startsWith("0") && aVal.endsWith("0");
	}

	private boolean isExpandedNode(BIProviderQvCharacteristicMember aMember)
	{
		String aVal = "false";
		try {
			aVal = aMember.getCursor().getString(IBICursorColumn.MEMBER_DRILLED_DOWN.toString());
		} catch (SQLException e) {
			//if no such cursor column, just assume "false" collapsed node
		}

		// Only a case-insensitive "true" counts as expanded; any other value, or the "false"
		// default after a failed read, gives collapsed.
		return "true".equalsIgnoreCase(aVal);
	}
}
