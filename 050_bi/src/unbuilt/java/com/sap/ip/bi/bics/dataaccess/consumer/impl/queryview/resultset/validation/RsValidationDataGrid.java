/*
 * Writes a result set, as laid out by a SampleGridModel, to a validation data writer. fillGrid
 * first emits descriptive rows (info provider, query, result set state, axis sizes, format axis,
 * uniform scaling). It then writes a header of 1-based column numbers, followed by one row per
 * model row, each led by its own 1-based number. Each cell goes through writeObject, which chooses
 * plain, alert-weighted or hierarchy node/leaf output, and through getType, which gives the writer
 * a numeric type code for the cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

public class RsValidationDataGrid {

	SampleGridModel model;

	public RsValidationDataGrid(SampleGridModel model) {
		this.model = model;
	}

	public void fillGrid(IValidationDataWriter dataWriter) {
		int cols = model.getColumnCount();
		int rows = model.getRowCount();

		IResultSet rs = model.getResultSet();
		dataWriter.addElement("Info Provider");
		dataWriter.addElement(rs.getQueryView().getInfoProvider().getText());
		dataWriter.addElement(rs.getQueryView().getInfoProvider().getName());
		dataWriter.startNewRow();

		dataWriter.addElement("Query");
		dataWriter.addElement(rs.getQueryView().getText());
		dataWriter.addElement(rs.getQueryView().getName());
		dataWriter.startNewRow();
		dataWriter.startNewRow();

		dataWriter.addElement("Result set state");
		dataWriter.addElement(rs.getState().getName());
		dataWriter.startNewRow();

		dataWriter.addElement("Data columns");
		dataWriter.addElement(rs.getColumnsAxis().size() + "");
		dataWriter.startNewRow();

		dataWriter.addElement("Data rows");
		dataWriter.addElement(rs.getRowsAxis().size() + "");
		dataWriter.startNewRow();

		dataWriter.startNewRow();
		IQvAxis formatAxis = rs.getQueryView().getFormatAxis();
		if (formatAxis != null) {
			dataWriter.addElement("Format axis");
			dataWriter.addElement(formatAxis.getAxisName().getName());
			dataWriter.startNewRow();
		}
		// The details are validated before they are read, as in the scaling cell of
		// AxisObjectMember; the line is written only when the scaling text is neither null nor
		// empty.
		final IRsAxisTupleDataCellDetails dataDetailCell = rs.getDataCellDetails();
		if (null != dataDetailCell) {
			if (!dataDetailCell.isValid())
				dataDetailCell.validate();
			String unitScaling = dataDetailCell.getFormattedUniformCurrencyUnitScaling();
			if (null != unitScaling && !unitScaling.equals("")) {
				dataWriter.addElement("Unique currency unit scaling");
				dataWriter.addElement(unitScaling);
				dataWriter.startNewRow();
			}
		}
		dataWriter.startNewRow();

		// Label
		dataWriter.addElement("");

		// Columns labels
		for (int i = 0; i < cols; i++) {
			// Column numbers are 1-based and follow an empty corner cell, so with 3 columns the
			// header reads blank, 1, 2, 3.
			dataWriter.addElement((i + 1) + "");
		}

		// Values
		for (int j = 0; j < rows; j++) {
			dataWriter.startNewRow();
			// Row labels
			dataWriter.addElement((j + 1) + "");
			for (int i = 0; i < cols; i++) {
				// The column index comes first: getValueAt(i, j) takes column i and row j, and
				// getStringAt supplies the text written for that cell.
				Object obj = model.getValueAt(i, j);
				String s = model.getStringAt(i, j);

				writeObject(dataWriter, obj, s);

			}

		}
	}

	/**
	 * Data cells and characteristic cells with a tuple carry the absolute priority of their
	 * maximum alert level; scaling cells, attribute cells and other objects are written without
	 * one.
	 */
	private void writeObject(IValidationDataWriter dataWriter, Object obj, String s) {
		if (obj instanceof IRsDataCell) {
			IRsDataCell rsDataCell = (IRsDataCell) obj;
			int maxAlertLevel = rsDataCell.getMaxAlertLevel().getAbsolutePriority();
			dataWriter.addElement(s, getType(obj), maxAlertLevel);
		} else if (obj instanceof AxisObjectMember) {
			AxisObjectMember axisMem = (AxisObjectMember) obj;
			if (((AxisObjectMember) obj).axisObject.scalingFactor) {
				dataWriter.addElement(s, getType(obj));
			} else if (axisMem.axisObject.infoObject instanceof IQvCharacteristic && axisMem.tuple != null) {
				int maxAlertLevel = axisMem.tuple.getMaxAlertLevel().getAbsolutePriority();
				// Only the first presentation column of a characteristic is written as a hierarchy
				// element; its other columns are written as plain elements.
				if (axisMem.axisObject.presentationPosition == 0) {
					IQvCharacteristic charObject = (IQvCharacteristic) axisMem.axisObject.infoObject;
					IRsAxisTupleElement ivTupleElement = axisMem.tuple.getElement(charObject);

					// A data-entry-enabled element keeps these defaults of LEAF and level 0, so it
					// always ends up as a plain element.
					int displayLevelAlt = 0;
					Hierarchy.DrillState ivDrillState = Hierarchy.DrillState.LEAF;
					if (!ivTupleElement.isDataEntryEnabled()) {
						ivDrillState = ivTupleElement.getDrillState();

						displayLevelAlt = ivTupleElement.getDisplayLevel();
					}
					// Expanded or drilled-down nodes are written as open nodes and collapsed ones
					// as closed; the text is trimmed so the leading indent spaces built by
					// AxisObjectMember are dropped, while the level is passed on separately.
					if (ivDrillState == Hierarchy.DrillState.EXPANDED || ivDrillState == Hierarchy.DrillState.DRILL_DOWN) {
						dataWriter.addNodeElement(s.trim(), displayLevelAlt, true, getType(obj), maxAlertLevel);
					} else if (ivDrillState == Hierarchy.DrillState.COLLAPSED) {
						dataWriter.addNodeElement(s.trim(), displayLevelAlt, false, getType(obj), maxAlertLevel);
					} else if (displayLevelAlt > 0) {
						// A level above zero without a node drill state is written as a hierarchy
						// leaf; at level 0 the cell stays a plain element with untrimmed text.
						dataWriter.addLeafElement(s.trim(), displayLevelAlt, getType(obj), maxAlertLevel);
					} else {
						dataWriter.addElement(s, getType(obj), maxAlertLevel);
					}
				} else {
					dataWriter.addElement(s, getType(obj), maxAlertLevel);
				}
			} else {
				dataWriter.addElement(s, getType(obj));
			}
		} else {
			dataWriter.addElement(s, getType(obj));
		}
	}

	/**
	 * Data cells are checked in the order planning, detail, other, so a data-entry-enabled detail
	 * cell counts as planning (1).
	 */
	private int getType(Object object) {
		if (object instanceof IRsDataCell) {
			IRsDataCell rsDataCell = (IRsDataCell) object;
			if (rsDataCell.isDataEntryEnabled()) {
				// planning
				return 1;
			} else if (rsDataCell.isDetail()) {
				// detail
				return 2;
			} else {
				// other data cell
				return 3;
			}
		} else if (object instanceof AxisObjectMember) {
			AxisObjectMember axisMem = (AxisObjectMember) object;
			if (((AxisObjectMember) object).axisObject.scalingFactor) {
				// scaling factor
				return 4;
			} else {
				IQvCharacteristic characteristic;
				int result;

				if (axisMem.axisObject.infoObject instanceof IQvCharacteristic) {
					characteristic = (IQvCharacteristic) axisMem.axisObject.infoObject;
					// regular characteristic on axis
					result = 5;
				} else if (axisMem.axisObject.infoObject == null) {
					// dummy object
					return 0;
				} else {
					IQvAttribute attribute = (IQvAttribute) axisMem.axisObject.infoObject;
					IQvCharacteristic charObject = (IQvCharacteristic) attribute.getAttributeContainer();
					characteristic = charObject;
					// attribute
					result = 6;
				}
				// A characteristic or attribute cell becomes a total (7) if any tuple element from
				// position 0 up to the characteristic's index is a result member; for example,
				// with index 2 and element 1 a result, the cell gets 7 even though element 2 is an
				// ordinary member.
				int index = characteristic.getIndex();
				for (int h = 0; h <= index; h++) {
					if (axisMem.tuple != null) {
						IRsAxisTupleElement tupleElem = axisMem.tuple.getElement(h);
						IQvCharacteristicMember char_member = tupleElem.getCharacteristicMember();
						if (char_member.getType() == MemberType.RESULT) {
							// total
							result = 7;
							break;
						}
					}
				}
				return result;
			}
		} else if (object instanceof Caption) {
			// caption
			return 8;
		}
		return 0;
	}
}
