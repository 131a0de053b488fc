package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.impl;

import com.sap.ip.bi.base.application.display.attributes.PagingType;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IAxisSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

/**
 * Axis specific tech settings
 */
public class AxisSettings implements IAxisSettings {

	/**
	 * No cell selection until a mode is set. setSelectMode stores whatever it is given, null
	 * included.
	 */
	private SelectMode m_selectMode = SelectMode.NONE; // default
	/**
	 * Both commands stay null until set. The interface ties them to SINGLE_WITH_CMDS.
	 */
	private ICommandSequence m_deactivationCmd;
	private ICommandSequence m_activationCmd;
	private int m_dataFrom = 0; // default
	/**
	 * -1, the CALCULATED marker, rather than a real line count.
	 */
	private int m_dataMaxCount = IPivotTableSettings.CALCULATED; // default
	private PagingType m_pagingType = PagingType.BY_PAGE; // default
	private int m_blockSize = IPivotTableSettings.CALCULATED; // default
	/**
	 * Backs the paging step count accessors, not the block size.
	 */
	private int m_blockStepSize = IPivotTableSettings.CALCULATED; // default
	private boolean m_isHeaderVisible = true; // default
	/**
	 * Backs getStartIndex. setStartIndex keeps it at 0 or above.
	 */
	private int m_visibleStart = IPivotTableSettings.FIRST;

	/**
	 * Set all values from the given settings.
	 * 
	 * @param method - get values from here
	 */
	public void putAll(IAxisSettings method) {
		// The command objects are copied by reference, so both settings then share the same
		// ICommandSequence instances. The start index is copied last: if the source reports a
		// negative one, setStartIndex throws after every other field has already been overwritten.
		setBlockSize(method.getBlockSize());
		setPagingStepCount(method.getPagingStepCount());
		setPagingType(method.getPagingType());
		setSelectMode(method.getSelectMode());
		setDataFrom(method.getDataFrom());
		setDataMaxCount(method.getDataMaxCount());
		setIsHeaderVisible(method.isHeaderVisible());
		setActivationCmd(method.getActivationCmd());
		setDeactivationCmd(method.getDeactivationCmd());
		setStartIndex(method.getStartIndex());
	}

	public void setIsHeaderVisible(boolean isHeaderVisible) {
		m_isHeaderVisible = isHeaderVisible;
	}

	public boolean isHeaderVisible() {
		return m_isHeaderVisible;
	}

	public void setDataFrom(int dataFrom) {
		m_dataFrom = dataFrom;
	}

	public int getDataFrom() {
		return m_dataFrom;
	}

	public int getDataMaxCount() {
		return m_dataMaxCount;
	}

	public void setDataMaxCount(int dataMaxCount) {
		m_dataMaxCount = dataMaxCount;
	}

	public void setBlockSize(int blockSize) {
		m_blockSize = blockSize;
	}

	public int getBlockSize() {
		return m_blockSize;
	}

	public SelectMode getSelectMode() {
		return m_selectMode;
	}

	public void setSelectMode(SelectMode selectMode) {
		m_selectMode = selectMode;
	}

	public ICommandSequence getActivationCmd() {
		return m_activationCmd;
	}

	public ICommandSequence getDeactivationCmd() {
		return m_deactivationCmd;
	}

	public void setActivationCmd(ICommandSequence activationCmd) {
		m_activationCmd = activationCmd;
	}

	public void setDeactivationCmd(ICommandSequence deactivationCmd) {
		m_deactivationCmd = deactivationCmd;
	}

	/**
	 * Final, so a subclass cannot change what is read back, although it can still override
	 * setStartIndex.
	 */
	public final int getStartIndex() {
		return m_visibleStart;
	}

	public void setStartIndex(int visibleStart) {
		// Only negatives are rejected; 0 is the first index. dataFrom and the counts get no such
		// check.
		if (visibleStart < 0) {
			throw new IllegalArgumentException("Assertion: visibleStart < 0");
		}

		m_visibleStart = visibleStart;
	}

	/**
	 * Gets the count of pages or blocks to go for paging up or down.
	 * 
	 * @return the count of pages or blocks to go.
	 */
	public int getPagingStepCount() {
		return m_blockStepSize;
	}

	/**
	 * Sets the count of pages or blocks to go for paging up or down.
	 * 
	 * @param stepCount the count of pages or blocks to go.
	 */
	public void setPagingStepCount(int stepCount) {
		m_blockStepSize = stepCount;
	}

	public PagingType getPagingType() {
		return m_pagingType;
	}

	public void setPagingType(PagingType pagingType) {
		m_pagingType = pagingType;
	}
}
