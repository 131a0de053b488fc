/*
 * Pairs an axis slot with one axis tuple of a result set and renders that heading cell's text in
 * toString. The text comes from one of three paths: the uniform currency unit scaling for the
 * scaling slot, the attribute member value for an attribute slot, or otherwise the characteristic
 * member value with hierarchy indent and drill markers. A member repeated from the previous tuple
 * yields an empty cell, and every path returns "" instead of null. RsValidationDataGrid reads the
 * axis object and the tuple to choose the cell type and alert level.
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
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationAxisObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationAxisObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class AxisObjectMember implements IRsValidationAxisObjectMember {
	private final AxisObject m_axisObject;
	private final IRsAxisTuple m_tuple;
	private final IResultSet m_resultSet;

	AxisObjectMember(final IResultSet _resultSet, final AxisObject axisObject, final IRsAxisTuple tuple) {
		this.m_resultSet = _resultSet;
		this.m_axisObject = axisObject;
		this.m_tuple = tuple;
	}

	@Override
	public IRsValidationAxisObject getAxisObject() {
		return this.m_axisObject;
	}

	@Override
	public IRsAxisTuple getTuple() {
		return this.m_tuple;
	}

	@Override
	public String toString() {
		String result = null;
		if (this.m_axisObject.scalingFactor) {
			// With a tuple, the scaling comes from that tuple's own data cell details; without
			// one, the result set's details are used instead.
			if (this.m_tuple != null) {

				final IRsAxisTupleDataCellDetails rsAxisTupleDataCellDetails = this.m_tuple
						.getDataCellDetails();
				if (rsAxisTupleDataCellDetails != null) {
					result = rsAxisTupleDataCellDetails.getFormattedUniformCurrencyUnitScaling();
				}
			} else {
				IRsAxisTupleDataCellDetails rsAxisTupleDataCellDetails = this.m_resultSet.getDataCellDetails();
				if (rsAxisTupleDataCellDetails != null) {
					// The result set's details are validated first when not yet valid, so the
					// formatted scaling matches the current data.
					if (!rsAxisTupleDataCellDetails.isValid()) {
						rsAxisTupleDataCellDetails.validate();
					}
					result = rsAxisTupleDataCellDetails.getFormattedUniformCurrencyUnitScaling();
				}
			}
		} else if (this.m_axisObject.infoObject instanceof IQvAttribute) {
			final IQvAttribute attribute = (IQvAttribute) this.m_axisObject.infoObject;
			// The attribute is looked up through its container characteristic, because tuple
			// elements are fetched by characteristic.
			final IQvCharacteristic characteristic = (IQvCharacteristic) attribute.getAttributeContainer();
			final IRsAxisTupleElement tupleElement = this.m_tuple.getElement(characteristic);
			final int tupleIndex = tupleElement.getIndex();
			// The value is suppressed when this element repeats the previous tuple's member, so
			// repeated headings show as blank cells.
			if (!this.m_tuple.isElementSameAsPrevious(tupleIndex)) {
				final IQvCharacteristicMember member = tupleElement.getCharacteristicMember();

				if (member == null) {
					result = null;
				} else if (member.getType() == MemberType.RESULT) {
					if (this.m_axisObject.presentationPosition == 0) {
						result = member.getText();
					}
				} else {
					// The attribute value is read in the presentation found at this slot's
					// position in the attribute's result set presentations.
					final IInfoObjectMember infoObjectMember = member.getAttributeMember(attribute);
					if (infoObjectMember != null) {
						result = infoObjectMember
								.getValue(this.m_axisObject.infoObject.getResultSetPresentations()
										.get(this.m_axisObject.presentationPosition), PresentationType.RESULT_SET);
					}
				}
			}
		} else {
			final IQvCharacteristic characteristic = (IQvCharacteristic) this.m_axisObject.infoObject;
			IRsAxisTupleElement tupleElement = null;
			// With no characteristic on the slot, the first tuple element is used.
			if (characteristic == null) {
				tupleElement = this.m_tuple.getElement(0);
			} else if (this.m_tuple != null) {
				tupleElement = this.m_tuple.getElement(characteristic);
			}
			if (tupleElement != null) {
				final int tupleIndex = tupleElement.getIndex();
				if (!this.m_tuple.isElementSameAsPrevious(tupleIndex)) {
					final IQvCharacteristicMember member = tupleElement.getCharacteristicMember();
					if (member != null) {
						if (member.getType() == MemberType.RESULT) {
							if (this.m_axisObject.presentationPosition == 0) {
								result = member.getText();
							}
						} else {
							// The builder comes from BiStringBuilderFactory and is turned into the
							// result by resolveAndRelease.
							final BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(AxisObjectMember.class);
							if (this.m_axisObject.presentationPosition == 0) {
								// Only slot 0 carries hierarchy decoration: three spaces per
								// display level (level 2 gives six spaces), then "- " for expanded
								// or drilled-down nodes and "+ " for collapsed ones.
								// Data-entry-enabled elements get neither.
								if (!tupleElement.isDataEntryEnabled() && tupleElement.getDisplayLevel() > 0) {
									int level = tupleElement.getDisplayLevel();
									for (int i = 0; i < level; i++) {
										buffer.append("   ");
									}
								}
								if (!tupleElement.isDataEntryEnabled()) {
									if (tupleElement.getDrillState() == Hierarchy.DrillState.EXPANDED
											|| tupleElement.getDrillState() == Hierarchy.DrillState.DRILL_DOWN) {
										buffer.append("- ");
									} else if (tupleElement.getDrillState() == Hierarchy.DrillState.COLLAPSED) {
										buffer.append("+ ");
									}
								}
							}
							IModifiableList<Presentation> presList;
							// Hierarchy nodes take their presentations from their node type, other
							// members from their info object.
							if (member.getType().isNode()) {
								presList = member.getNode().getNodeType().getResultSetPresentations();
							} else {
								presList = member.getInfoObject().getResultSetPresentations();
							}
							Presentation pres = null;
							// A position past the end of the list leaves pres null, so the result
							// stays null and an empty string is returned; with two presentations,
							// position 2 gives "".
							if (presList.size() > this.m_axisObject.presentationPosition) {
								pres = presList.get(this.m_axisObject.presentationPosition);
							}
							if (pres != null) {
								buffer.append(member.getValue(pres, PresentationType.RESULT_SET));
								result = buffer.resolveAndRelease();
							}
						}
					}
				}
			}
		}
		if (result == null) {
			return "";
		} else {
			return result;
		}
	}
}
