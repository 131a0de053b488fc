/*
 * Writes a validation dump of a result set to an IValidationDataWriter, using the grid model given
 * to setup, which must run before fillGrid. fillGrid first emits header rows: info provider,
 * query, result set state, axis sizes, and the format axis and uniform currency unit scaling when
 * present. It then writes a column-number row and one row per grid row, each starting with its
 * 1-based row number. For each cell, writeObject picks the writer call from the kind of cell
 * object, and getType maps that object to an integer cell type code.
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
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationGridModel;

import java.io.IOException;
import java.io.Writer;

public class RsValidationDataGrid implements IRsValidationDataGrid {
	private IRsValidationGridModel model;

	@Override
	public void setup(final IRsValidationGridModel _model) {

		this.model = _model;
	}

	@Override
	public String getGrid() throws IOException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void getGrid(final Writer w) throws IOException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void fillGrid(final IValidationDataWriter dataWriter) {
		final int columnCount = this.model.getColumnCount();
		final int rowCount = this.model.getRowCount();

		final IResultSet rs = this.model.getResultSet();

		dataWriter.addElement("Info Provider");
		dataWriter.addElement(rs.getQueryView().getInfoProvider()
				.getText());
		dataWriter.addElement(rs.getQueryView().getInfoProvider()
				.getName());

		dataWriter.startNewRow();

		dataWriter.addElement("Query");
		dataWriter.addElement(rs.getQueryView().getText());
		dataWriter.addElement(rs.getQueryView().getName());

		dataWriter.startNewRow();

		// The second startNewRow leaves an empty row between the identity block and the state
		// block.
		dataWriter.startNewRow();

		dataWriter.addElement("Result set state");
		dataWriter.addElement(rs.getState().getName());

		dataWriter.startNewRow();
		dataWriter.addElement("Data columns");
		// Appending "" turns the axis size into its decimal string.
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
		IRsAxisTupleDataCellDetails cellDetails = rs.getDataCellDetails();
		if (cellDetails != null) {
			// Details are validated before reading, and the scaling row is written only for a
			// non-empty scaling.
			if (!cellDetails.isValid()) {
				cellDetails.validate();
			}
			String currencyUnitScaling = cellDetails.getFormattedUniformCurrencyUnitScaling();
			if (currencyUnitScaling != null && !currencyUnitScaling.equals("")) {
				dataWriter.addElement("Unique currency unit scaling");
				dataWriter.addElement(currencyUnitScaling);

				dataWriter.startNewRow();
			}
		}
		dataWriter.startNewRow();

		// The empty leading cell sits above the row-number column, so the column numbers
		// 1..columnCount line up with the data cells.
		dataWriter.addElement("");
		for (int x = 0; x < columnCount; x++) {
			dataWriter.addElement(x + 1 + "");
		}

		for (int y = 0; y < rowCount; y++) {
			dataWriter.startNewRow();
			dataWriter.addElement(y + 1 + "");
			for (int x = 0; x < columnCount; x++) {
				// The model is indexed as (column, row): getValueAt supplies the object that
				// drives type and alert level, and getStringAt supplies the displayed text.
				final Object obj = this.model.getValueAt(x, y);
				final String _text = this.model.getStringAt(x, y);
				writeObject(dataWriter, obj, _text);
			}
		}
	}

	private void writeObject(final IValidationDataWriter dataWriter, final Object obj, final String text) {
		if (obj instanceof IRsDataCell) {
			final IRsDataCell inj = (IRsDataCell) obj;
			// Data cells pass the absolute priority of their highest alert level.
			dataWriter.addElement(text, getType(obj), inj.getMaxAlertLevel().getAbsolutePriority());
		} else if (obj instanceof AxisObjectMember) {
			AxisObjectMember axisObjectMember = (AxisObjectMember) obj;

			if (((AxisObjectMember) obj).getAxisObject().getScalingFactor()) {
				dataWriter.addElement(text, getType(obj));
			} else if (axisObjectMember.getAxisObject().getInfoObject() instanceof IQvCharacteristic
					&& axisObjectMember.getTuple() != null) {
				int alertLevel = axisObjectMember.getTuple().getMaxAlertLevel().getAbsolutePriority();
				// Only slot 0 is written as a hierarchy node or leaf. Data-entry-enabled elements
				// keep LEAF and level 0, so they end up as a plain element.
				if (axisObjectMember.getAxisObject().getPresentationPosition() == 0) {
					IRsAxisTupleElement tupleElement = axisObjectMember.getTuple()
							.getElement((IQvCharacteristic) axisObjectMember.getAxisObject().getInfoObject());

					Hierarchy.DrillState drillState = Hierarchy.DrillState.LEAF;
					int displayLevel = 0;
					if (!tupleElement.isDataEntryEnabled()) {
						drillState = tupleElement.getDrillState();
						displayLevel = tupleElement.getDisplayLevel();
					}
					// Trimming strips the indent spaces that AxisObjectMember adds to the text,
					// since the display level is passed separately.
					if (drillState == Hierarchy.DrillState.EXPANDED || drillState == Hierarchy.DrillState.DRILL_DOWN) {
						dataWriter.addNodeElement(text.trim(), displayLevel, true, getType(obj), alertLevel);
					} else if (drillState == Hierarchy.DrillState.COLLAPSED) {
						dataWriter.addNodeElement(text.trim(), displayLevel, false, getType(obj), alertLevel);
					} else if (displayLevel > 0) {
						dataWriter.addLeafElement(text.trim(), displayLevel, getType(obj), alertLevel);
					} else {
						dataWriter.addElement(text, getType(obj), alertLevel);
					}
				} else {
					dataWriter.addElement(text, getType(obj), alertLevel);
				}
			} else {
				dataWriter.addElement(text, getType(obj));
			}
		} else {
			dataWriter.addElement(text, getType(obj));
		}
	}

	// Cell type code passed to the validation data writer
	private int getType(final Object obj) {
		// The checks run in order: 1 for data-entry enabled, 2 for detail, 3 otherwise, so a
		// detail cell that allows data entry still gets 1.
		if (obj instanceof IRsDataCell) {
			final IRsDataCell rsDataCell = (IRsDataCell) obj;
			if (rsDataCell.isDataEntryEnabled()) {
				return 1;
			} else if (rsDataCell.isDetail()) {
				return 2;
			} else {
				return 3;
			}
		}
		if (obj instanceof AxisObjectMember) {
			AxisObjectMember axisObjectMember = (AxisObjectMember) obj;
			// The scaling slot gets 4 before any info object checks.
			if (((AxisObjectMember) obj).getAxisObject().getScalingFactor()) {
				return 4;
			}

			IQvCharacteristic chars;
			int baseCellType;
			if (axisObjectMember.getAxisObject().getInfoObject() instanceof IQvCharacteristic) {
				chars = (IQvCharacteristic) axisObjectMember.getAxisObject().getInfoObject();
				baseCellType = 5;
			} else if (axisObjectMember.getAxisObject().getInfoObject() != null) {
				// An attribute is resolved to its container characteristic, so both kinds share
				// the result check below.
				chars = (IQvCharacteristic) ((IQvAttribute) axisObjectMember.getAxisObject().getInfoObject())
						.getAttributeContainer();
				baseCellType = 6;
			} else {
				return 0;
			}
			int charIdx = chars.getIndex();
			// Scans tuple elements 0 through the characteristic's index. If any of them is a
			// result member, the heading counts as a result heading and gets 7; otherwise it keeps
			// 5 or 6. For example, index 2 with element 1 a result member gives 7.
			for (int idx = 0; idx <= charIdx; idx++) {
				if (axisObjectMember.getTuple() == null) {
					break;
				}
				IQvCharacteristicMember member = axisObjectMember.getTuple().getElement(idx).getCharacteristicMember();

				if (member.getType() == MemberType.RESULT) {
					return 7;
				}
			}
			return baseCellType;
		}
		// Captions get 8; any other object, including null, gets 0.
		if (obj instanceof Caption) {
			return 8;
		}
		return 0;
	}

}
