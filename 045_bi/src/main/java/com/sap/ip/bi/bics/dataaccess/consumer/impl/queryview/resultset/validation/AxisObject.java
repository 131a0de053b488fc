/*
 * Describes one heading slot of the validation grid: an info object shown in the presentation at a
 * given position or, when scalingFactor is set, the currency unit scaling slot. AxisObjectMember
 * and Caption read its public fields directly rather than through the getters.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationAxisObject;

public class AxisObject implements IRsValidationAxisObject {
	public IQvInfoObject infoObject;
	public int presentationPosition;
	public boolean scalingFactor;

	AxisObject() {
	}

	AxisObject(final boolean _scalingFactor) {
		this.scalingFactor = _scalingFactor;
	}

	AxisObject(final IQvInfoObject _infoObject, final int _presentationPositon) {
		this.infoObject = _infoObject;
		this.presentationPosition = _presentationPositon;
	}

	@Override
	public IQvInfoObject getInfoObject() {
		return this.infoObject;
	}

	@Override
	public int getPresentationPosition() {
		return this.presentationPosition;
	}

	@Override
	public boolean getScalingFactor() {
		return this.scalingFactor;
	}
}
