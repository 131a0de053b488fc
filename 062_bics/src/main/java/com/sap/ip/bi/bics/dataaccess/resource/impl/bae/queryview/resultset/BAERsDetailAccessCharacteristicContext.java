/*
 * Mutable settings for one characteristic in a detail-access request: the hierarchy drill level,
 * whether to omit result and focus nodes, whether to apply conditions, and a list of focus
 * members. The package-private constructor starts with drill level 0, both flags false and an
 * empty focus list.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;

import java.util.ArrayList;
import java.util.List;

public class BAERsDetailAccessCharacteristicContext implements IProviderRsDetailAccessCharacteristicContext {

	IProviderQvCharacteristic characteristic;
	boolean applyConditions;
	int drillLevel;
	boolean omitResultAndFocusNodes;
	List focusMembers;
	
	BAERsDetailAccessCharacteristicContext(IProviderQvCharacteristic characteristic) {
		applyConditions = false;
		drillLevel = 0;
		omitResultAndFocusNodes=false;
		this.characteristic = characteristic;
		focusMembers = new ArrayList();
	}

	@Override
	public IProviderQvCharacteristic getCharacteristic() {
		return this.characteristic;
	}

	@Override
	public List getFocusMembers() {
		// Returns the live raw list, so callers add focus members to it directly.
		return this.focusMembers;
	}

	@Override
	public int getHierarchyDrillLevel() {
		return this.drillLevel;
	}

	@Override
    public void setHierarchyDrillLevel(int level) {
		this.drillLevel=level;
	}

	@Override
	public boolean omitResultAndFocusNodes() {
		return this.omitResultAndFocusNodes;
	}

	@Override
    public void setOmitResultAndFocusNodes(boolean omit) {
		this.omitResultAndFocusNodes = omit;
	}

	@Override
	public boolean applyConditions() {
		return this.applyConditions;
	}

	/**
	 * Unlike the other setters, this one implements no interface method, so it can only be reached
	 * through this class.
	 */
	public void setApplyConditions(boolean applyConditions) {
		this.applyConditions = applyConditions;
	}

	

}
