/*
 * Internal contract for a result-set data cell beyond the public cell interface. setup hands the
 * cell its result set, a provider cell and the row and column tuples that address it. getAxisTuple
 * answers per axis, and getProviderObject gives the provider-side cell. Alert handling and lookup
 * of a related cell by shared characteristic members complete it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

public interface IRsDataCellInternal
	extends IRsDataCellBase, IDestructible, IStateDomWriter, IObjectProviderAccess
{
	public void setup(ResultSet resultSet, IProviderRsDataCell delegate, RsAxisTupleBase rowRsTuple, RsAxisTupleBase columnRsTuple);

	public void resetAlertInfos();

	/**
	 * Takes the members the two cells must share and returns the internal cell type, not the
	 * public one.
	 */
	public IRsDataCellInternal getSimilarDataCell(IQvCharacteristicMember[] commonMembers);

	public void setAlertThreshold(QvThreshold threshold, IRsDataCell dataCell);

	public RsAxisTupleBase getAxisTuple(Axis axis);

	public IProviderRsDataCell getProviderObject();
}
