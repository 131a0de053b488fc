/*
 * Stores a header pivot cell's rendering context as plain fields, with no logic beyond one derived
 * getter. Callers fill the fields through setters, and reset clears every one of them so the
 * instance can be reused for another cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header;

import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.cell.PivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IParallelSpan;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;

/**
 * A pivot cell of the HEADER type that carries the characteristic, attribute, hierarchy and axis
 * context that a header cell needs.
 */
public class HeaderPivotCell extends PivotCell implements IHeaderPivotCell {

	private IPivotTableSettings m_settings;
	private ISection_I_Momentum m_momentum;
	/**
	 * Refers to a header state owned elsewhere, such as by a HeaderLine. This cell only reads and
	 * stores the reference.
	 */
	private IHeaderState m_headerState;
	/**
	 * Shared span bookkeeping object. Like the header state, it is referenced here, not owned.
	 */
	private IParallelSpan m_parallelSpan;

	private IQvCharacteristicMember m_characteristicMember;
	private IAttributeMember m_attributeMember;
	private IQvAttribute m_attribute;
	private boolean m_isHierarchyCell;
	private Hierarchy.DrillState m_drillState;
	private Alignment m_hierarchyAlignment;
	private ICommunicationProcessor m_dataProvider;
	private IRsAxis m_rsAxis;
	private Presentation m_presentation;

	public HeaderPivotCell() {
		// Fixes the cell type as HEADER for the lifetime of the instance. reset does not change
		// it.
		super(PivotCellType.HEADER);
	}

	@Override
	public void reset() {
		// The base class is reset first, and then every field declared here returns to null or
		// false. Without this, values from the cell's previous use would appear on the reused
		// cell.
		super.reset();

		m_settings = null;
		m_momentum = null;
		// Only the references are dropped. The HeaderState and ParallelSpan objects themselves are
		// not reset here.
		m_headerState = null;
		m_parallelSpan = null;
		m_characteristicMember = null;
		m_attributeMember = null;
		m_attribute = null;
		// False is the default, so a reused cell counts as a hierarchy cell only after
		// setIsHierarchyCell(true).
		m_isHierarchyCell = false;
		m_drillState = null;
		m_hierarchyAlignment = null;
		m_dataProvider = null;
		m_rsAxis = null;
		m_presentation = null;
	}

	public boolean isHierarchyCell() {
		return m_isHierarchyCell;
	}

	public void setIsHierarchyCell(boolean isHierarchyCell) {
		m_isHierarchyCell = isHierarchyCell;
	}

	public IQvCharacteristicMember getCharacteristicMember() {
		return m_characteristicMember;
	}

	public void setCharacteristicMember(IQvCharacteristicMember member) {
		m_characteristicMember = member;
	}

	/**
	 * No separate characteristic field exists. The characteristic is read from the stored member
	 * and is null whenever no member is set, including after reset.
	 */
	public IQvCharacteristic getCharacteristic() {
		if (m_characteristicMember == null) {
			return null;
		}
		return m_characteristicMember.getCharacteristic();
	}

	public IQvAttribute getAttribute() {
		return m_attribute;
	}

	public void setAttribute(IQvAttribute attribute) {
		m_attribute = attribute;
	}

	public IAttributeMember getAttributeMember() {
		return m_attributeMember;
	}

	public void setAttributeMember(IAttributeMember member) {
		m_attributeMember = member;
	}

	public IHeaderState getHeaderState() {
		return m_headerState;
	}

	public void setHeaderState(IHeaderState headerState) {
		m_headerState = headerState;
	}

	public IParallelSpan getParallelSpan() {
		return m_parallelSpan;
	}

	public void setParallelSpan(IParallelSpan parallelSpan) {
		m_parallelSpan = parallelSpan;
	}

	public Alignment getHierarchyAlignment() {
		return m_hierarchyAlignment;
	}

	public void setHierarchyAlignment(Alignment alignment) {
		m_hierarchyAlignment = alignment;
	}

	public ICommunicationProcessor getDataProvider() {
		return m_dataProvider;
	}

	public void setDataProvider(ICommunicationProcessor dataProvider) {
		m_dataProvider = dataProvider;
	}

	public IRsAxis getResultAxis() {
		return m_rsAxis;
	}

	public void setResultAxis(IRsAxis axis) {
		m_rsAxis = axis;
	}

	/**
	 * Null after reset until a drill state is set.
	 */
	public Hierarchy.DrillState getBicsDrillState() {
		return m_drillState;
	}

	public void setBicsDrillState(Hierarchy.DrillState drillState) {
		m_drillState = drillState;
	}

	public ISection_I_Momentum getMomentum() {
		return m_momentum;
	}

	public void setMomentum(ISection_I_Momentum momentum) {
		m_momentum = momentum;
	}

	public void setSettings(IPivotTableSettings settings) {
		m_settings = settings;
	}

	public IPivotTableSettings getSettings() {
		return m_settings;
	}

	public Presentation getPresentation() {
		return m_presentation;
	}

	public void setPresentation(Presentation presentation) {
		m_presentation = presentation;
	}

}
