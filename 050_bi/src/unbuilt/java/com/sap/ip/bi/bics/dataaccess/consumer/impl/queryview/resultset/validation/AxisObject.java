/*
 * Describes one column of the axis area in a validation grid: either the scaling-factor marker, or
 * an info object with the index of the result-set presentation to show.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;

public class AxisObject {
	public boolean scalingFactor;

	public IQvInfoObject infoObject;

	public int presentationPosition;

	AxisObject() {
	}

	AxisObject(boolean scalingFactor) {
		this.scalingFactor = scalingFactor;
	}

	AxisObject(IQvInfoObject infoObject, int presentationPosition) {
		this.infoObject = infoObject;
		this.presentationPosition = presentationPosition;
	}

}
