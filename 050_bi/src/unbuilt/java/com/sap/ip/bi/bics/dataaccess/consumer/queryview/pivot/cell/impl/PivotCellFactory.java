/*
 * Stateless cell factory. Data and header cells are new instances on each call, scaling, select,
 * title and twin cells come from static creators on PivotCell, and the overloads that take
 * settings and title state pass them through to TitleCellFactory.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.impl.DataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.impl.HeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.title.impl.TitleCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

public class PivotCellFactory implements IPivotCellFactory
{
	public PivotCellFactory()
	{
	}

	@Override
	public IDataPivotCell createDataCell()
	{
		return new DataPivotCell();
	}

	@Override
	public IHeaderPivotCell createHeaderCell()
	{
		return new HeaderPivotCell();
	}

	@Override
	public IPivotCell createScalingCell()
	{
		// The no-argument scaling, title and twin creators take no table state; the title and twin
		// overloads below build cells from settings and title state instead.
		return PivotCell.createScalingCell();
	}

	@Override
	public IPivotCell createSelectCell(Axis axis, boolean isEnabled, boolean isSelected)
	{
		return PivotCell.createSelectCell(axis, isEnabled, isSelected);
	}

	@Override
	public IPivotCell createTitleCell()
	{
		return PivotCell.createTitleCell();
	}

	@Override
	public IPivotCell createTwinCell()
	{
		return PivotCell.createTwinCell();
	}

	@Override
	public IPivotCell createTitleCell(IPivotTableSettings settings, ITitleState titleState, Axis axisReference, boolean isTwinCellContent)
	{
		return TitleCellFactory.createCell(settings, titleState, axisReference, isTwinCellContent);
	}
	
	/**
	 * A twin cell is built from two title states, one left and one right, passed on unchanged
	 * together with the settings.
	 */
	@Override
	public IPivotCell createTwinCell(IPivotTableSettings settings, ITitleState titleStateLeft, ITitleState titleStateRight)
	{
		return TitleCellFactory.createTwinCell(settings, titleStateLeft, titleStateRight);
	}

}
