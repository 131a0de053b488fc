/*
 * Holds the context of one pivot header cell: the characteristic member, attribute and attribute
 * member it shows, its header state and parallel span, hierarchy flag, drill state and alignment,
 * communication processor, result axis, table settings, momentum and presentation. Every value is
 * a plain field with a getter and setter. The characteristic is the only derived value, read
 * through the member. reset clears all of them after the parent reset so the instance can be
 * refilled for another cell, and the getters return null or false until the setters run again.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.impl;

import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.impl.PivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IParallelSpan;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;

public class HeaderPivotCell extends PivotCell implements IHeaderPivotCell {

	private IPivotTableSettings m_settings;
	private ISection_I_Momentum m_momentum;
	/**
	 * Stored as the reference handed to setHeaderState, with no checks, and cleared by reset.
	 */
	private IHeaderState m_headerState;
	private IParallelSpan m_parallelSpan;
	private IQvCharacteristicMember m_characteristicMember;
	private IAttributeMember m_attributeMember;
	private IQvAttribute m_attribute;
	/**
	 * Both the Java default and reset leave this false, so a cell counts as a hierarchy cell only
	 * after an explicit setIsHierarchyCell(true).
	 */
	private boolean m_isHierarchyCell;
	/**
	 * Drill state and hierarchy alignment stay null until set, so readers of getBicsDrillState and
	 * getHierarchyAlignment must handle the absent case.
	 */
	private Hierarchy.DrillState m_drillState;
	private Alignment m_hierarchyAlignment;
	/**
	 * The communication processor is only stored and handed back; nothing in this class calls it.
	 */
	private ICommunicationProcessor m_dataProvider;
	private IRsAxis m_rsAxis;
	private Presentation m_presentation;
	
	/**
	 * The parent receives the HEADER cell type here; every field declared in this class starts at
	 * its Java default, null or false.
	 */
	public HeaderPivotCell() {
		super(PivotCellType.HEADER);
	}

	@Override
	public void reset() {
		// The parent state is cleared first, then every field here, so a recycled cell keeps
		// nothing from the cell it showed before.
		super.reset();

		m_settings = null;
		m_momentum = null;
		m_headerState = null;
		m_parallelSpan = null;
		m_characteristicMember = null;
		m_attributeMember = null;
		m_attribute = null;
		m_isHierarchyCell = false;
		m_drillState = null;
		m_hierarchyAlignment = null;
		m_dataProvider = null;
		m_rsAxis = null;
		m_presentation = null;
	}
	
	/**
	 * Returns true if the header cell forms a hierarchy element, i.e. characteristic and member of the current cell correspond
	 * to the nodes in the drill range. 
	 *
	 * @return true if the header cell forms a hierarchy element in the drill range, otherwise false.
	 */
	@Override
	public boolean isHierarchyCell() {
		return m_isHierarchyCell;
	}

	/**
	 * Marks the current header cell to represent a hierarchy node that is part of the drill range.
	 * 
	 * @param isHierarchyCell true if characteristic and member of this cell correspond hierarchy nodes part of the drill range,
	 *                        otherwise false.
	 */
	@Override
	public void setIsHierarchyCell(boolean isHierarchyCell) {
		this.m_isHierarchyCell = isHierarchyCell;
	}
	
	@Override
	public IQvCharacteristicMember getCharacteristicMember() {
		return m_characteristicMember;
	}

	@Override
	public void setCharacteristicMember(IQvCharacteristicMember member) {
		m_characteristicMember = member;
	}

	@Override
	public IQvCharacteristic getCharacteristic() {
		// A cell with no member, such as one just reset, has no characteristic either, so null is
		// returned instead of calling through a null reference.
		if (m_characteristicMember == null) {
			return null;
		}
		
		return m_characteristicMember.getCharacteristic();
	}

	@Override
    public IQvAttribute getAttribute() {
        return this.m_attribute;
    }

    @Override
    public void setAttribute(IQvAttribute attribute) {
        this.m_attribute = attribute;
    }

    @Override
	public IAttributeMember getAttributeMember() {
		return m_attributeMember;
	}

	@Override
	public void setAttributeMember(IAttributeMember member) {
		m_attributeMember = member;
	}

	@Override
	public IHeaderState getHeaderState() {
		return m_headerState;
	}

	@Override
	public void setHeaderState(IHeaderState headerState) {
		m_headerState = headerState;
	}

	@Override
	public IParallelSpan getParallelSpan() {
		return m_parallelSpan;
	}

	@Override
	public void setParallelSpan(IParallelSpan parallelSpan) {
		m_parallelSpan = parallelSpan;
	}

	@Override
	public Alignment getHierarchyAlignment() {
		return m_hierarchyAlignment;
	}

	@Override
	public void setHierarchyAlignment(Alignment alignment) {
		m_hierarchyAlignment = alignment;
	}

	@Override
	public ICommunicationProcessor getDataProvider() {
		return m_dataProvider;
	}

	@Override
	public void setDataProvider(ICommunicationProcessor dataProvider) {
		this.m_dataProvider = dataProvider;
	}

	@Override
	public IRsAxis getResultAxis() {
		return m_rsAxis;
	}
	
	@Override
	public void setResultAxis(IRsAxis axis) {
		m_rsAxis = axis;
	}
	
	@Override
	public Hierarchy.DrillState getBicsDrillState() {
		return m_drillState;
	}

	@Override
	public void setBicsDrillState(Hierarchy.DrillState drillState) {
		m_drillState = drillState;
	}

	@Override
	public ISection_I_Momentum getMomentum() {
		return m_momentum;
	}

	@Override
	public void setMomentum(ISection_I_Momentum momentum) {
		m_momentum = momentum;
	}

	@Override
	public void setSettings(IPivotTableSettings settings) {
		// Settings and momentum are stored as given, with no checks, so null is accepted and later
		// returned unchanged.
		m_settings = settings;
		
	}

	@Override
	public IPivotTableSettings getSettings() {
		return m_settings;
	}

	@Override
	public Presentation getPresentation() {
		return m_presentation;
	}

	@Override
	public void setPresentation(Presentation presentation) {
		m_presentation = presentation;
	}
}
