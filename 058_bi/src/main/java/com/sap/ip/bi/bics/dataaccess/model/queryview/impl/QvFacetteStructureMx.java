/*
 * Structure facet that keeps the characteristic facet's behaviour and gives fixed answers to the
 * structure-specific queries. Member lookups by path return null, it reports no key figures and no
 * zero-suppression groups, and the zero-suppression setter stores nothing.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvStructureMx;

public class QvFacetteStructureMx extends QvFacetteCharacteristicMx implements
		IQvStructureMx {

	/**
	 * Both arguments go to the characteristic facet unchanged.
	 */
	public QvFacetteStructureMx(IQueryViewMx queryviewMx, IQvStructure parentMx) {
		super(queryviewMx,parentMx);
	}

	@Override
	public IQvStructureMember getMember(String memberPath,
			Presentation presentation) {
		return null;
	}

	@Override
	public IQvStructureMember getMember(String memberPath) {
		return null;
	}

	@Override
	public boolean containsKeyfigures() {
		return false;
	}

	@Override
	public boolean hasGroupsTuplesForZeroSuppression() {
		return false;
	}

	@Override
	public void setGroupsTuplesForZeroSuppression(boolean flag) {		
	}
}
