/*
 * Static helpers that convert between a query view's data cells and the DATA_CELL parameter
 * structure used in sort commands. buildDataCellElement writes each structure member of a cell as
 * a CHARACTERISTIC_MEMBER child holding INFO_OBJECT and MEMBER_NAME. findDataCell and
 * findDataCells read that structure back, resolving members through getInfoObjectMember and
 * keeping only structure members. findDataCell yields at most one cell, while findDataCells treats
 * empty or "*" member names as wildcards and may return several.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class Tools
{
	private static String EMPTY = "";

	static IQvDataCell findDataCell(IParameterList parameterList, IQueryView queryView)
	{

		// Without structures the query view is asked for its data cell through the no-argument
		// getDataCell, and the parameters are not read.
		if (queryView.countStructures() == 0) {
			return queryView.getDataCell();
		}

		// Check for <DATA_CELL>
		if (!parameterList.exists(SharedMetadataParameter.DATA_CELL.getName())) {
			// Once structures exist, a DATA_CELL element is required to pick a cell.
			return null;
		}

		// Find all <CHARACTERSITIC_MEMBER> on first level
		// Collect structures
		IParameter dataCellParam = parameterList.getParameter(SharedMetadataParameter.DATA_CELL.getName());

		ParameterEnumeration childEnum = dataCellParam.getChildList().getParameters();
		List structureList = new ArrayList();
		// Children other than CHARACTERISTIC_MEMBER are ignored. Members that do not resolve, or
		// that are not structure members, are skipped silently here, unlike in findDataCells.
		while (childEnum.hasMoreElements()) {
			IParameter characteristicMemberParam = childEnum.nextElement();

			if (characteristicMemberParam.getName().equalsIgnoreCase(SharedMetadataParameter.CHARACTERISTIC_MEMBER.getName())) {
				IInfoObjectMember member = getInfoObjectMember(characteristicMemberParam.getChildList(), queryView);
				if (member instanceof IQvStructureMember) {
					structureList.add(member);
				}
			}
		}

		// No structure member gives null, and one member selects by that member alone. With two or
		// more, only the first two are used, e.g. members A and B give getDataCell(A, B).
		if (structureList.isEmpty()) {
			return null;
		} else if (structureList.size() == 1) {
			return queryView.getDataCell((IQvStructureMember) structureList.get(0));
		} else {
			return queryView.getDataCell((IQvStructureMember) structureList.get(0), (IQvStructureMember) structureList.get(1));
		}
	}

	static Collection findDataCells(IParameterList parameterList, IQueryView queryView)
	{

		// Without structures every data cell matches.
		if (queryView.countStructures() == 0) {
			return queryView.getDataCells().unmodifiableList();
		}

		// Check for <DATA_CELL>
		if (!parameterList.exists(SharedMetadataParameter.DATA_CELL.getName())) {
			return Collections.EMPTY_LIST;
		}

		// Find all <CHARACTERSITIC_MEMBER> on first level
		// Collect structures
		IParameter dataCellParam = parameterList.getParameter(SharedMetadataParameter.DATA_CELL.getName());

		ParameterEnumeration childEnum = dataCellParam.getChildList().getParameters();
		List structureList = new ArrayList();
		while (childEnum.hasMoreElements()) {
			IParameter characteristicMemberParam = childEnum.nextElement();

			if (characteristicMemberParam.getName().equalsIgnoreCase(SharedMetadataParameter.CHARACTERISTIC_MEMBER.getName())) {
				String memberName = characteristicMemberParam.getChildList().getValueWithDefault(
						SharedMetadataParameter.MEMBER_NAME.getName(), EMPTY);
				// An empty or "*" member name leaves that structure unrestricted, so it adds
				// nothing to the list.
				if (memberName.length() > 0 && !"*".equals(memberName)) {
					IInfoObjectMember member = getInfoObjectMember(characteristicMemberParam.getChildList(), queryView);
					// A named member that does not resolve matches no data cell. A member that is not
					// a structure member restricts no structure and is skipped.
					if (member == null) {
						return Collections.EMPTY_LIST;
					}
					if (member instanceof IQvStructureMember) {
						structureList.add(member);
					}
				}
			}
		}

		// No restricting member means all cells match.
		if (structureList.isEmpty()) {
			return queryView.getDataCells().unmodifiableList();
		} else if (structureList.size() == 1) {
			// With one structure the member identifies a single cell. With two structures, e.g.
			// only a key figure member given, every cell of that member across the other structure
			// is returned.
			if (queryView.countStructures() == 1) {
				List result = new ArrayList(1);
				IQvDataCell dataCell = queryView.getDataCell((IQvStructureMember) structureList.get(0));
				if (dataCell != null) {
					result.add(dataCell);
				}
				return result;
			} else if (queryView.countStructures() == 2) {
				return ((IQvStructureMember) structureList.get(0)).getDataCells().unmodifiableList();
			}
			// Reached when only one member is given but the structure count is neither one nor
			// two, which matches nothing.
			return Collections.EMPTY_LIST;
		} else {
			// Two or more members select the cell at the intersection of the first two, and a list
			// of at most one cell is returned.
			List result = new ArrayList(1);
			IQvDataCell dataCell = queryView.getDataCell((IQvStructureMember) structureList.get(0),
					(IQvStructureMember) structureList.get(1));
			if (dataCell != null) {
				result.add(dataCell);
			}
			return result;
		}
	}

	static IParameter buildDataCellElement(IQvDataCell dataCell)
	{

		// DATA_CELL
		IParameter dataCellElement = buildParameterElementWithChildList(SharedMetadataParameter.DATA_CELL, true);

		// add structures
		int idx = 0;
		// Indices are probed from 0 until getStructureMember returns null. Each member is stored
		// at the same index, so a cell with two members gets children at positions 0 and 1, in
		// order.
		while (true) {
			IQvStructureMember structureMember = dataCell.getStructureMember(idx);

			if (structureMember != null) {
				IParameter memberElement = buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_MEMBER,
						true);

				memberElement.getChildList()
						.set(SharedMetadataParameter.INFO_OBJECT.getName(), structureMember.getInfoObject().getName());
				memberElement.getChildList().set(SharedMetadataParameter.MEMBER_NAME.getName(), structureMember.getName());

				dataCellElement.getChildList().set(memberElement, idx);
			} else {
				break;
			}
			idx++;
		}

		return dataCellElement;
	}

	static IInfoObjectMember getInfoObjectMember(IParameterList parameterList, IQueryView queryView)
	{

		// INFO_OBJECT is preferred, and CHARACTERISTIC serves as a fallback name when INFO_OBJECT
		// is absent or empty.
		String infoobjectName = parameterList.getValueWithDefault(SharedMetadataParameter.INFO_OBJECT.getName(), EMPTY);
		if (infoobjectName.length() == 0) {
			infoobjectName = parameterList.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), EMPTY);
		}

		IInfoObject infoObject = queryView.getCharacteristic(infoobjectName);
		// An unresolved characteristic gives null, and the member lookup result is returned
		// unchanged, so callers must handle null from either step.
		if (infoObject != null) {
			String memberName = parameterList.getValueWithDefault(SharedMetadataParameter.MEMBER_NAME.getName(), EMPTY);
			return infoObject.getMember(memberName);
		}

		return null;
	}

	/**
	 * Builds a new parameter element for a given IMetadataParameter.
	 *
	 * @param metadataParameter The parameter specifying the element name.
	 * @param createChildList If true, adds an empty child list to the element.
	 * @see com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter
	 * @return A parameter element.
	 */
	static IParameter buildParameterElementWithChildList(IMetadataParameter metadataParameter, boolean createChildList)
	{
		IParameter element = ParameterFactory.createParameter(metadataParameter.getName());
		// Every caller in this class passes true and then writes into getChildList(), so that list
		// must exist.
		if (createChildList) {
			element.setChildList(ParameterFactory.createParameterList());
		}
		return element;
	}
}
