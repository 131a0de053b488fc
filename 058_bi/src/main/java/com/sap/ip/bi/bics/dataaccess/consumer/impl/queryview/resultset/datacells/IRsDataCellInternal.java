package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

/**
 * This interface represents a resultset data cell.
 */
public interface IRsDataCellInternal extends IRsDataCellBase, IDestructible,
		IStateDomWriter, IObjectProviderAccess {

	/**
	 * Takes the result set, the provider cell and the column and row tuples that position this
	 * cell in the grid.
	 */
	void setup(IResultSetBaseInt rs, IProviderRsDataCell providerDataCells,
			RsAxisTupleBase columnTuple, RsAxisTupleBase rowTuple);

	/**
	 * Clears the internal representation of the an applied
	 * {@link IRsDataCell#getAlertInfo() alert}.
	 */
	void resetAlertInfos();

	/**
	 * Returns a data cell which is positioned below the same resultset
	 * and whose tuple members are all taken from the parameter. This is
	 * possible if the parameter is identical with the current members
	 * or a subset of them.
	 * Note that this method creates an "abstract" result set cell that doesn't really
	 * represent a cell in the query cube, it's just a subset of the dimensions
	 * of the current cell.
	 */
	IRsDataCellInternal getSimilarDataCell(IQvCharacteristicMember[] members);

	/**
	 * Sets the alert information of this cell taking the alert from the
	 * provided alert threshold. The parent data cell is the data cell
	 * which provides the similar position for this data cell and its tuples.
	 */
	void setAlertThreshold(QvThreshold threshold, IRsDataCell aParentCell);

	/**
	 * Returns the corresponding row- or column tuple object belonging to this
	 * datacell.
	 * 
	 * @param axis
	 *            The tuple axis.
	 */
	RsAxisTupleBase getAxisTuple(Axis axis);

	/**
	 * Returns the provider-side cell behind this cell, the type setup receives as its provider
	 * data cell.
	 */
	IProviderRsDataCell getProviderObject();
}
