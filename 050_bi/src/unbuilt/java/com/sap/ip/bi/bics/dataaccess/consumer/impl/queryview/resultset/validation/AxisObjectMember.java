/*
 * Renders one axis cell of the validation grid as text by combining a column description with the
 * axis tuple of one row. toString takes one of three paths: the uniform currency/unit scaling
 * text, an attribute value of the characteristic found in the tuple, or the characteristic
 * member's own value, which may be indented and marked with its drill state. Whichever path is
 * taken, a cell that finds nothing to show becomes an empty string rather than null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

public class AxisObjectMember {
	/**
	 * Used only for the scaling-factor cell when no tuple is given, to read the data cell details
	 * of the whole result set.
	 */
	private final IResultSet m_resultSet;
	public AxisObject axisObject;

	public IRsAxisTuple tuple;

	AxisObjectMember(IResultSet resultSet, AxisObject axisObject, IRsAxisTuple tuple) {
		this.m_resultSet = resultSet;
		this.axisObject = axisObject;
		this.tuple = tuple;
	}

	public String toString() {
		String str = null;
		// Scaling cells use the tuple's own details when a tuple is given; otherwise they use the
		// result set's details, which are validated first if they are not yet valid.
		if (this.axisObject.scalingFactor) {
			if (tuple != null) {
				IRsAxisTupleDataCellDetails dataDetailCell = tuple.getDataCellDetails();
				if (dataDetailCell != null)
					str = dataDetailCell.getFormattedUniformCurrencyUnitScaling();
			} else {
				IRsAxisTupleDataCellDetails dataDetailCell = m_resultSet.getDataCellDetails();
				if (dataDetailCell != null) {
					if (!dataDetailCell.isValid())
						dataDetailCell.validate();
					str = dataDetailCell.getFormattedUniformCurrencyUnitScaling();
				}
			}
		} else if (this.axisObject.infoObject instanceof IQvAttribute) {
			// An attribute has no tuple element of its own, so the element of the characteristic
			// that holds the attribute is looked up instead.
			IQvAttribute attributeObject = (IQvAttribute) this.axisObject.infoObject;
			IQvCharacteristic ivCharObject = (IQvCharacteristic) attributeObject.getAttributeContainer();
			IRsAxisTupleElement ivTupleElement = tuple.getElement(ivCharObject);
			int index = ivTupleElement.getIndex();
			// A member equal to the one in the previous tuple is left blank, so a repeated key is
			// shown only once.
			boolean ivRepeatedManb = tuple.isElementSameAsPrevious(index);
			if (!ivRepeatedManb) {
				IQvCharacteristicMember char_member = ivTupleElement.getCharacteristicMember();
				if (char_member == null) {
					str = null;
				} else if (char_member.getType() == MemberType.RESULT) {
					// A result (total) member shows its text only in the first presentation
					// column; its other presentation columns stay empty.
					if (this.axisObject.presentationPosition == 0)
						str = char_member.getText();
				} else {
					IInfoObjectMember attMember = char_member.getAttributeMember(attributeObject);
					if (attMember != null)
						str = attMember.getValue(this.axisObject.infoObject.getResultSetPresentations()
								.get(this.axisObject.presentationPosition), PresentationType.RESULT_SET);
				}
			}
		} else {
			IQvCharacteristic charObject = (IQvCharacteristic) this.axisObject.infoObject;

			IRsAxisTupleElement ivTupleElement = null;
			// With no characteristic, the first tuple element is taken.
			if (null == charObject) {
				ivTupleElement = tuple.getElement(0);
			} else if (tuple != null) {
				ivTupleElement = tuple.getElement(charObject);
			}
			if (ivTupleElement != null) {
				int index = ivTupleElement.getIndex();
				boolean ivRepeatedManb = tuple.isElementSameAsPrevious(index);
				if (!ivRepeatedManb) {
					IQvCharacteristicMember char_member = ivTupleElement.getCharacteristicMember();
					if (char_member != null) {
						if (char_member.getType() == MemberType.RESULT) {
							if (this.axisObject.presentationPosition == 0)
								str = char_member.getText();
						} else {
							StringBuffer value = new StringBuffer();

							// The indent and drill marker go only into the first presentation
							// column; for example, display level 2 of a collapsed node gives six
							// spaces and then "+ " before the value.
							if (this.axisObject.presentationPosition == 0) {
								// Add indent for hierarchical characteristics
								if (!ivTupleElement.isDataEntryEnabled() && ivTupleElement.getDisplayLevel() > 0) {
									int tab = ivTupleElement.getDisplayLevel();
									for (int i = 0; i < tab; i++)
										value.append("   ");
								}

								// Add +/- to indicate hierarchy for
								// hierarchical characteristics
								if (!ivTupleElement.isDataEntryEnabled()) {
									if (ivTupleElement.getDrillState() == Hierarchy.DrillState.EXPANDED
											|| ivTupleElement.getDrillState() == Hierarchy.DrillState.DRILL_DOWN)
										value.append("- ");
									else if (ivTupleElement.getDrillState() == Hierarchy.DrillState.COLLAPSED)
										value.append("+ ");
								}
							}
							IModifiableList<Presentation> presentations;
							// Hierarchy nodes take their presentations from the node type; other
							// members take them from their info object.
							if(char_member.getType().isNode()) {
								presentations = char_member.getNode().getNodeType().getResultSetPresentations();
							} else {
								presentations = ((IQvInfoObjectMember)char_member).getInfoObject().getResultSetPresentations();
							}
							Presentation presentation = null;
							// A position beyond the available presentations leaves str null, so
							// the cell ends up empty and the indent built above is dropped.
							if (presentations.size() > this.axisObject.presentationPosition) {
								presentation = presentations.get(this.axisObject.presentationPosition);
							}
							if (null != presentation) {
								value.append(
										char_member.getValue(presentation, PresentationType.RESULT_SET));
								str = value.toString();
							}
						}
					}
				}
			}
		}
		if (str == null)
			str = "";
		return str;
	}
}
