/*
 * Fills one data cell of the pivot display from a resultset cell. set() first resets the cell to
 * plain, right-aligned data, then copies the value text, unit, documents, drag-and-drop, input,
 * lock, alert and emphasis state from the resultset cell. With a null resultset cell only that
 * reset state remains. The style is decided in steps, and later steps override earlier ones.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.cell.PivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

/**
 *         A pivot cell containing the value of a resultset data cell
 */
public class DataPivotCell extends PivotCell implements IDataPivotCell
{

	/**
	 * True only when the resultset cell supports value locking and its value is locked.
	 */
	private boolean isLocked = false;

	/**
	 * Create an empty dataCell
	 */
	public DataPivotCell()
	{
		super(PivotCellType.DATA);
		setStyleScheme(GenericSemanticCellStyle.STANDARD);
	}

	public void set(	IApplication app,
						IRsDataCell rsCell,
						CellType passiveType,
						int passiveIndex,
						int passiveSubIndex,
						boolean isUnitVisible,
						boolean total,
						boolean hasDocuments)
	{
		// Reset first so that a reused cell keeps nothing from its previous value.
		reset();
		setPivotCellType(PivotCellType.DATA);
		setStyleScheme(GenericSemanticCellStyle.STANDARD);
		setHorizontalAlignment(GenericAlignment.FORCE_RIGHT);

		if (rsCell != null)
		{
			setResultsetDataCell(rsCell);
			setPassiveTransferParameter(passiveType, passiveIndex, passiveSubIndex);
			setDragDropObject(rsCell);
			setIsDropTarget(true);
			setDocuments(rsCell);
			setIsDocumentSymbolVisible(hasDocuments);
			setIsUnitVisible(isUnitVisible);
			setCurrencyUnit(rsCell.getCurrencyUnit());
			// app is read only in this branch, so it may be null only when rsCell is null.
			boolean prop = app.getProperties().getBooleanValue(ApplicationProperties.PROPERTY_DISPLAY_MIXED_VALUES);
			setDisplayMixedUnitCurrencyValue(prop);

			// Invalid values and visible units use the formatted value; a valid value with the
			// unit hidden shows the plain value string.
			if (!rsCell.getValueException().isValidValue())
			{
				setText(rsCell.getFormattedValue());
			}
			else if (isUnitVisible)
			{
				setText(rsCell.getFormattedValue());
			}
			else
			{
				setText(rsCell.getValueString());
			}
			// Input shows only when entry is enabled and the value is not locked; a cell that does
			// not support locking counts as unlocked.
			setIsDataInputVisible((rsCell.isDataEntryEnabled() && (!rsCell.supportsValueLocking() || !rsCell
					.isValueLocked())));
			if (isDataInputVisible())
			{
				setHasInvalidValue(rsCell.hasInvalidValue() || rsCell.getInvalidValueMessages().size() > 0);
			}
			else
			{
				// Read-only style marks cells closed to input in a query view that otherwise
				// accepts input.
				boolean isGlobalInputEnabled = rsCell.getResultSet().getQueryView().isDataEntryEnabled();
				if (isGlobalInputEnabled)
				{
					setStyleScheme(GenericSemanticCellStyle.READ_ONLY);
				}
			}
			// Runs after the read-only step, so totals always end up with the TOTAL style.
			if (total)
			{
				setStyleScheme(GenericSemanticCellStyle.TOTAL);
			}

			// Uses the same lock test as the input check above, stored as its own flag.
			setIsLocked(rsCell.supportsValueLocking() && rsCell.isValueLocked());

			setAlertLevel(rsCell.getMaxAlertLevel());
			setAlertThreshold(rsCell.getMaxAlertThreshold());
			setAlertThresholds(rsCell.getAlertThresholds());

			IQvDataCell qvDataCell = rsCell.getDataCell();
			// Emphasis is copied only when a query-view data cell exists; otherwise it is not set
			// here.
			if (qvDataCell != null)
			{
				setIsEmphasized(qvDataCell.isEmphasized());
			}
		}
	}

	/**
	 * @param isLocked The isLocked to set.
	 */
	public void setIsLocked(boolean isLocked)
	{
		this.isLocked = isLocked;
	}

	/**
	 * @return Returns the isLocked.
	 */
	public boolean isLocked()
	{
		return isLocked;
	}

}
