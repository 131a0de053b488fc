/*
 * Creates pivot table cells by delegation and holds no state of its own. Data and header cells are
 * new instances of their concrete classes. Scaling, select, title and twin cells come from
 * PivotCell's static creators. The overloads that take settings and title state are built by
 * TitleCellFactory instead.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.cell;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data.DataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header.HeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.title.TitleCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

public class PivotCellFactory implements IPivotCellFactory {

	@Override
	public IDataPivotCell createDataCell() {
		// Each call returns a separate new cell.
		return new DataPivotCell();
	}

	@Override
	public IHeaderPivotCell createHeaderCell() {
		return new HeaderPivotCell();
	}

	@Override
	public IPivotCell createScalingCell() {
		return PivotCell.createScalingCell();
	}

	@Override
	public IPivotCell createSelectCell(Axis axis, boolean isEnabled, boolean isSelected) {
		// The axis and both flags are passed on unchanged.
		return PivotCell.createSelectCell(axis, isEnabled, isSelected);
	}

	@Override
	public IPivotCell createTitleCell() {
		return PivotCell.createTitleCell();
	}

	@Override
	public IPivotCell createTwinCell() {
		return PivotCell.createTwinCell();
	}

	@Override
	public IPivotCell createTitleCell(IPivotTableSettings settings, ITitleState titleState, Axis axisReference, boolean isTwinCellContent) {
		// Unlike the no-argument title cell, this one is shaped by the settings, the title state
		// and whether it is content of a twin cell.
		return TitleCellFactory.createCell(settings, titleState, axisReference, isTwinCellContent);
	}

	@Override
	public IPivotCell createTwinCell(IPivotTableSettings settings, ITitleState titleStateLeft, ITitleState titleStateRight) {
		// A twin cell combines a left and a right title state into one cell.
		return TitleCellFactory.createTwinCell(settings, titleStateLeft, titleStateRight);
	}
}
