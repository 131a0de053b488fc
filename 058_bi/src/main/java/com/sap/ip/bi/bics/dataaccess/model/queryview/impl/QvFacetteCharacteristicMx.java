/*
 * Facette characteristic that keeps the parent characteristic passed to its constructor and
 * returns it from getParentCharacteristic. It starts with DISPLAY_KEY in its result set
 * presentation list.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;

public class QvFacetteCharacteristicMx extends QvCharacteristicMx {

	private final IQvCharacteristic parentCharacteristic;

	public QvFacetteCharacteristicMx(IQueryViewMx facetteQueryView, IQvCharacteristic parentCharacteristic) {
		super(facetteQueryView);
		this.parentCharacteristic = parentCharacteristic;
		this.getResultSetPresentations().add(Presentation.DISPLAY_KEY);
	}

	@Override
	public IQvCharacteristic getParentCharacteristic() {
		return parentCharacteristic;
	}
}
