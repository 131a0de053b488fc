/*
 * Exposes a header pivot cell as get/set pairs: table settings, the owning momentum section, the
 * result axis, the characteristic member or attribute member it shows, its presentation, header
 * state and parallel span, the data provider, and hierarchy flag, alignment and drill state.
 * Nothing in this interface ties one property to another or requires an order of calls.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header;

import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;

public interface IHeaderPivotCell extends IPivotCell {

	public IPivotTableSettings getSettings();

	public void setSettings(IPivotTableSettings settings);

	public ISection_I_Momentum getMomentum();

	public void setMomentum(ISection_I_Momentum momentum);

	public IRsAxis getResultAxis();

	public void setResultAxis(IRsAxis resultAxis);

	public IQvCharacteristicMember getCharacteristicMember();

	public void setCharacteristicMember(IQvCharacteristicMember characteristicMember);

	public Presentation getPresentation();

	public void setPresentation(Presentation presentation);

	/**
	 * The characteristic is the only read-only property here; unlike the attribute, it has no
	 * setter.
	 */
	public IQvCharacteristic getCharacteristic();

	public IAttributeMember getAttributeMember();

	public void setAttributeMember(IAttributeMember attributeMember);

	public IQvAttribute getAttribute();

	public void setAttribute(IQvAttribute attribute);

	/**
	 * Same header state type that a header line returns; it tracks the span start cell, scaling
	 * factor and totals.
	 */
	public IHeaderState getHeaderState();

	public void setHeaderState(IHeaderState headerState);

	/**
	 * Carries a mutable remaining-span count.
	 */
	public IParallelSpan getParallelSpan();

	public void setParallelSpan(IParallelSpan parallelSpan);

	public ICommunicationProcessor getDataProvider();

	public void setDataProvider(ICommunicationProcessor dataProvider);

	public boolean isHierarchyCell();

	public void setIsHierarchyCell(boolean isHierarchyCell);

	public Alignment getHierarchyAlignment();

	public void setHierarchyAlignment(Alignment hierarchyAlignment);

	public Hierarchy.DrillState getBicsDrillState();

	public void setBicsDrillState(Hierarchy.DrillState bicsDrillState);
}
